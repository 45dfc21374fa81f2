/*
 * Tests the per-item functions of the xml module class: names, children, attributes, contents and
 * the creation of elements, comments and processing instructions. Inputs are parsed with
 * TestSupport, and results are compared as BStrings, maps or serialized text. Each argument passed
 * is followed by true, and a missing one by null with false, as in createElement without children.
 * The setName cases also check which namespace declarations serialization writes after a rename.
 */
package ballerina.lang_xml._0_8_0;

import static ballerina.lang_xml._0_8_0.TestSupport.items;
import static ballerina.lang_xml._0_8_0.TestSupport.parse;
import static ballerina.lang_xml._0_8_0.TestSupport.str;
import static ballerina.lang_xml._0_8_0.TestSupport.strand;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.XMLValue;
import org.junit.jupiter.api.Test;

class ItemFunctionsTest {

    @Test
    void getNameGivesTheExpandedName() {
        assertEquals(str("b"), xml.getName(strand, parse("<b/>"), true));
        // The prefix is dropped; only the URI in braces and the local part remain.
        assertEquals(str("{urn:n}b"), xml.getName(strand, parse("<p:b xmlns:p=\"urn:n\"/>"), true));
    }

    @Test
    void setNameRenamesTheElement() {
        XMLValue elem = parse("<a><c/></a>");
        xml.setName(strand, elem, true, str("b"), true);
        assertEquals(str("b"), xml.getName(strand, elem, true));
        // The rename keeps the children, as the serialized form shows.
        assertEquals("<b><c/></b>", elem.toString());
        // a name in no namespace undeclares the default one, and a new namespace gets a prefix not yet in use
        XMLValue page = parse("<html xmlns=\"urn:h\"><p/></html>");
        // get at index 0 returns the p element itself, so renaming it changes page.
        XMLValue paragraph = xml.get(strand, xml.getChildren(strand, page, true), true, 0, true);
        xml.setName(strand, paragraph, true, str("div"), true);
        assertEquals("<html xmlns=\"urn:h\"><div xmlns=\"\"/></html>", page.toString());
        XMLValue root = parse("<a xmlns=\"urn:h\"><c/></a>");
        xml.setName(strand, root, true, str("b"), true);
        assertEquals("<b xmlns=\"\"><ns2:c xmlns:ns2=\"urn:h\"/></b>", root.toString());
        XMLValue prefixed = parse("<ns3:a xmlns:ns3=\"urn:a\"/>");
        xml.setName(strand, prefixed, true, str("{urn:b}a"), true);
        // ns3 is already in use on the element, so urn:b gets ns4 and the old declaration stays.
        assertEquals("<ns4:a xmlns:ns3=\"urn:a\" xmlns:ns4=\"urn:b\"/>", prefixed.toString());
    }

    @Test
    void getChildrenGivesTheChildItems() {
        // Text and comments count as children too, in document order.
        assertEquals(List.of("<b/>", "t", "<!--c-->"), items(xml.getChildren(strand, parse("<a><b/>t<!--c--></a>"), true)));
    }

    @Test
    void setChildrenReplacesTheChildrenWithXmlOrAText() {
        XMLValue elem = parse("<a><b/>t</a>");
        xml.setChildren(strand, elem, true, parse("<c/><d/>"), true);
        assertEquals("<a><c/><d/></a>", elem.toString());
        // A string replaces the children with a single text item.
        xml.setChildren(strand, elem, true, str("hi"), true);
        assertEquals(List.of("hi"), items(xml.getChildren(strand, elem, true)));
    }

    @Test
    void getAttributesMapsExpandedNamesToValues() {
        assertEquals(Map.of(str("x"), str("1"), str("y"), str("2")),
                xml.getAttributes(strand, parse("<a x=\"1\" y=\"2\"/>"), true));
        MapValue namespaced = xml.getAttributes(strand, parse("<p:a xmlns:p=\"urn:n\" p:z=\"3\"/>"), true);
        // The namespace declaration is reported as an attribute under the xmlns URI, next to the
        // namespaced attribute.
        assertEquals(Map.of(str("{http://www.w3.org/2000/xmlns/}p"), str("urn:n"), str("{urn:n}z"), str("3")),
                namespaced);
        // An element without attributes gives an empty map, not null.
        assertTrue(xml.getAttributes(strand, parse("<a/>"), true).isEmpty());
    }

    @Test
    void getTargetGivesTheProcessingInstructionsTarget() {
        assertEquals(str("t"), xml.getTarget(strand, parse("<?t data?>"), true));
    }

    @Test
    void getContentGivesWhatATextCommentOrProcessingInstructionHolds() {
        assertEquals(str("data"), xml.getContent(strand, parse("<?t data?>"), true));
        assertEquals(str("c"), xml.getContent(strand, parse("<!--c-->"), true));
        // Entity references are decoded, so the content holds a bare ampersand.
        assertEquals(str("a & b"), xml.getContent(strand, parse("a &amp; b"), true));
    }

    @Test
    void createElementUsesTheChildrenGivenOrNone() {
        assertEquals("<e><c/>t</e>", xml.createElement(strand, str("e"), true, parse("<c/>t"), true).toString());
        // null with false leaves the element with zero children and an empty child sequence.
        XMLValue empty = xml.createElement(strand, str("e"), true, null, false);
        assertEquals("<e/>", empty.toString());
        assertEquals(0, xml.length(strand, xml.getChildren(strand, empty, true), true));
    }

    @Test
    void createProcessingInstructionMakesOne() {
        assertEquals("<?target content?>",
                xml.createProcessingInstruction(strand, str("target"), true, str("content"), true).toString());
    }

    @Test
    void createCommentMakesOne() {
        assertEquals("<!--content-->", xml.createComment(strand, str("content"), true).toString());
    }
}
