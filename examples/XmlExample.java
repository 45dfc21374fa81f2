/*
 * Runs lang.xml's module initialiser through a Scheduler, then borrows its strand to call lang.xml
 * directly on the first command-line argument. fromString yields an XMLValue or an ErrorValue, so
 * the result is tested before the cast; length and get then walk the element sequence by index.
 */
import ballerina.lang_xml._0_8_0.___init;
import ballerina.lang_xml._0_8_0.xml;
import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.XMLValue;

/**
 * Parses its argument with lang.xml's fromString and prints the value, its length and its elements' names.
 */
public class XmlExample {

    public static void main(String[] args) {
        // initialise lang.xml as its main does
        Scheduler scheduler = new Scheduler(false);
        // scheduleFunction puts the new strand in slot 0 of this one-slot array, which is the
        // initialiser's first argument.
        FutureValue init = scheduler.scheduleFunction(new Object[1],
                new FPValue<>(___init::$lambda$$moduleInit$, null, null, false), null, BTypes.typeAny, "<init>", null);
        init.strand.frames = new Object[100];
        // start runs the queued initialiser to completion on this thread before returning.
        scheduler.start();

        Strand strand = init.strand;
        Object parsed = xml.fromString(strand, StringUtils.fromString(args[0]), true);
        if (parsed instanceof ErrorValue) {
            System.out.println("error: " + ((ErrorValue) parsed).getMessage());
            return;
        }
        XMLValue value = (XMLValue) parsed;
        System.out.println("value: " + value);
        System.out.println("length: " + xml.length(strand, value, true));
        XMLValue elements = xml.elements(strand, value, true, null, false);
        for (long i = 0; i < xml.length(strand, elements, true); i++) {
            System.out.println("element: " + xml.getName(strand, xml.get(strand, elements, true, i, true), true));
        }
    }
}
