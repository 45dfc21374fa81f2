/*
 * Tests the module's bootstrap class ___init and the values it makes: running main in a child JVM,
 * scheduling module init and start, the namespace constants, and creating records and objects by
 * type name. It also runs a sample program through the java launcher. The java helper builds a
 * command from the running JDK's java binary, with ___init's class location as the class path. It
 * returns the exit code, stdout and stderr as strings so that one assertEquals can compare all
 * three.
 */
package ballerina.lang_xml._0_8_0;

import static ballerina.lang_xml._0_8_0.TestSupport.parse;
import static ballerina.lang_xml._0_8_0.TestSupport.str;
import static ballerina.lang_xml._0_8_0.TestSupport.strand;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.junit.jupiter.api.Test;

class ModuleTest {

    /** Runs a java command on the module's classes; returns its exit code, stdout and stderr. */
    private static List<String> java(String... args) throws Exception {
        // Using the running JDK's binary keeps the child on the same Java. The class path is the
        // location ___init was loaded from.
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", Path.of(___init.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString()));
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).start();
        // Both streams are read to the end before waitFor, so the exit code is taken after all
        // output is in.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        String err = new String(process.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
        return List.of(String.valueOf(process.waitFor()), out, err);
    }

    @Test
    void mainStartsAndStopsTheModuleCleanly() throws Exception {
        // A clean run exits with 0 and prints nothing to either stream.
        assertEquals(List.of("0", "", ""), java("ballerina.lang_xml._0_8_0.___init"));
    }

    @Test
    void initAndStartSetUpBothModules() {
        Scheduler scheduler = new Scheduler(false);
        // Both functions are scheduled before start runs them, and the futures are checked only
        // after start returns.
        FutureValue init = scheduler.scheduleFunction(new Object[1],
                new FPValue<>(___init::$lambda$$moduleInit$, null, null, false), null, BTypes.typeAny, "<init>", null);
        FutureValue start = scheduler.scheduleFunction(new Object[1],
                new FPValue<>(___init::$lambda$$moduleStart$, null, null, false), null, BTypes.typeAny, "start", null);
        scheduler.start();

        // No panic was recorded on either future.
        assertNull(init.panic);
        assertNull(start.panic);
        assertTrue(((BRecordType) ___init.$type$_anonType_0).fields.containsKey("value"));
        BObjectType iterator = (BObjectType) ___init.$type$XMLIterator;
        assertTrue(iterator.fields.containsKey("m"));
        // next is the first attached function of the iterator type.
        assertEquals("next", iterator.attachedFunctions[0].funcName);
        assertInstanceOf(___init.class, ValueCreator.getValueCreator("ballerina", "lang.xml", "0.8.0"));
        assertTrue(___init.$annotation_data.isEmpty());
        assertTrue(___init.$moduleStarted);
        // The lang.annotations module is started as well.
        assertTrue(ballerina.lang_annotations._1_0_0.___init.$moduleStarted);
    }

    @Test
    void initSetsTheModuleConstants() {
        String xmlNamespace = "http://www.w3.org/XML/1998/namespace";
        assertEquals(str(xmlNamespace), ___init.XML_NAMESPACE_URI);
        assertEquals(str("http://www.w3.org/2000/xmlns/"), ___init.XMLNS_NAMESPACE_URI);
        // The attribute-name constants are expanded names in the XML namespace: its URI in braces,
        // then space, lang or base.
        assertEquals(str("{" + xmlNamespace + "}space"), ___init.space);
        assertEquals(str("{" + xmlNamespace + "}lang"), ___init.lang);
        assertEquals(str("{" + xmlNamespace + "}base"), ___init.base);
    }

    @Test
    @SuppressWarnings("unchecked")
    void createRecordValueMakesTheRecordsWithTheirValueField() {
        // Both anonymous record type names are accepted and give a record with a value field.
        for (String name : List.of("$anonType$0", "$anonType$6")) {
            MapValue record = new ___init().createRecordValue(name);
            Object item = parse("<a/>");
            record.put(str("value"), item);
            assertSame(item, record.get(str("value")));
            // A size of 1 after one put shows the record starts with no other entries.
            assertEquals(1, record.size());
        }
        BLangRuntimeException e = assertThrows(BLangRuntimeException.class,
                () -> new ___init().createRecordValue("Other"));
        // Unknown names fail with the same message form that the iterator's call and set use.
        assertEquals("No such field or method: Other", e.getMessage());
    }

    @Test
    void createObjectValueMakesAnIteratorOverItsArgument() {
        // The args are the xml value and Boolean true, the two that $value$XMLIterator.call casts
        // for init.
        ObjectValue iterator = new ___init().createObjectValue("XMLIterator", new Scheduler(false), null, null,
                new Object[]{parse("<a/>t"), true});
        // The first next gives the first item, <a/>; t would come second.
        assertEquals("<a/>", ((MapValue) iterator.call(strand, "next")).get(str("value")).toString());
        assertThrows(BLangRuntimeException.class,
                () -> new ___init().createObjectValue("Other", new Scheduler(false), null, null, new Object[0]));
    }

    @Test
    void exampleParsesAndDescribesItsArgument() throws Exception {
        // The example runs as a single source file. It should exit with 0, print the value, its
        // length and its element's name, and leave stderr empty.
        assertEquals(List.of("0", "value: <a x=\"1\"><b>hi</b></a>\nlength: 1\nelement: a\n", ""),
                java("examples/XmlExample.java", "<a x=\"1\"><b>hi</b></a>"));
        List<String> failed = java("examples/XmlExample.java", "<a><b></a>");
        // For malformed XML only the stdout prefix "error: " is checked; the exit code is not.
        assertTrue(failed.get(1).startsWith("error: "), failed.get(1));
    }
}
