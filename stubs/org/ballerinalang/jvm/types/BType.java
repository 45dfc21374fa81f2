/*
 * Stand-in for the Ballerina runtime: a type.
 */
package org.ballerinalang.jvm.types;

public class BType {

    public final String typeName;

    public BType(String typeName) {
        this.typeName = typeName;
    }
}
