package org.ballerinalang.langlib.xml;

import java.util.ArrayList;
import java.util.List;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.XMLValue;

/**
 * Native implementation of lang.xml:map(xml, function): the results for each item, joined in order.
 */
public class Map {

    public static XMLValue map(Strand strand, XMLValue x, FPValue func) {
        List<XMLValue> results = new ArrayList<>();
        for (XMLValue item : x.items()) {
            results.add(Concat.toXml(func.call(new Object[]{strand, item, true})));
        }
        return XMLValue.sequence(results);
    }
}
