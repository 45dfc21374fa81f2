/*
 * Stand-in for the Ballerina runtime: a mapping value (a map or a record).
 */
package org.ballerinalang.jvm.values;

import java.util.Map;

public interface MapValue<K, V> extends Map<K, V> {
}
