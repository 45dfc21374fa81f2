/*
 * Public mutable holder of a single Object and an int state.
 */
package ballerina.lang_xml._0_8_0;

public class XMLIterator_nextFrame {

    public Object _1;
    public int state;

}
