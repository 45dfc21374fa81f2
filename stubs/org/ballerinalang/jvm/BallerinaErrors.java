/*
 * Stand-in for the Ballerina runtime: makes Ballerina error values.
 */
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.ErrorValue;

public class BallerinaErrors {

    public static ErrorValue createError(String message) {
        return new ErrorValue(message);
    }

    public static ErrorValue createCancelledFutureError() {
        return createError("future is already cancelled");
    }
}
