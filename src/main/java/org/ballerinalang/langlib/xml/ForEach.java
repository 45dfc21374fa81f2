package org.ballerinalang.langlib.xml;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.XMLValue;

/**
 * Native implementation of lang.xml:forEach(xml, function): calls the function on each item, in order.
 */
public class ForEach {

    public static void forEach(Strand strand, XMLValue x, FPValue func) {
        for (XMLValue item : x.items()) {
            func.call(new Object[]{strand, item, true});
        }
    }
}
