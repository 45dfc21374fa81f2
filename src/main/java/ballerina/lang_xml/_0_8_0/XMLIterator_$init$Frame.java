/*
 * Public mutable holder of an Object, an XMLValue, a boolean and an int state.
 */
package ballerina.lang_xml._0_8_0;

import org.ballerinalang.jvm.values.XMLValue;

public class XMLIterator_$init$Frame {

    public Object _1;
    public XMLValue _2;
    public boolean _syn0;
    public int state;

}
