// The ISE server's stand-in, for tests and runs by hand: its pxGrid 1 XMPP side (STARTTLS, SASL, bind, the grid
// controller, a SessionDirectory publisher and pubsub session notifications) on loopback.
package iseserver;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiPredicate;

import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.xmlpull.mxp1.MXParser;
import org.xmlpull.v1.XmlPullParser;

/** A small XMPP server: one thread per client connection, stanzas read with an XML pull parser. */
public class XmppServer {
    static final String DOMAIN = "xgrid.cisco.com";
    static final String NS_TLS = "urn:ietf:params:xml:ns:xmpp-tls";
    static final String NS_SASL = "urn:ietf:params:xml:ns:xmpp-sasl";
    static final String NS_STANZAS = "urn:ietf:params:xml:ns:xmpp-stanzas";

    private final int port;
    private final SessionStore store;
    private final SSLContext ssl;
    private final BiPredicate<String, String> plainPasswordCheck;
    private final GridService grid;
    private final Set<Conn> conns = ConcurrentHashMap.newKeySet();
    private final SessionStore.PushListener pushListener;
    private ServerSocket server;

    public XmppServer(int port, SessionStore store, SSLContext serverSsl, String controllerVersion,
            BiPredicate<String, String> plainPasswordCheck) {
        this.port = port;
        this.store = store;
        this.ssl = serverSsl;
        this.plainPasswordCheck = plainPasswordCheck;
        this.grid = new GridService(store, controllerVersion);
        this.pushListener = e -> {
            String xml = grid.notification(e);
            for (Conn c : conns) {
                if (c.subscribed) {
                    c.send("<message from='pubsub." + DOMAIN + "' to='" + esc(c.jid) + "' id='" + UUID.randomUUID()
                            + "'><event xmlns='http://jabber.org/protocol/pubsub#event'><items node='"
                            + GridService.TOPIC + "'><item id='" + UUID.randomUUID() + "'>" + xml
                            + "</item></items></event></message>");
                }
            }
        };
    }

    public void start() throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        store.addPushListener(pushListener);
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Conn c = new Conn(server.accept());
                    conns.add(c);
                    new Thread(c::run, "xmpp-conn").start();
                } catch (IOException e) {
                    // closed by stop(), or one failed accept
                }
            }
        }, "xmpp-accept");
        t.setDaemon(true);
        t.start();
    }

    public void stop() throws IOException {
        store.removePushListener(pushListener);
        server.close();
        for (Conn c : conns) {
            c.close();
        }
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("'", "&apos;").replace("\"", "&quot;");
    }

    /** One client connection. */
    class Conn {
        private Socket socket;
        private Reader in;
        private OutputStream out;
        private XmlPullParser parser;
        private boolean tls;
        private String user;
        private String jid;
        volatile boolean subscribed;

        Conn(Socket socket) throws IOException {
            setSocket(socket);
        }

        private void setSocket(Socket s) throws IOException {
            socket = s;
            in = new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8);
            out = s.getOutputStream();
        }

        synchronized void send(String xml) {
            try {
                out.write(xml.getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            conns.remove(this);
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }

        void run() {
            try {
                openStream();
                while (true) {
                    int ev = parser.next();
                    if (ev == XmlPullParser.END_DOCUMENT || ev == XmlPullParser.END_TAG) {
                        send("</stream:stream>");
                        break;
                    }
                    if (ev == XmlPullParser.START_TAG) {
                        handle(El.read(parser));
                    }
                }
            } catch (Exception e) {
                // the client went away or sent something this stand-in cannot read
            } finally {
                close();
            }
        }

        /** Reads the client's stream header with a fresh parser and answers with ours and the features. */
        private void openStream() throws Exception {
            parser = new MXParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(in);
            while (parser.next() != XmlPullParser.START_TAG) {
                // skip the XML declaration
            }
            String features;
            if (!tls) {
                features = "<starttls xmlns='" + NS_TLS + "'><required/></starttls>";
            } else if (user == null) {
                features = "<mechanisms xmlns='" + NS_SASL + "'>" + (peerCertificate() != null
                        ? "<mechanism>EXTERNAL</mechanism>" : "") + "<mechanism>PLAIN</mechanism></mechanisms>";
            } else {
                features = "<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'/>";
            }
            send("<?xml version='1.0' encoding='UTF-8'?><stream:stream xmlns='jabber:client' "
                    + "xmlns:stream='http://etherx.jabber.org/streams' id='" + UUID.randomUUID() + "' from='" + DOMAIN
                    + "' version='1.0' xml:lang='en'><stream:features>" + features + "</stream:features>");
        }

        private X509Certificate peerCertificate() {
            try {
                return (X509Certificate) ((SSLSocket) socket).getSession().getPeerCertificates()[0];
            } catch (Exception e) {
                return null;
            }
        }

        private void handle(El el) throws Exception {
            if (!tls && el.is("starttls", NS_TLS)) {
                send("<proceed xmlns='" + NS_TLS + "'/>");
                SSLSocket s = (SSLSocket) ssl.getSocketFactory().createSocket(socket, null, socket.getPort(), true);
                s.setUseClientMode(false);
                s.setWantClientAuth(true);
                s.startHandshake();
                setSocket(s);
                tls = true;
                openStream();
            } else if (tls && user == null && el.is("auth", NS_SASL)) {
                user = authenticate(el.attr("mechanism"), el.text.toString().trim());
                System.out.println("[xmpp] SASL " + el.attr("mechanism") + (user == null ? " refused" : " login of " + user));
                if (user == null) {
                    send("<failure xmlns='" + NS_SASL + "'><not-authorized/></failure>");
                } else {
                    send("<success xmlns='" + NS_SASL + "'/>");
                    openStream();
                }
            } else if (el.is("iq", "jabber:client")) {
                iq(el);
            }
            // presence and messages are ignored
        }

        /** The user name for a good SASL EXTERNAL or PLAIN exchange, else null. */
        private String authenticate(String mechanism, String text) throws Exception {
            String data = text.equals("=") ? "" : new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
            if ("EXTERNAL".equals(mechanism)) {
                X509Certificate cert = peerCertificate();
                if (cert == null) {
                    return null;
                }
                if (!data.isEmpty()) {
                    return data;
                }
                for (Rdn rdn : new LdapName(cert.getSubjectX500Principal().getName()).getRdns()) {
                    if (rdn.getType().equalsIgnoreCase("CN")) {
                        return rdn.getValue().toString();
                    }
                }
            } else if ("PLAIN".equals(mechanism)) {
                String[] p = data.split("\0", -1);
                if (p.length == 3 && plainPasswordCheck.test(p[1], p[2])) {
                    return p[1];
                }
            }
            return null;
        }

        /**
         * Every iq is answered here, whatever its to address. Message and presence stanzas are
         * dropped in handle. An XMPP server under RFC 6120 routes stanzas addressed to another
         * connected client, but here no stanza passes from one client to another.
         */
        private void iq(El iq) {
            String type = iq.attr("type");
            if ("result".equals(type) || "error".equals(type)) {
                return;
            }
            El child = iq.children.isEmpty() ? null : iq.children.get(0);
            String head = "<iq id='" + esc(iq.attr("id")) + "' to='" + esc(iq.attr("from") != null ? iq.attr("from") : jid)
                    + "' from='" + esc(iq.attr("to") != null ? iq.attr("to") : DOMAIN) + "' type=";
            if (user == null || child == null) {
                send(head + "'error'>" + error("not-authorized", null) + "</iq>");
            } else if (child.is("bind", "urn:ietf:params:xml:ns:xmpp-bind")) {
                El res = child.child("resource");
                jid = user + "@" + DOMAIN + "/" + (res != null ? res.text.toString().trim() : UUID.randomUUID());
                send("<iq id='" + esc(iq.attr("id")) + "' type='result'><bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'>"
                        + "<jid>" + esc(jid) + "</jid></bind></iq>");
            } else if (child.is("ping", "urn:xmpp:ping")) {
                send("<iq id='" + esc(iq.attr("id")) + "' type='result'/>");
            } else if (child.is("query", "jabber:iq:roster")) {
                // Smack asks for the roster after login: an empty one
                send("<iq id='" + esc(iq.attr("id")) + "' type='result'><query xmlns='jabber:iq:roster'/></iq>");
            } else if (child.is("grid", "xgrid") && "request".equals(child.attr("type")) && child.msg != null) {
                try {
                    String resp = grid.answer(iq.attr("to"), child.msg, this);
                    send(head + "'result'><grid xmlns='xgrid' type='response'>" + resp + "</grid></iq>");
                } catch (Exception e) {
                    System.out.println("[xmpp] grid request to " + iq.attr("to") + " refused: " + e);
                    send(head + "'error'>" + error("bad-request", e.getMessage()) + "</iq>");
                }
            } else {
                send(head + "'error'>" + error("feature-not-implemented", null) + "</iq>");
            }
        }
    }

    static String error(String condition, String text) {
        return "<error type='cancel'><" + condition + " xmlns='" + NS_STANZAS + "'/>" + (text == null ? ""
                : "<text xmlns='" + NS_STANZAS + "' xml:lang='en'>" + esc(text) + "</text>") + "</error>";
    }
}
