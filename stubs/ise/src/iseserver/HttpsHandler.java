// The ISE server's stand-in, for tests and runs by hand: its HTTPS side (pxGrid 2 control, session REST, pxGrid 1 account and bulk download).
package iseserver;

import com.cisco.pxgrid.internal.GridJAXBContext;
import com.cisco.pxgrid.model.core.TimeWindow;
import com.cisco.pxgrid.model.identity.GetSessionListByTimeRequest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.StringReader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.util.List;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.handler.AbstractHandler;

public class HttpsHandler extends AbstractHandler {
    static final String SESSION_SERVICE = "com.cisco.ise.session";
    static final String PUBSUB_SERVICE = "com.cisco.ise.pubsub";
    static final String PUBSUB_PATH = "/pxgrid/ise/pubsub";
    static final String MNT_PATH = "/pxgrid/mnt/sd";
    private static final String IDENTITY_NS = "http://www.cisco.com/pxgrid/identity";

    private final IseServer ise;
    private final Gson gson = new Gson();

    public HttpsHandler(IseServer ise) {
        this.ise = ise;
    }

    @Override
    public void handle(String target, Request base, HttpServletRequest req, HttpServletResponse resp) throws IOException {
        base.setHandled(true);
        String body = new String(req.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        System.out.println("[https] " + req.getMethod() + " " + target + " " + body);
        JsonObject in = body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        JsonObject out = new JsonObject();
        String host = req.getServerName();
        switch (target) {
            case "/pxgrid/control/version":
                resp.setStatus(ise.pxgridVersion == 2 ? 200 : 401);
                return;
            // AccountActivate, ServiceLookup and AccessSecret here ignore the Authorization
            // header. ISE requires HTTP Basic authentication on them, with the node name and the
            // password that AccountCreate issued. AccountActivate here always answers ENABLED,
            // while ISE answers PENDING for an account still awaiting approval and DISABLED for a
            // disabled one.
            case "/pxgrid/control/AccountActivate":
                out.addProperty("accountState", "ENABLED");
                out.addProperty("version", ise.controllerVersion);
                break;
            case "/pxgrid/control/ServiceLookup":
                out.add("services", lookup(in.get("name").getAsString(), host));
                break;
            // The request's peerNodeName is not read, and each call adds a new random secret. ISE
            // ties the secret to the pair of the caller and the named peer, so both nodes of that
            // pair get the same one.
            case "/pxgrid/control/AccessSecret":
                String secret = UUID.randomUUID().toString();
                ise.secrets.add(secret);
                out.addProperty("secret", secret);
                break;
            // A node name that already has an account is given a fresh password, which replaces
            // the old one in the account map, so the old password no longer passes checkPassword.
            // ISE refuses AccountCreate for an existing node name with 409.
            case "/pxgrid/control/AccountCreate":
                String node = in.get("nodeName").getAsString();
                out.addProperty("nodeName", node);
                out.addProperty("userName", node);
                out.addProperty("password", ise.newAccount(node));
                break;
            case "/pxgrid/api/AccountCreate":
                if (ise.hasAccount(in.get("userName").getAsString())) {
                    resp.setStatus(409); // the name has an account already
                    return;
                }
                out.addProperty("password", ise.newAccount(in.get("userName").getAsString()));
                break;
            case MNT_PATH + "/getSessions":
            case MNT_PATH + "/getSessionByIpAddress":
                if (!ise.hasSecret(req.getHeader("Authorization"))) {
                    resp.setStatus(401);
                    return;
                }
                if (target.endsWith("/getSessions")) {
                    long since = in.has("startTimestamp") ? OffsetDateTime.parse(in.get("startTimestamp").getAsString()).toInstant().toEpochMilli() : 0;
                    out.add("sessions", gson.toJsonTree(ise.store.findAll(since)));
                    break;
                }
                SessionStore.Entry found = ise.store.findByIp(in.get("ipAddress").getAsString());
                if (found == null) {
                    resp.setStatus(204);
                    return;
                }
                out = gson.toJsonTree(found).getAsJsonObject();
                break;
            case MNT_PATH + "/getSessionListByTime":
                bulkDownload(body, resp);
                return;
            default:
                resp.setStatus(404);
                return;
        }
        resp.setContentType("application/json");
        resp.getOutputStream().write(out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonArray lookup(String name, String host) {
        JsonArray services = new JsonArray();
        JsonObject service = new JsonObject();
        JsonObject props = new JsonObject();
        String base = "://" + host + ":" + IseServer.HTTPS_PORT;
        if (SESSION_SERVICE.equals(name)) {
            props.addProperty("restBaseUrl", "https" + base + MNT_PATH);
            props.addProperty("wsPubsubService", PUBSUB_SERVICE);
            props.addProperty("sessionTopic", IseServer.SESSION_TOPIC);
        } else if (PUBSUB_SERVICE.equals(name)) {
            props.addProperty("wsUrl", "wss" + base + PUBSUB_PATH);
        } else {
            return services;
        }
        service.addProperty("name", name);
        service.addProperty("nodeName", "ise-standin-" + name.substring(name.lastIndexOf('.') + 1));
        service.add("properties", props);
        services.add(service);
        return services;
    }

    /** pxGrid 1: the data file's sessions in the request's time window, each a Session at depth 3. */
    private void bulkDownload(String body, HttpServletResponse resp) throws IOException {
        try {
            GetSessionListByTimeRequest request = (GetSessionListByTimeRequest) GridJAXBContext.getInstance().unmarshal(new StringReader(body));
            TimeWindow window = request.getTimeWindow();
            long begin = window != null && window.getBegin() != null ? window.getBegin().getTimeInMillis() : 0;
            long end = window != null && window.getEnd() != null ? window.getEnd().getTimeInMillis() : Long.MAX_VALUE;
            List<SessionStore.Entry> sessions = ise.store.findAll(begin, end);
            resp.setContentType("application/xml;charset=UTF-8");
            Writer w = resp.getWriter();
            w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?><ns:getSessionListByTimeResponse xmlns:ns=\"" + IDENTITY_NS + "\"><ns:sessions>");
            for (SessionStore.Entry e : sessions) {
                GridJAXBContext.getInstance().marshal("session", IseServer.toPxgrid1(e), w);
            }
            w.write("</ns:sessions></ns:getSessionListByTimeResponse>");
        } catch (Exception e) {
            System.out.println("[https] bulk download failed: " + e);
            resp.setStatus(500);
        }
    }
}
