package org.ballerinalang.langlib.xml;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.XMLValue;

/**
 * Native implementation of lang.xml:length(xml): the number of items.
 */
public class Length {

    public static long length(Strand strand, XMLValue x) {
        return x.items().size();
    }
}
