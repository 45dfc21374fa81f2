/*
 * Holds one untyped value and an integer state in public fields.
 */
package ballerina.lang_xml._0_8_0;

public class _anonType_7_nextFrame {
    public Object _1; 
    public int state;
}
