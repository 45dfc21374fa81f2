/*
 * Holds fromString's untyped value, string value, flag and state number.
 */
package ballerina.lang_xml._0_8_0;

import org.ballerinalang.jvm.values.api.BString;

public class fromStringFrame {
    public Object _0;
    public BString _1;
    public boolean _syn0;
    public int state;
}
