/*
 * Holds iterator's three object values, an XML value, an untyped value, a flag and state.
 */
package ballerina.lang_xml._0_8_0;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.XMLValue;

public class iteratorFrame {
    public ObjectValue _0;
    public XMLValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public ObjectValue _3;
    public Object _7;
    public int state;
}
