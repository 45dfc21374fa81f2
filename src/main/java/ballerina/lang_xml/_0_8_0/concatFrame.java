/*
 * Holds an XML value, an array value, a boolean flag and an integer state in public fields that
 * callers read and write directly.
 */
package ballerina.lang_xml._0_8_0;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.XMLValue;

public class concatFrame {
    public XMLValue _0; 
    public ArrayValue _1; 
    public boolean _syn0;
    public int state;
}
