/*
 * Holds createElement's locals for a strand's frame stack: XML, string, list and int values, flags
 * and a state number.
 */
package ballerina.lang_xml._0_8_0;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.jvm.values.api.BString;

public class createElementFrame {
    public XMLValue _0;
    public BString _1;
    public boolean _syn0;
    public XMLValue _2;
    public boolean _syn1;
    public ArrayValue _4;
    public long _5;
    public XMLValue _6;
    public int state;
}
