package org.ballerinalang.langlib.xml;

import java.util.ArrayList;
import java.util.List;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Native implementation of lang.xml:concat((xml|string)...): the items of all the values in order.
 */
public class Concat {

    public static XMLValue concat(Strand strand, ArrayValue xs) {
        List<XMLValue> values = new ArrayList<>();
        for (int i = 0; i < xs.size(); i++) {
            values.add(toXml(xs.get(i)));
        }
        return XMLValue.sequence(values);
    }

    /** An xml value as it is, a string as a text item. */
    static XMLValue toXml(Object value) {
        if (value instanceof BString) {
            return new XMLValue(XMLValue.Kind.TEXT, null, ((BString) value).getValue(), null);
        }
        return (XMLValue) value;
    }
}
