/*
 * Checks lang.xml's sequence functions by calling the static methods of xml and ___init's module
 * on the one strand from TestSupport, and compares results as lists of each item's XML text. The
 * boolean after each argument is true when the argument is given, and the tests expect an index
 * paired with false to act as left out. Since items is built from length and get, a fault in
 * either shows up in most tests here.
 */
package ballerina.lang_xml._0_8_0;

import static ballerina.lang_xml._0_8_0.TestSupport.items;
import static ballerina.lang_xml._0_8_0.TestSupport.list;
import static ballerina.lang_xml._0_8_0.TestSupport.parse;
import static ballerina.lang_xml._0_8_0.TestSupport.str;
import static ballerina.lang_xml._0_8_0.TestSupport.strand;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.XMLValue;
import org.junit.jupiter.api.Test;

class SequenceFunctionsTest {

    /**
     * One item of each kind in a fixed order: element, text, comment, processing instruction at
     * indexes 0 to 3, which the index tests below rely on.
     */
    private static final XMLValue FOUR = parse("<x/>text<!--c--><?t data?>");

    @Test
    void fromStringParsesXmlContent() {
        String element = "<a x=\"1\"><b>hi</b><!--c--><?p d?>t</a>";
        assertEquals(element, parse(element).toString());
        // written so that parsing it again gives back the same line breaks and tabs
        String whiteSpace = "<a b=\"x&#10;y&#9;\">&#13;</a>";
        assertEquals(whiteSpace, parse(whiteSpace).toString());
        // Text with several top-level items parses to a sequence that keeps document order.
        assertEquals(List.of("<x/>", "text", "<!--c-->", "<?t data?>"), items(FOUR));
    }

    @Test
    void fromStringReturnsAnErrorSayingWhyTheTextIsNotXml() {
        // fromString returns the error as a value rather than throwing it.
        ErrorValue error = assertInstanceOf(ErrorValue.class, xml.fromString(strand, str("<a><b></a>"), true));
        // The message is also passed as the failure message, so a failing run shows what
        // fromString said.
        assertTrue(error.getMessage().contains("\"b\""), error.getMessage());
    }

    @Test
    void lengthCountsTheItems() {
        // Empty text gives the empty sequence.
        assertEquals(0, xml.length(strand, parse(""), true));
        // An element with children is one item; its children don't add to the length.
        assertEquals(1, xml.length(strand, parse("<a><b/><c/></a>"), true));
        assertEquals(4, xml.length(strand, FOUR, true));
    }

    @Test
    void getGivesTheItemAtAnIndexAndPanicsOutsideTheSequence() {
        assertEquals("<!--c-->", xml.get(strand, FOUR, true, 2, true).toString());
        // get panics by throwing ErrorValue: -1 and 4, the length, both lie outside.
        assertThrows(ErrorValue.class, () -> xml.get(strand, FOUR, true, -1, true));
        assertThrows(ErrorValue.class, () -> xml.get(strand, FOUR, true, 4, true));
    }

    @Test
    void sliceGivesTheItemsBetweenTwoIndexes() {
        // The end index is exclusive: 1 to 3 gives items 1 and 2.
        assertEquals(List.of("text", "<!--c-->"), items(xml.slice(strand, FOUR, true, 1, true, 3, true)));
        // An end passed with false acts as the length, so 3 to the end gives only the processing
        // instruction.
        assertEquals(List.of("<?t data?>"), items(xml.slice(strand, FOUR, true, 3, true, 0, false)));
        // Start and end both equal to the length are allowed and give no items.
        assertEquals(0, xml.length(strand, xml.slice(strand, FOUR, true, 4, true, 4, true), true));
    }

    @Test
    void slicePanicsOnIndexesOutsideTheSequenceOrOutOfOrder() {
        // 5 lies past length 4, and start 3 after end 2 is out of order.
        assertThrows(ErrorValue.class, () -> xml.slice(strand, FOUR, true, -1, true, 2, true));
        assertThrows(ErrorValue.class, () -> xml.slice(strand, FOUR, true, 0, true, 5, true));
        assertThrows(ErrorValue.class, () -> xml.slice(strand, FOUR, true, 3, true, 2, true));
    }

    @Test
    void concatJoinsXmlAndStringsWithAdjacentTextsAsOne() {
        // Strings become texts and adjacent texts merge: "x" and the leading "y" become "xy",
        // while "z" stays apart because <b/> comes between.
        XMLValue joined = xml.concat(strand, list(parse("<a/>"), str("x"), parse("y<b/>"), str("z")), true);
        assertEquals(List.of("<a/>", "xy", "<b/>", "z"), items(joined));
        assertEquals(0, xml.length(strand, xml.concat(strand, list(), true), true));
    }

    @Test
    void iteratorGivesEachItemAsARecordThenNil() {
        ObjectValue iterator = xml.iterator(strand, parse("<a/>t<!--c-->"), true);
        List<String> values = new ArrayList<>();
        // next returns nil as null at the end; each other result is a record whose value field
        // holds one item.
        for (Object next = iterator.call(strand, "next"); next != null; next = iterator.call(strand, "next")) {
            values.add(assertInstanceOf($value$_anonType_0.class, next).get(str("value")).toString());
        }
        assertEquals(List.of("<a/>", "t", "<!--c-->"), values);
        // Once past the end, next keeps giving nil instead of panicking.
        assertNull(iterator.call(strand, "next"));
    }
}
