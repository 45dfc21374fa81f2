/*
 * Stand-in for the Ballerina runtime: an entry of a list constructor.
 */
package org.ballerinalang.jvm.values;

public abstract class ListInitialValueEntry {

    /** An entry that is a plain expression's value. */
    public static class ExpressionEntry extends ListInitialValueEntry {

        public final Object value;

        public ExpressionEntry(Object value) {
            this.value = value;
        }
    }
}
