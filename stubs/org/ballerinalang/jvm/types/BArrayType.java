/*
 * Stand-in for the Ballerina runtime: an array type; a size of -1 is an open array.
 */
package org.ballerinalang.jvm.types;

public class BArrayType extends BType {

    public final BType elementType;
    public final int size;
    public final boolean readonly;

    public BArrayType(BType elementType, int size, boolean readonly) {
        super("(" + elementType.typeName + ")[" + (size < 0 ? "" : size) + "]");
        this.elementType = elementType;
        this.size = size;
        this.readonly = readonly;
    }
}
