/*
 * Holds an untyped value, a typedesc value and an integer state in public fields.
 */
package ballerina.lang_xml._0_8_0;

import org.ballerinalang.jvm.values.TypedescValue;

public class ballerina_lang_xml_0_8_0__init_Frame {
    public Object _0; 
    public TypedescValue _1;
    public int state;
}
