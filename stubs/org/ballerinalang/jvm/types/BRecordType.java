/*
 * Stand-in for the Ballerina runtime: a record type; its fields are set once the module's types exist.
 */
package org.ballerinalang.jvm.types;

import java.util.Map;

public class BRecordType extends BType {

    public final BPackage pkg;
    public final int flags;
    public final boolean sealed;
    public final int typeFlags;
    public Map<String, BField> fields;
    public BType restFieldType;

    public BRecordType(String typeName, BPackage pkg, int flags, boolean sealed, int typeFlags) {
        super(typeName);
        this.pkg = pkg;
        this.flags = flags;
        this.sealed = sealed;
        this.typeFlags = typeFlags;
    }

    public void setFields(Map<String, BField> fields) {
        this.fields = fields;
    }
}
