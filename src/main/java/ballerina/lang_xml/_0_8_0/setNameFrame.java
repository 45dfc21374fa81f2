/*
 * Holds setName's untyped, XML and string values, two flags and a state number.
 */
package ballerina.lang_xml._0_8_0;

import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.jvm.values.api.BString;

public class setNameFrame {
    public Object _0;
    public XMLValue _1;
    public boolean _syn0;
    public BString _2;
    public boolean _syn1;
    public int state;
}
