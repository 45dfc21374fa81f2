/*
 * Stand-in for the Ballerina runtime: an xml type with the type of its items.
 */
package org.ballerinalang.jvm.types;

public class BXMLType extends BType {

    public final BType constraint;
    public final boolean readonly;

    public BXMLType(BType constraint, boolean readonly) {
        super("xml<" + constraint.typeName + ">");
        this.constraint = constraint;
        this.readonly = readonly;
    }
}
