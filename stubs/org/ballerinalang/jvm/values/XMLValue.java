/*
 * Stand-in for the Ballerina runtime: an xml value, a sequence of items. An item is an element, a text, a
 * comment or a processing instruction, and is also the sequence of length 1. This class holds the data and
 * writes it as XML text; what lang.xml's functions do with it is in org.ballerinalang.langlib.xml.
 */
package org.ballerinalang.jvm.values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One class with a kind stands for every item and every sequence, where the runtime has separate
 * item and sequence classes.
 */
public final class XMLValue {

    public enum Kind { ELEMENT, TEXT, COMMENT, PROCESSING_INSTRUCTION, SEQUENCE }

    private static final String XML_NAMESPACE_URI = "http://www.w3.org/XML/1998/namespace";
    private static final String XMLNS_NAMESPACE_URI = "http://www.w3.org/2000/xmlns/";

    public final Kind kind;
    /** An element's expanded name ({namespace-uri}local, or local alone), or a processing instruction's target. */
    public String name;
    /** An element's attributes by expanded name, its namespace declarations among them. */
    public final Map<String, String> attributes = new LinkedHashMap<>();
    /** An element's children. */
    public XMLValue children;
    /** What a text, comment or processing instruction holds. */
    public final String content;
    private final List<XMLValue> items;

    /** An item. */
    public XMLValue(Kind kind, String name, String content, XMLValue children) {
        this.kind = kind;
        this.name = name;
        this.content = content;
        this.children = children;
        this.items = List.of(this);
    }

    private XMLValue(List<XMLValue> items) {
        this.kind = Kind.SEQUENCE;
        this.content = null;
        this.items = items;
    }

    /** The items of the values in order, adjacent texts joined into one and empty texts left out. */
    public static XMLValue sequence(List<XMLValue> values) {
        List<XMLValue> items = new ArrayList<>();
        for (XMLValue value : values) {
            for (XMLValue item : value.items) {
                int last = items.size() - 1;
                if (item.kind == Kind.TEXT && last >= 0 && items.get(last).kind == Kind.TEXT) {
                    items.set(last, new XMLValue(Kind.TEXT, null, items.get(last).content + item.content, null));
                } else if (item.kind != Kind.TEXT || !item.content.isEmpty()) {
                    items.add(item);
                }
            }
        }
        return items.size() == 1 ? items.get(0) : new XMLValue(items);
    }

    public List<XMLValue> items() {
        return items;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        write(out, Map.of(XML_NAMESPACE_URI, "xml", XMLNS_NAMESPACE_URI, "xmlns"));
        return out.toString();
    }

    /** Writes the value as XML text; prefixes maps each namespace in scope to its prefix, "" for the default. */
    private void write(StringBuilder out, Map<String, String> prefixes) {
        switch (kind) {
            case TEXT:
                escape(out, content, false);
                break;
            case COMMENT:
                out.append("<!--").append(content).append("-->");
                break;
            case PROCESSING_INSTRUCTION:
                out.append("<?").append(name).append(content.isEmpty() ? "" : " ").append(content).append("?>");
                break;
            case SEQUENCE:
                items.forEach(item -> item.write(out, prefixes));
                break;
            default:
                Map<String, String> inScope = new HashMap<>(prefixes);
                attributes.forEach((key, value) -> {
                    if (key.startsWith("{" + XMLNS_NAMESPACE_URI + "}")) {
                        String prefix = key.endsWith("}xmlns") ? "" : key.substring(key.indexOf('}') + 1);
                        // the prefix no longer names the namespace that an outer element bound it to
                        inScope.values().remove(prefix);
                        inScope.put(value, prefix);
                    }
                });
                StringBuilder declarations = new StringBuilder();
                // a name in no namespace is written unprefixed, so the default namespace in scope is undeclared,
                // in place of the element's own declaration of it
                boolean undeclaresDefault = name.indexOf('}') < 0 && inScope.entrySet()
                        .removeIf(binding -> binding.getValue().isEmpty() && !binding.getKey().isEmpty());
                if (undeclaresDefault) {
                    declarations.append(" xmlns=\"\"");
                }
                String tag = qualify(name, inScope, declarations);
                out.append('<').append(tag);
                attributes.forEach((key, value) -> {
                    if (undeclaresDefault && key.equals("{" + XMLNS_NAMESPACE_URI + "}xmlns")) {
                        return;
                    }
                    out.append(' ').append(qualify(key, inScope, declarations)).append("=\"");
                    escape(out, value, true);
                    out.append('"');
                });
                out.append(declarations);
                if (children.items.isEmpty()) {
                    out.append("/>");
                } else {
                    out.append('>');
                    children.write(out, inScope);
                    out.append("</").append(tag).append('>');
                }
        }
    }

    /** The prefixed name for an expanded one; a namespace with no prefix in scope is declared with a new one. */
    private static String qualify(String expandedName, Map<String, String> prefixes, StringBuilder declarations) {
        int close = expandedName.indexOf('}');
        if (close < 0) {
            return expandedName;
        }
        String uri = expandedName.substring(1, close);
        String local = expandedName.substring(close + 1);
        if (uri.equals(XMLNS_NAMESPACE_URI) && local.equals("xmlns")) {
            return local;
        }
        String prefix = prefixes.get(uri);
        if (prefix == null) {
            int n = prefixes.size();
            do {
                prefix = "ns" + n++;
            } while (prefixes.containsValue(prefix));
            prefixes.put(uri, prefix);
            declarations.append(" xmlns:").append(prefix).append("=\"");
            escape(declarations, uri, true);
            declarations.append('"');
        }
        return prefix.isEmpty() ? local : prefix + ":" + local;
    }

    private static void escape(StringBuilder out, String text, boolean inAttribute) {
        for (char c : text.toCharArray()) {
            switch (c) {
                case '&':
                    out.append("&amp;");
                    break;
                case '<':
                    out.append("&lt;");
                    break;
                case '>':
                    out.append("&gt;");
                    break;
                case '"':
                    out.append(inAttribute ? "&quot;" : "\"");
                    break;
                // a parser turns a carriage return into a line feed, and white space in an attribute into a space
                case '\r':
                    out.append("&#13;");
                    break;
                case '\n':
                case '\t':
                    out.append(inAttribute ? "&#" + (int) c + ";" : String.valueOf(c));
                    break;
                default:
                    out.append(c);
            }
        }
    }
}
