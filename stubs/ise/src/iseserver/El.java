// The ISE server's stand-in, for tests and runs by hand: one XML element read from the XMPP stream.
package iseserver;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import com.cisco.pxgrid.internal.GridJAXBContext;

/**
 * An element with its attributes, text and children, as the parser gave them. The message inside
 * a grid element is read as the client reads it, through GridJAXBContext.
 */
class El {
    String name;
    String ns;
    final List<String[]> attrs = new ArrayList<>();
    final StringBuilder text = new StringBuilder();
    final List<El> children = new ArrayList<>();
    /** The grid element's message, or the exception that reading it gave. */
    Object msg;

    /** Reads the element the parser stands on, up to its end tag. */
    static El read(XmlPullParser p) throws Exception {
        El e = new El();
        e.name = p.getName();
        e.ns = p.getNamespace();
        for (int i = 0; i < p.getAttributeCount(); i++) {
            e.attrs.add(new String[] {p.getAttributePrefix(i), p.getAttributeName(i), p.getAttributeValue(i)});
        }
        while (true) {
            int ev = p.next();
            if (ev == XmlPullParser.START_TAG && e.is("grid", "xgrid")) {
                int d = p.getDepth();
                try {
                    e.msg = GridJAXBContext.getInstance().unmarshal(p);
                } catch (Exception x) {
                    e.msg = x;
                }
                while (p.getEventType() != XmlPullParser.END_TAG || p.getDepth() != d) {
                    p.next();
                }
            } else if (ev == XmlPullParser.START_TAG) {
                e.children.add(read(p));
            } else if (ev == XmlPullParser.TEXT) {
                e.text.append(p.getText());
            } else if (ev == XmlPullParser.END_TAG) {
                return e;
            } else if (ev == XmlPullParser.END_DOCUMENT) {
                throw new IllegalStateException("stream ended inside <" + e.name + ">");
            }
        }
    }

    boolean is(String name, String ns) {
        return this.name.equals(name) && ns.equals(this.ns);
    }

    String attr(String name) {
        for (String[] a : attrs) {
            if (a[0] == null && a[1].equals(name)) {
                return a[2];
            }
        }
        return null;
    }

    El child(String name) {
        for (El c : children) {
            if (c.name.equals(name)) {
                return c;
            }
        }
        return null;
    }
}
