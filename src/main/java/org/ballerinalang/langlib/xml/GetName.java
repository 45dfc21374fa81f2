/*
 * Converts the item's name field to a BString; createElement fills that field, whereas
 * createComment and text items leave it null.
 */
package org.ballerinalang.langlib.xml;

import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Native implementation of lang.xml:getName(Element): the element's expanded name.
 */
public class GetName {

    public static BString getName(Strand strand, XMLValue elem) {
        return StringUtils.fromString(elem.name);
    }
}
