package org.ballerinalang.langlib.xml;

import java.util.ArrayList;
import java.util.List;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Native implementation of lang.xml:elements(xml, string?): the element items, or only those of the given
 * expanded name.
 */
public class Elements {

    public static XMLValue elements(Strand strand, XMLValue x, Object nm) {
        List<XMLValue> elements = new ArrayList<>();
        for (XMLValue item : x.items()) {
            if (item.kind == XMLValue.Kind.ELEMENT && (nm == null || ((BString) nm).getValue().equals(item.name))) {
                elements.add(item);
            }
        }
        return XMLValue.sequence(elements);
    }
}
