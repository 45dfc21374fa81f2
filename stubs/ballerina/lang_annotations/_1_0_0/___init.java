/*
 * Stand-in for the Ballerina module lang.annotations 1.0.0, another module of the maker's: its init, start
 * and stop, which hold nothing here but the flags that lang.xml's own start sets too.
 */
package ballerina.lang_annotations._1_0_0;

import org.ballerinalang.jvm.scheduling.Strand;

public class ___init {

    public static boolean $moduleStartAttempted = false;
    public static boolean $moduleStarted = false;

    public static Object ballerina_lang_annotations_1_0_0__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_lang_annotations_1_0_0__start_(Strand strand) {
        $moduleStartAttempted = true;
        $moduleStarted = true;
        return null;
    }

    public static Object ballerina_lang_annotations_1_0_0__stop_(Strand strand) {
        return null;
    }
}
