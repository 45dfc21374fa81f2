/*
 * Stand-in for the Ballerina runtime: a Ballerina error, thrown as an unchecked exception when it panics.
 */
package org.ballerinalang.jvm.values.api;

public abstract class BError extends RuntimeException {

    protected BError(String message) {
        super(message);
    }
}
