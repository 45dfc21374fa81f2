/*
 * Plain holder with public mutable fields: an Object, a boolean and an int state, and no methods.
 */
package ballerina.lang_xml._0_8_0;

public class $moduleInitFrame {

    public Object _ret;
    public boolean _0;
    public int state;

}
