/*
 * Holds one untyped value and an integer state in public fields.
 */
package ballerina.lang_xml._0_8_0;

public class ballerina_lang_xml_0_8_0__stop_Frame {
    public Object _0; 
    public int state;
}
