/*
 * Stand-in for the Ballerina runtime: a mapping value; nothing here reads its type, so it is not kept. Every put
 * goes through putValue, which a generated record class overrides to keep its own fields.
 */
package org.ballerinalang.jvm.values;

import java.util.LinkedHashMap;

import org.ballerinalang.jvm.types.BType;

public class MapValueImpl<K, V> extends LinkedHashMap<K, V> implements MapValue<K, V> {

    public MapValueImpl(TypedescValue typedesc) {
    }

    public MapValueImpl(BType type) {
    }

    @Override
    public V put(K key, V value) {
        return putValue(key, value);
    }

    protected V putValue(K key, V value) {
        return super.put(key, value);
    }

    /** No value is frozen here, so every change is allowed. */
    protected void validateFreezeStatus() {
    }

    @SuppressWarnings("unchecked")
    protected void populateInitialValues(MappingInitialValueEntry[] initialValues) {
        for (MappingInitialValueEntry entry : initialValues) {
            // Only key-value entries here; the runtime also takes spread entries.
            MappingInitialValueEntry.KeyValueEntry keyValue = (MappingInitialValueEntry.KeyValueEntry) entry;
            put((K) keyValue.key, (V) keyValue.value);
        }
    }
}
