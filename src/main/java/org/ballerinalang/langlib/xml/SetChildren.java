package org.ballerinalang.langlib.xml;

import java.util.List;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.XMLValue;

/**
 * Native implementation of lang.xml:setChildren(Element, xml|string): replaces the element's children.
 */
public class SetChildren {

    public static void setChildren(Strand strand, XMLValue elem, Object children) {
        elem.children = XMLValue.sequence(List.of(Concat.toXml(children)));
    }
}
