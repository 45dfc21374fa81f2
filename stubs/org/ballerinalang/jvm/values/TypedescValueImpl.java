/*
 * Stand-in for the Ballerina runtime: the type descriptor of a mapping type.
 */
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.api.BInitialValueEntry;

public class TypedescValueImpl implements TypedescValue {

    private final BType describingType;

    /**
     * Closures are dropped, unlike in the runtime.
     */
    public TypedescValueImpl(BType describingType, MapValue[] closures) {
        this.describingType = describingType;
    }

    /** A map of this type, filled from the entries. */
    @Override
    public Object instantiate(Strand strand, BInitialValueEntry[] initialValues) {
        MapValueImpl<Object, Object> value = new MapValueImpl<>(describingType);
        value.populateInitialValues((MappingInitialValueEntry[]) initialValues);
        return value;
    }
}
