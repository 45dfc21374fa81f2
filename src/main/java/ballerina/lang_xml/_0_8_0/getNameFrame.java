/*
 * Holds getName's string and XML values, a flag and a state number.
 */
package ballerina.lang_xml._0_8_0;

import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.jvm.values.api.BString;

public class getNameFrame {
    public BString _0;
    public XMLValue _1;
    public boolean _syn0;
    public int state;
}
