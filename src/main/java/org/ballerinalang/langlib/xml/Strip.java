package org.ballerinalang.langlib.xml;

import java.util.ArrayList;
import java.util.List;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.XMLValue;

/**
 * Native implementation of lang.xml:strip(xml): without comments, processing instructions and the texts that,
 * joined once those are gone, are only white space.
 */
public class Strip {

    public static XMLValue strip(Strand strand, XMLValue x) {
        List<XMLValue> elementsAndTexts = new ArrayList<>();
        for (XMLValue item : x.items()) {
            if (item.kind == XMLValue.Kind.ELEMENT || item.kind == XMLValue.Kind.TEXT) {
                elementsAndTexts.add(item);
            }
        }
        List<XMLValue> stripped = new ArrayList<>();
        for (XMLValue item : XMLValue.sequence(elementsAndTexts).items()) {
            if (item.kind == XMLValue.Kind.ELEMENT || !item.content.matches("[ \t\r\n]*")) {
                stripped.add(item);
            }
        }
        return XMLValue.sequence(stripped);
    }
}
