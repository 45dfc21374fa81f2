/*
 * Stand-in for the Ballerina runtime: a Ballerina string.
 */
package org.ballerinalang.jvm.values.api;

/**
 * Wraps a Java string and delegates equality, hashing and text to it.
 */
public final class BString {

    private final String value;

    public BString(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BString && value.equals(((BString) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
