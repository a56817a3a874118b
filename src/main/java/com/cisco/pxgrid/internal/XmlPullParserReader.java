/*
 * Rebuilds the XML text of the element at the parser's current position and serves it through the
 * Reader interface. Each read refills a buffer from one parser event at a time through nextEvent,
 * which writes start tags with namespace declarations and attributes, end tags, and escaped text.
 * Output ends at the END_TAG whose depth matches the starting element's depth, or at END_DOCUMENT.
 * The parser and this reader share one position, so nothing else may advance the parser while the
 * reader is in use.
 */
package com.cisco.pxgrid.internal;

import java.io.IOException;
import java.io.Reader;
import java.util.HashSet;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reader over the XML element at the parser's current START_TAG, written back from the parser's
 * events with the namespaces in scope. When the reader ends, the parser stands on the element's
 * END_TAG.
 */
public class XmlPullParserReader extends Reader {

    private final XmlPullParser parser;
    private final StringBuilder buf = new StringBuilder();
    private int pos;
    /**
     * A value of -1 means no event has been taken yet; the first nextEvent stores the starting
     * element's depth here.
     */
    private int depth = -1;
    private boolean done;

    public XmlPullParserReader(XmlPullParser parser) {
        this.parser = parser;
    }

    @Override
    public int read(char[] cbuf, int off, int len) throws IOException {
        try {
            // Loops because some events, such as comments, add nothing to the buffer; it keeps
            // pulling until output appears or the element is finished.
            while (pos == buf.length() && !done) {
                buf.setLength(0);
                pos = 0;
                nextEvent();
            }
        } catch (XmlPullParserException e) {
            throw new IOException(e);
        }
        // The buffer is drained and done is set, so the stream has ended.
        if (pos == buf.length()) {
            return -1;
        }
        int n = Math.min(len, buf.length() - pos);
        buf.getChars(pos, pos + n, cbuf, off);
        pos += n;
        return n;
    }

    private void nextEvent() throws XmlPullParserException, IOException {
        int type;
        // The first call reads the current event without advancing, so the parser must already
        // stand on the element's START_TAG.
        if (depth < 0) {
            depth = parser.getDepth();
            type = parser.getEventType();
        } else {
            type = parser.next();
        }
        switch (type) {
        case XmlPullParser.START_TAG:
            writeStartTag();
            break;
        case XmlPullParser.END_TAG:
            buf.append("</").append(qname(parser.getPrefix(), parser.getName())).append('>');
            // Only the matching close ends output: if the start depth is 2, an inner end tag at
            // depth 3 continues.
            done = parser.getDepth() == depth;
            break;
        case XmlPullParser.TEXT:
            escape(parser.getText(), false);
            break;
        case XmlPullParser.END_DOCUMENT:
            done = true;
            break;
        default:
            break;
        }
    }

    private void writeStartTag() throws XmlPullParserException {
        buf.append('<').append(qname(parser.getPrefix(), parser.getName()));
        int d = parser.getDepth();
        // the first element also declares the namespaces its ancestors put in scope
        int from = d == depth ? 0 : parser.getNamespaceCount(d - 1);
        Set<String> declared = new HashSet<String>();
        // Walks from the newest declaration back, so a redeclared prefix keeps its innermost
        // binding. String.valueOf gives the default namespace's null prefix a set key.
        for (int i = parser.getNamespaceCount(d) - 1; i >= from; i--) {
            String prefix = parser.getNamespacePrefix(i);
            if (declared.add(String.valueOf(prefix))) {
                buf.append(prefix == null ? " xmlns" : " xmlns:" + prefix).append("=\"");
                escape(parser.getNamespaceUri(i), true);
                buf.append('"');
            }
        }
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            buf.append(' ').append(qname(parser.getAttributePrefix(i), parser.getAttributeName(i))).append("=\"");
            escape(parser.getAttributeValue(i), true);
            buf.append('"');
        }
        buf.append('>');
    }

    private static String qname(String prefix, String name) {
        return prefix == null ? name : prefix + ":" + name;
    }

    /**
     * Quotes are escaped only in attribute values, which are written inside double quotes.
     */
    private void escape(String s, boolean attr) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
            case '&': buf.append("&amp;"); break;
            case '<': buf.append("&lt;"); break;
            case '>': buf.append("&gt;"); break;
            case '"': buf.append(attr ? "&quot;" : "\""); break;
            default: buf.append(c);
            }
        }
    }

    @Override
    public void close() {
    }
}
