/*
 * Copies an element's attribute entries into a new Ballerina map of strings, converting each Java
 * key and value to a BString.
 */
package org.ballerinalang.langlib.xml;

import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Native implementation of lang.xml:getAttributes(Element): the attributes as a map&lt;string&gt; keyed by
 * expanded name.
 */
public class GetAttributes {

    public static MapValue getAttributes(Strand strand, XMLValue x) {
        MapValue<BString, BString> attributes = new MapValueImpl<>(new BMapType(BTypes.typeString, false));
        // A new map is filled on every call, so editing the result leaves the element's attributes
        // unchanged.
        x.attributes.forEach((key, value) -> attributes.put(StringUtils.fromString(key), StringUtils.fromString(value)));
        return attributes;
    }
}
