/*
 * Builds a single COMMENT item whose content is the string's Java value, leaving the name and
 * children slots null.
 */
package org.ballerinalang.langlib.xml;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Native implementation of lang.xml:createComment(string).
 */
public class CreateComment {

    public static XMLValue createComment(Strand strand, BString content) {
        return new XMLValue(XMLValue.Kind.COMMENT, null, content.getValue(), null);
    }
}
