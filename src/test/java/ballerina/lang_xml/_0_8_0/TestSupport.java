/*
 * Loading the class runs the module's init on the single strand that every helper and test shares,
 * so any use of a member makes the module ready. parse and items go through lang.xml's own
 * fromString, length and get.
 */
package ballerina.lang_xml._0_8_0;

import java.util.ArrayList;
import java.util.List;

import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ListInitialValueEntry;
import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.jvm.values.api.BString;

/** What the tests share: lang.xml initialised once, a strand to call it on, and short ways to make values. */
class TestSupport {

    /**
     * Built with no scheduler or parent, so strand.scheduler is null.
     */
    static final Strand strand = new Strand(null, null, null, null, null);

    static {
        // Static initialisers run in order, so the strand exists before init uses it.
        ___init.$moduleInit(strand);
    }

    static BString str(String s) {
        return StringUtils.fromString(s);
    }

    static XMLValue parse(String text) {
        // The cast throws ClassCastException if fromString returns an error, so parse suits only
        // valid XML; the failing case calls fromString directly.
        return (XMLValue) xml.fromString(strand, str(text), true);
    }

    static ArrayValue list(Object... values) {
        ListInitialValueEntry[] entries = new ListInitialValueEntry[values.length];
        for (int i = 0; i < values.length; i++) {
            entries[i] = new ListInitialValueEntry.ExpressionEntry(values[i]);
        }
        // Type null and size -1; the stub list reads only the entries.
        return new ArrayValueImpl(null, -1, entries);
    }

    /** Each item of x, written as XML text. */
    static List<String> items(XMLValue x) {
        List<String> items = new ArrayList<>();
        for (long i = 0; i < xml.length(strand, x, true); i++) {
            items.add(xml.get(strand, x, true, i, true).toString());
        }
        return items;
    }
}
