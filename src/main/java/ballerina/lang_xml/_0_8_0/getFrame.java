/*
 * Holds get's two XML values, a long, two flags and state.
 */
package ballerina.lang_xml._0_8_0;

import org.ballerinalang.jvm.values.XMLValue;

public class getFrame {
    public XMLValue _0;
    public XMLValue _1;
    public boolean _syn0;
    public long _2;
    public boolean _syn1;
    public int state;
}
