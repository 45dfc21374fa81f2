/*
 * Builds one PROCESSING_INSTRUCTION item with the target in the name slot, which getTarget reads
 * back, the content in the content slot, and no children.
 */
package org.ballerinalang.langlib.xml;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Native implementation of lang.xml:createProcessingInstruction(string, string).
 */
public class CreateProcessingInstruction {

    public static XMLValue createProcessingInstruction(Strand strand, BString target, BString content) {
        return new XMLValue(XMLValue.Kind.PROCESSING_INSTRUCTION, target.getValue(), content.getValue(), null);
    }
}
