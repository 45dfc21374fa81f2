/*
 * Stand-in for the Ballerina runtime: the predeclared types that lang.xml names.
 */
package org.ballerinalang.jvm.types;

public class BTypes {

    public static final BType typeAny = new BType("any");
    public static final BType typeNull = new BType("()");
    public static final BType typeError = new BType("error");
    public static final BType typeString = new BType("string");
    public static final BType typeElement = new BType("xml:Element");
    public static final BType typeComment = new BType("xml:Comment");
    public static final BType typeProcessingInstruction = new BType("xml:ProcessingInstruction");
    public static final BType typeText = new BType("xml:Text");
}
