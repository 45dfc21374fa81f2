package org.ballerinalang.langlib.xml;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.XMLValue;

/**
 * Native implementation of lang.xml:getChildren(Element): the element's children.
 */
public class GetChildren {

    public static XMLValue getChildren(Strand strand, XMLValue elem) {
        return elem.children;
    }
}
