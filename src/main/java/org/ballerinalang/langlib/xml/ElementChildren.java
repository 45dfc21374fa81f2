package org.ballerinalang.langlib.xml;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.XMLValue;

/**
 * Native implementation of lang.xml:elementChildren(xml, string?): the element items among the children.
 */
public class ElementChildren {

    public static XMLValue elementChildren(Strand strand, XMLValue x, Object nm) {
        return Elements.elements(strand, Children.children(strand, x), nm);
    }
}
