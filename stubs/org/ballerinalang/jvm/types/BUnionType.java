/*
 * Stand-in for the Ballerina runtime: a union type.
 */
package org.ballerinalang.jvm.types;

import java.util.Arrays;
import java.util.stream.Collectors;

public class BUnionType extends BType {

    public final BType[] memberTypes;
    public final int typeFlags;
    public final boolean readonly;

    public BUnionType(BType[] memberTypes, int typeFlags, boolean readonly) {
        super(Arrays.stream(memberTypes).map(member -> member.typeName).collect(Collectors.joining("|")));
        this.memberTypes = memberTypes;
        this.typeFlags = typeFlags;
        this.readonly = readonly;
    }
}
