/*
 * Validates both indices against the item count and wraps that sublist with XMLValue.sequence.
 */
package org.ballerinalang.langlib.xml;

import java.util.List;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.XMLValue;

/**
 * Native implementation of lang.xml:slice(xml, int, int): the items from startIndex up to, not including, endIndex.
 */
public class Slice {

    public static XMLValue slice(Strand strand, XMLValue x, long startIndex, long endIndex) {
        List<XMLValue> items = x.items();
        // With 3 items, (1, 3) yields items 1 and 2 and (2, 2) an empty range, while (2, 1), (-1,
        // 2) or (0, 4) throw.
        if (startIndex < 0 || endIndex > items.size() || startIndex > endIndex) {
            throw BallerinaErrors.createError("invalid slice: start index " + startIndex + ", end index " + endIndex
                    + ", length " + items.size());
        }
        return XMLValue.sequence(items.subList((int) startIndex, (int) endIndex));
    }
}
