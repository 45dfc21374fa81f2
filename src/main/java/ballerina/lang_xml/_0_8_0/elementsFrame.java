/*
 * Holds elements' locals: two XML values, two untyped values, flags and a state number.
 */
package ballerina.lang_xml._0_8_0;

import org.ballerinalang.jvm.values.XMLValue;

public class elementsFrame {
    public XMLValue _0;
    public XMLValue _1;
    public boolean _syn0;
    public Object _2;
    public boolean _syn1;
    public Object _4;
    public int state;
}
