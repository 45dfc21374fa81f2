/*
 * Stand-in for the Ballerina runtime: a list built from the values of its constructor's entries.
 */
package org.ballerinalang.jvm.values;

import java.util.ArrayList;
import java.util.List;

import org.ballerinalang.jvm.types.BArrayType;

public class ArrayValueImpl implements ArrayValue {

    private final List<Object> values = new ArrayList<>();

    public ArrayValueImpl(BArrayType type, long size, ListInitialValueEntry[] initialValues) {
        for (ListInitialValueEntry entry : initialValues) {
            values.add(((ListInitialValueEntry.ExpressionEntry) entry).value);
        }
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public Object get(long index) {
        return values.get((int) index);
    }
}
