// The ISE server's stand-in, for tests and runs by hand: one XML element read from the XMPP stream.
package iseserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/** An element with its prefix, namespace declarations, attributes, text and children, as the parser gave them. */
class El {
    String name;
    String prefix;
    String ns;
    El parent;
    final Map<String, String> decls = new LinkedHashMap<>();
    final List<String[]> attrs = new ArrayList<>();
    final StringBuilder text = new StringBuilder();
    final List<El> children = new ArrayList<>();

    /** Reads the element the parser stands on, up to its end tag. */
    static El read(XmlPullParser p) throws Exception {
        El e = new El();
        e.name = p.getName();
        e.prefix = p.getPrefix();
        e.ns = p.getNamespace();
        int d = p.getDepth();
        for (int i = p.getNamespaceCount(d - 1); i < p.getNamespaceCount(d); i++) {
            e.decls.put(p.getNamespacePrefix(i), p.getNamespaceUri(i));
        }
        for (int i = 0; i < p.getAttributeCount(); i++) {
            e.attrs.add(new String[] {p.getAttributePrefix(i), p.getAttributeName(i), p.getAttributeValue(i)});
        }
        while (true) {
            int ev = p.next();
            if (ev == XmlPullParser.START_TAG) {
                El c = read(p);
                c.parent = e;
                e.children.add(c);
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

    /** This element as XML text that stands alone: it declares every namespace in scope from its ancestors too. */
    String toXml() {
        Map<String, String> scope = new LinkedHashMap<>();
        for (El e = this; e != null; e = e.parent) {
            for (Map.Entry<String, String> d : e.decls.entrySet()) {
                scope.putIfAbsent(d.getKey(), d.getValue());
            }
        }
        StringBuilder sb = new StringBuilder();
        write(sb, scope);
        return sb.toString();
    }

    private void write(StringBuilder sb, Map<String, String> nsDecls) {
        String tag = prefix == null ? name : prefix + ":" + name;
        sb.append('<').append(tag);
        for (Map.Entry<String, String> d : nsDecls.entrySet()) {
            sb.append(d.getKey() == null ? " xmlns" : " xmlns:" + d.getKey()).append("='")
                    .append(XmppServer.esc(d.getValue())).append('\'');
        }
        for (String[] a : attrs) {
            sb.append(' ').append(a[0] == null ? a[1] : a[0] + ":" + a[1]).append("='").append(XmppServer.esc(a[2]))
                    .append('\'');
        }
        sb.append('>').append(XmppServer.esc(text.toString()));
        for (El c : children) {
            c.write(sb, c.decls);
        }
        sb.append("</").append(tag).append('>');
    }
}
