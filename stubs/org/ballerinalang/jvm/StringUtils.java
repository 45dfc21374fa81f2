/*
 * Stand-in for the Ballerina runtime: turns Java strings into Ballerina strings.
 */
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.api.BString;

public class StringUtils {

    public static BString fromString(String s) {
        return s == null ? null : new BString(s);
    }
}
