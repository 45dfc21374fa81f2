package org.ballerinalang.langlib.xml;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Native implementation of lang.xml:setName(Element, string): renames the element.
 */
public class SetName {

    public static void setName(Strand strand, XMLValue elem, BString name) {
        elem.name = name.getValue();
    }
}
