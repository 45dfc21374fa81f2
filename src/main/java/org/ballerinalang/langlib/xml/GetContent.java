/*
 * Casts the argument to XMLValue and returns its content field as a BString; a non-XML argument
 * fails the cast with ClassCastException.
 */
package org.ballerinalang.langlib.xml;

import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Native implementation of lang.xml:getContent(Text|ProcessingInstruction|Comment): what the item holds.
 */
public class GetContent {

    public static BString getContent(Strand strand, Object x) {
        return StringUtils.fromString(((XMLValue) x).content);
    }
}
