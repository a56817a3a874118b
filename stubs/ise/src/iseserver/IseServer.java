// The ISE server's stand-in, for tests and runs by hand: starts its HTTPS/WebSocket side and its XMPP side.
package iseserver;

import com.cisco.pxgrid.model.core.IPInterfaceIdentifier;
import com.cisco.pxgrid.model.net.Interface;
import com.cisco.pxgrid.model.net.Session;
import com.cisco.pxgrid.model.net.SessionState;
import com.cisco.pxgrid.model.net.User;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.security.KeyStore;
import java.util.Base64;
import java.util.Calendar;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.ssl.SslContextFactory;
import org.eclipse.jetty.websocket.server.WebSocketHandler;
import org.eclipse.jetty.websocket.servlet.WebSocketServletFactory;

/**
 * Usage: IseServer DATA_FILE [-v 1|2] [-c CONTROLLER_VERSION] [-k CERT_DIR]
 * stdin: "push AUDIT_SESSION_ID" sends that session of the data file (login or logout as its state says), "quit" stops;
 * at the end of stdin it serves on until killed.
 */
public class IseServer {
    public static final String HOST = "127.0.0.1";
    public static final int HTTPS_PORT = 8910;
    public static final int BULK_PORT = 443;
    public static final int XMPP_PORT = 5222;
    /** Password of server.jks, as make-certs.sh sets it. */
    public static final String SERVER_STORE_PASSWORD = "serverpass";
    static final String SESSION_TOPIC = "/topic/com.cisco.ise.session";

    final SessionStore store;
    final int pxgridVersion;
    final String controllerVersion;
    private final String certDir;
    private final Map<String, String> accounts = new ConcurrentHashMap<>();
    final Set<String> secrets = ConcurrentHashMap.newKeySet();
    private final Set<PubsubSocket> sockets = ConcurrentHashMap.newKeySet();
    private Server jetty;
    private XmppServer xmpp;

    /** pxgridVersion 2: /pxgrid/control/version answers 200, 1: 401. controllerVersion is what AccountActivate and the XMPP controller report. */
    public IseServer(String dataFile, int pxgridVersion, String controllerVersion, String certDir) {
        this.store = new SessionStore(dataFile);
        this.pxgridVersion = pxgridVersion;
        this.controllerVersion = controllerVersion;
        this.certDir = certDir;
        store.addPushListener(session -> {
            for (PubsubSocket s : sockets) {
                try {
                    s.push(SESSION_TOPIC, session);
                } catch (Exception e) {
                    System.out.println("[pubsub] push failed: " + e);
                }
            }
        });
    }

    public void start() throws Exception {
        SSLContext ssl = sslContext();
        jetty = new Server();
        for (int port : new int[] {HTTPS_PORT, BULK_PORT}) {
            SslContextFactory.Server tls = new SslContextFactory.Server();
            tls.setSslContext(ssl);
            tls.setWantClientAuth(true);
            ServerConnector connector = new ServerConnector(jetty, tls);
            connector.setHost(HOST);
            connector.setPort(port);
            jetty.addConnector(connector);
        }
        WebSocketHandler ws = new WebSocketHandler() {
            @Override
            public void configure(WebSocketServletFactory factory) {
                factory.setCreator((req, resp) -> {
                    if (!HttpsHandler.PUBSUB_PATH.equals(req.getRequestURI().getPath()) || !hasSecret(req.getHeader("Authorization"))) {
                        try {
                            resp.sendForbidden("no pubsub here or bad secret");
                        } catch (Exception e) {
                            System.out.println("[pubsub] " + e);
                        }
                        return null;
                    }
                    if (req.getSubProtocols().contains("xsCrossfire")) {
                        resp.setAcceptedSubProtocol("xsCrossfire");
                    }
                    return new PubsubSocket(sockets);
                });
            }
        };
        ws.setHandler(new HttpsHandler(this));
        jetty.setHandler(ws);
        try {
            jetty.start();
            XmppServer x = new XmppServer(XMPP_PORT, store, ssl, controllerVersion, this::checkPassword);
            x.start();
            xmpp = x;
        } catch (Exception e) {
            stop();
            throw e;
        }
        System.out.println("[ise] started: pxGrid " + pxgridVersion + ", controller " + controllerVersion + ", certificates " + certDir);
    }

    public void stop() throws Exception {
        if (xmpp != null) {
            xmpp.stop();
            xmpp = null;
        }
        if (jetty != null) {
            jetty.stop();
            jetty = null;
        }
    }

    public SessionStore getStore() {
        return store;
    }

    /** True for a user and password handed out by an AccountCreate (the XMPP side's SASL PLAIN). */
    public boolean checkPassword(String user, String password) {
        return password != null && password.equals(accounts.get(user));
    }

    boolean hasAccount(String user) {
        return accounts.containsKey(user);
    }

    String newAccount(String user) {
        String password = UUID.randomUUID().toString();
        accounts.put(user, password);
        return password;
    }

    /** True when a Basic authorization header carries a secret that AccessSecret handed out. */
    boolean hasSecret(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return false;
        }
        String userSecret = new String(Base64.getDecoder().decode(authorization.substring(6).trim()));
        // Only the part after the first colon is checked, so any user name is accepted with a
        // secret that was handed out. ISE checks the secret against the node name it was issued
        // to.
        return secrets.contains(userSecret.substring(userSecret.indexOf(':') + 1));
    }

    /** server.jks holds the server key and the CA it trusts client certificates from. */
    private SSLContext sslContext() throws Exception {
        KeyStore ks = KeyStore.getInstance("JKS");
        try (FileInputStream in = new FileInputStream(certDir + "/server.jks")) {
            ks.load(in, SERVER_STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, SERVER_STORE_PASSWORD.toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        return ssl;
    }

    /** The pxGrid 1 form of a data-file session. */
    public static Session toPxgrid1(SessionStore.Entry e) {
        Session s = new Session();
        s.setGid(e.auditSessionId);
        s.setState(SessionState.valueOf(e.state));
        User user = new User();
        user.setName(e.userName);
        user.setADUserDNSDomain(e.adUserDomainName);
        user.setADHostDNSDomain(e.adHostDNSDomain);
        s.setUser(user);
        Interface intf = new Interface();
        for (String ip : e.ipAddresses) {
            IPInterfaceIdentifier id = new IPInterfaceIdentifier();
            id.setIpAddress(ip);
            intf.getIpIntfIDs().add(id);
        }
        s.setInterface(intf);
        s.setSecurityGroup(e.ctsSecurityGroup);
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(e.time());
        s.setLastUpdateTime(time);
        return s;
    }

    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.out.println("usage: IseServer DATA_FILE [-v 1|2] [-c CONTROLLER_VERSION] [-k CERT_DIR]");
            return;
        }
        int version = 2;
        String controller = null;
        String certs = "stubs/ise/certs";
        for (int i = 1; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "-v": version = Integer.parseInt(args[i + 1]); break;
                case "-c": controller = args[i + 1]; break;
                case "-k": certs = args[i + 1]; break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        IseServer ise = new IseServer(args[0], version, controller != null ? controller : version == 2 ? "2.0" : "1.0.3.9", certs);
        ise.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            String[] words = line.trim().split("\\s+");
            if (words.length == 2 && words[0].equals("push")) {
                System.out.println(ise.store.push(words[1]) ? "[ise] pushed " + words[1] : "[ise] no session " + words[1] + " in the data file");
            } else if (!line.trim().isEmpty()) {
                System.out.println("[ise] commands: push AUDIT_SESSION_ID | quit");
            }
        }
        if (line == null) {
            ise.jetty.join(); // no more commands: serve until killed
        }
        ise.stop();
    }
}
