/*
 * Stand-in for the Ballerina runtime: an entry of a constructor expression.
 */
package org.ballerinalang.jvm.values.api;

public interface BInitialValueEntry {
}
