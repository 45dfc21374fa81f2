/*
 * Tests the selection and higher-order xml functions on parsed input, comparing the resulting
 * items as strings in order. The function helper wraps a Java lambda as an FPValue and asserts it
 * receives the test strand, the item and true, the argument array that Filter, ForEach and Map
 * build. If that array changes, these tests fail. The last case checks that an error thrown inside
 * the function leaves map unchanged, as the same object.
 */
package ballerina.lang_xml._0_8_0;

import static ballerina.lang_xml._0_8_0.TestSupport.items;
import static ballerina.lang_xml._0_8_0.TestSupport.list;
import static ballerina.lang_xml._0_8_0.TestSupport.parse;
import static ballerina.lang_xml._0_8_0.TestSupport.str;
import static ballerina.lang_xml._0_8_0.TestSupport.strand;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.XMLValue;
import org.junit.jupiter.api.Test;

class SelectionFunctionsTest {

    /** A function value that is called as the module calls one: {strand, item, true}. */
    private static FPValue<Object[], Object> function(Function<XMLValue, Object> body) {
        // Assertion failures inside the lambda throw through the module's call and so fail the
        // test.
        return new FPValue<>(args -> {
            assertSame(strand, args[0]);
            assertEquals(true, args[2]);
            return body.apply((XMLValue) args[1]);
        }, null, null, false);
    }

    @Test
    void elementsGivesTheElementItemsOrThoseOfAName() {
        XMLValue x = parse("<a/>t<b/><a>1</a><!--c-->");
        // Text and comment items are skipped; with a name, only the elements named a remain.
        assertEquals(List.of("<a/>", "<b/>", "<a>1</a>"), items(xml.elements(strand, x, true, null, false)));
        assertEquals(List.of("<a/>", "<a>1</a>"), items(xml.elements(strand, x, true, str("a"), true)));
    }

    @Test
    void childrenJoinsTheChildrenOfEachElement() {
        // t sits between elements, so it is not a child and is left out. The texts 2 and 3 from
        // adjacent elements join into one item, 23.
        assertEquals(List.of("1", "<b/>", "23"), items(xml.children(strand, parse("<a>1<b/></a>t<c>2</c><d>3</d>"), true)));
    }

    @Test
    void elementChildrenGivesTheElementsAmongTheChildren() {
        XMLValue x = parse("<a>1<b/><c/></a>t<d><b>2</b></d>");
        assertEquals(List.of("<b/>", "<c/>", "<b>2</b>"), items(xml.elementChildren(strand, x, true, null, false)));
        // Only element children count: text 1 is dropped, and the b under d is found one level
        // down.
        assertEquals(List.of("<b/>", "<b>2</b>"), items(xml.elementChildren(strand, x, true, str("b"), true)));
    }

    @Test
    void stripDropsCommentsInstructionsAndWhiteSpaceOnlyTexts() {
        XMLValue x = parse("<a> <!--k--> </a>  <!--c-->  <?p?> <b/>x<!--c-->y");
        // Whitespace inside a is kept because only top-level items are stripped. Once the comment
        // between them is gone, x and y join into xy.
        assertEquals(List.of("<a> <!--k--> </a>", "<b/>", "xy"), items(xml.strip(strand, x, true)));
    }

    @Test
    void mapJoinsTheResultsForEachItem() {
        XMLValue doubled = xml.map(strand, parse("<a/>t"), true,
                function(item -> xml.concat(strand, list(item, item), true)), true);
        assertEquals(List.of("<a/>", "<a/>", "tt"), items(doubled));
    }

    @Test
    void forEachCallsTheFunctionOnEachItemInOrder() {
        List<String> seen = new ArrayList<>();
        xml.forEach(strand, parse("<a/>t<!--c-->"), true, function(item -> seen.add(item.toString())), true);
        assertEquals(List.of("<a/>", "t", "<!--c-->"), seen);
    }

    @Test
    void filterKeepsTheItemsTheFunctionAccepts() {
        XMLValue x = parse("<a/>t<b/><!--c-->");
        XMLValue elements = xml.filter(strand, x, true,
                function(item -> xml.length(strand, xml.elements(strand, item, true, null, false), true) == 1), true);
        assertEquals(List.of("<a/>", "<b/>"), items(elements));
    }

    @Test
    void aPanicInTheFunctionReachesTheCaller() {
        ErrorValue panic = BallerinaErrors.createError("bad item");
        // The error that escapes map is the very object thrown, with no wrapping.
        assertSame(panic, assertThrows(ErrorValue.class, () -> xml.map(strand, parse("<a/>"), true,
                function(item -> {
                    throw panic;
                }), true)));
    }
}
