/*
 * Holds getContent's string and untyped values, a flag and state.
 */
package ballerina.lang_xml._0_8_0;

import org.ballerinalang.jvm.values.api.BString;

public class getContentFrame {
    public BString _0;
    public Object _1;
    public boolean _syn0;
    public int state;
}
