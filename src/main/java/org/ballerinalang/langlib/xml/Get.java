package org.ballerinalang.langlib.xml;

import java.util.List;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.XMLValue;

/**
 * Native implementation of lang.xml:get(xml, int): the item at an index, as a singleton.
 */
public class Get {

    public static XMLValue get(Strand strand, XMLValue x, long index) {
        List<XMLValue> items = x.items();
        if (index < 0 || index >= items.size()) {
            throw BallerinaErrors.createError("index out of range: index: " + index + ", size: " + items.size());
        }
        return items.get((int) index);
    }
}
