package org.ballerinalang.langlib.xml;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Native implementation of lang.xml:createElement(string, xml): a new element with no attributes.
 */
public class CreateElement {

    public static XMLValue createElement(Strand strand, BString name, XMLValue children) {
        return new XMLValue(XMLValue.Kind.ELEMENT, name.getValue(), null, children);
    }
}
