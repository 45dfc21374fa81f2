package org.ballerinalang.langlib.xml;

import java.util.ArrayList;
import java.util.List;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.XMLValue;

/**
 * Native implementation of lang.xml:filter(xml, function): the items for which the function returns true.
 */
public class Filter {

    public static XMLValue filter(Strand strand, XMLValue x, FPValue func) {
        List<XMLValue> kept = new ArrayList<>();
        for (XMLValue item : x.items()) {
            if ((Boolean) func.call(new Object[]{strand, item, true})) {
                kept.add(item);
            }
        }
        return XMLValue.sequence(kept);
    }
}
