/*
 * Stand-in for the Ballerina runtime: a function value; its Java function takes the strand first in its arguments.
 */
package org.ballerinalang.jvm.values;

import java.util.function.Function;

import org.ballerinalang.jvm.types.BType;

public class FPValue<T, R> {

    private final Function<T, R> function;

    public FPValue(Function<T, R> function, BType type, String strandName, boolean isConcurrent) {
        this.function = function;
    }

    public R call(T args) {
        return function.apply(args);
    }
}
