/*
 * Returns the name field as a BString, because createProcessingInstruction stores a processing
 * instruction's target there rather than in a separate field.
 */
package org.ballerinalang.langlib.xml;

import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Native implementation of lang.xml:getTarget(ProcessingInstruction): the processing instruction's target.
 */
public class GetTarget {

    public static BString getTarget(Strand strand, XMLValue x) {
        return StringUtils.fromString(x.name);
    }
}
