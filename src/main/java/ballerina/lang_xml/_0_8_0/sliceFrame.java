/*
 * Holds public fields only: three XMLValues, three longs, three booleans and an int state, with no
 * methods.
 */
package ballerina.lang_xml._0_8_0;

import org.ballerinalang.jvm.values.XMLValue;

public class sliceFrame {
    public XMLValue _0;
    public XMLValue _1;
    public boolean _syn0;
    public long _2;
    public boolean _syn1;
    public long _3;
    public boolean _syn2;
    public XMLValue _5;
    public long _6;
    public int state;
}
