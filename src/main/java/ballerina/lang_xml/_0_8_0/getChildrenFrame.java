/*
 * Holds getChildren's two XML values, a flag and a state number.
 */
package ballerina.lang_xml._0_8_0;

import org.ballerinalang.jvm.values.XMLValue;

public class getChildrenFrame {
    public XMLValue _0;
    public XMLValue _1;
    public boolean _syn0;
    public int state;
}
