/*
 * Stand-in for the Ballerina runtime: a list value.
 */
package org.ballerinalang.jvm.values;

public interface ArrayValue {

    int size();

    Object get(long index);
}
