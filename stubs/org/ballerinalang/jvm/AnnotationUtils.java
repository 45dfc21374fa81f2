/*
 * Stand-in for the Ballerina runtime: attaches a module's annotation data to its types.
 */
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;

public class AnnotationUtils {

    /** lang.xml declares no annotations, so there is nothing to attach to its types. */
    public static void processAnnotations(MapValue globalAnnotMap, BType bType) {
    }
}
