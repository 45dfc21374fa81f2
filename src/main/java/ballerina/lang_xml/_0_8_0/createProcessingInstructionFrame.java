/*
 * Holds createProcessingInstruction's XML and string locals, two flags and a state number; it has
 * no methods.
 */
package ballerina.lang_xml._0_8_0;

import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.jvm.values.api.BString;

public class createProcessingInstructionFrame {
    public XMLValue _0;
    public BString _1;
    public boolean _syn0;
    public BString _2;
    public boolean _syn1;
    public int state;
}
