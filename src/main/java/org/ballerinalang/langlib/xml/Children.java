package org.ballerinalang.langlib.xml;

import java.util.ArrayList;
import java.util.List;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.XMLValue;

/**
 * Native implementation of lang.xml:children(xml): the children of each element item, in order.
 */
public class Children {

    public static XMLValue children(Strand strand, XMLValue x) {
        List<XMLValue> children = new ArrayList<>();
        for (XMLValue item : x.items()) {
            if (item.kind == XMLValue.Kind.ELEMENT) {
                children.add(item.children);
            }
        }
        return XMLValue.sequence(children);
    }
}
