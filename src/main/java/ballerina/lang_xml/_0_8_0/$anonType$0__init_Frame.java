/*
 * Holds the saved result, receiver map and resume state for one suspended init call.
 */
package ballerina.lang_xml._0_8_0;

import org.ballerinalang.jvm.values.MapValue;

public class $anonType$0__init_Frame {

    public Object _1;
    public MapValue $__self;
    public int state;

}
