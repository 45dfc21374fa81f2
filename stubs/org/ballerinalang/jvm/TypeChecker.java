/*
 * Stand-in for the Ballerina runtime: the type tests and casts that lang.xml makes.
 */
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BXMLType;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.XMLValue;

public class TypeChecker {

    public static boolean checkIsType(Object value, BType type) {
        if (type instanceof BXMLType) {
            // the xml type used here is xml<Element|Comment|ProcessingInstruction|Text>: every xml value
            return value instanceof XMLValue;
        }
        return type == BTypes.typeError && value instanceof ErrorValue;
    }

    public static Object checkCast(Object value, BType type) {
        if (checkIsType(value, type)) {
            return value;
        }
        throw BallerinaErrors.createError("incompatible types: '" + value + "' cannot be cast to '"
                + type.typeName + "'");
    }

    public static long anyToInt(Object value) {
        return ((Number) value).longValue();
    }
}
