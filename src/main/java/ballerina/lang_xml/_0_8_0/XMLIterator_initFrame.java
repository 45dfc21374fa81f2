/*
 * Public mutable fields only: an Object, an XMLValue, a boolean, a BString and an int state.
 */
package ballerina.lang_xml._0_8_0;

import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.jvm.values.api.BString;

public class XMLIterator_initFrame {

    public Object _1;
    public XMLValue _2;
    public boolean _syn0;
    public BString _5;
    public int state;

}
