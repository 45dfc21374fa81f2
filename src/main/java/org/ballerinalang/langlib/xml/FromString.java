/*
 * Turns a string of XML content into an xml sequence. The text is wrapped in one element so that
 * several top-level items or bare text can parse, then parsed by a namespace-aware JDK DOM
 * builder. toXml converts the wrapper's child nodes, recursing into elements, and expandedName
 * names elements and attributes. A parse failure comes back as an error value rather than an
 * exception.
 */
package org.ballerinalang.langlib.xml;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.jvm.values.api.BString;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Native implementation of lang.xml:fromString(string): parses XML content, or returns an error saying why not.
 */
public class FromString {

    public static Object fromString(Strand strand, BString text) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Without namespace awareness the DOM gives nodes no namespace URI or local name, and
            // expandedName relies on both.
            factory.setNamespaceAware(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            // fail on the first fatal error, printing nothing
            builder.setErrorHandler(new DefaultHandler());
            // XML 1.0's content production is what may stand between an element's tags
            String document = "<content>" + text.getValue() + "</content>";
            // The wrapper's child nodes are the items in document order, so "<a/>t" yields element
            // a and then text t.
            return toXml(builder.parse(new InputSource(new StringReader(document))).getDocumentElement()
                    .getChildNodes());
        } catch (ParserConfigurationException | SAXException | IOException e) {
            // Errors are returned, not thrown, and the message carries the parser's own reason.
            return BallerinaErrors.createError("failed to parse xml: " + e.getMessage());
        }
    }

    /**
     * Converts each element's children before the element itself is built, so the result is a full
     * tree.
     */
    private static XMLValue toXml(NodeList nodes) {
        List<XMLValue> items = new ArrayList<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            switch (node.getNodeType()) {
                case Node.ELEMENT_NODE:
                    XMLValue element = new XMLValue(XMLValue.Kind.ELEMENT, expandedName(node), null,
                            toXml(node.getChildNodes()));
                    NamedNodeMap attributes = node.getAttributes();
                    // The DOM lists namespace declarations as attributes, so xmlns:p is stored
                    // under the xmlns namespace URI next to ordinary attributes.
                    for (int j = 0; j < attributes.getLength(); j++) {
                        element.attributes.put(expandedName(attributes.item(j)), attributes.item(j).getNodeValue());
                    }
                    items.add(element);
                    break;
                case Node.TEXT_NODE:
                // CDATA sections become plain text items.
                case Node.CDATA_SECTION_NODE:
                    items.add(new XMLValue(XMLValue.Kind.TEXT, null, node.getNodeValue(), null));
                    break;
                case Node.COMMENT_NODE:
                    items.add(new XMLValue(XMLValue.Kind.COMMENT, null, node.getNodeValue(), null));
                    break;
                case Node.PROCESSING_INSTRUCTION_NODE:
                    // The target becomes the name and the data becomes the content, so <?t data?>
                    // gives target t and content data.
                    items.add(new XMLValue(XMLValue.Kind.PROCESSING_INSTRUCTION, node.getNodeName(),
                            node.getNodeValue(), null));
                    break;
                // Any other node type produces no item.
                default:
                    break;
            }
        }
        return XMLValue.sequence(items);
    }

    private static String expandedName(Node node) {
        String uri = node.getNamespaceURI();
        // For example, <p:b xmlns:p="urn:n"/> gives {urn:n}b, while a name in no namespace stays
        // bare as b.
        return uri == null ? node.getLocalName() : "{" + uri + "}" + node.getLocalName();
    }
}
