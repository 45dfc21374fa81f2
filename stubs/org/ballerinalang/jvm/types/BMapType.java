/*
 * Stand-in for the Ballerina runtime: a map type with the type of its values.
 */
package org.ballerinalang.jvm.types;

public class BMapType extends BType {

    public final BType constraint;
    public final boolean readonly;

    public BMapType(BType constraint, boolean readonly) {
        super("map<" + constraint.typeName + ">");
        this.constraint = constraint;
        this.readonly = readonly;
    }
}
