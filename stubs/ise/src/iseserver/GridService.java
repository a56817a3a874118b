// The ISE server's stand-in, for tests and runs by hand: the pxGrid 1 grid controller and SessionDirectory
// publisher behind the XMPP side, speaking the project's own JAXB model classes.
package iseserver;

import com.cisco.pxgrid.internal.Grid;
import com.cisco.pxgrid.internal.GridJAXBContext;
import com.cisco.pxgrid.model.core.BaseMsg;
import com.cisco.pxgrid.model.core.CapabilityPublisherInfo;
import com.cisco.pxgrid.model.core.CapabilityReference;
import com.cisco.pxgrid.model.core.ConnectRequest;
import com.cisco.pxgrid.model.core.ConnectResponse;
import com.cisco.pxgrid.model.core.GetAccessSecretRequest;
import com.cisco.pxgrid.model.core.GetAccessSecretResponse;
import com.cisco.pxgrid.model.core.GetAllPublishersRequest;
import com.cisco.pxgrid.model.core.GetAllPublishersResponse;
import com.cisco.pxgrid.model.core.IPInterfaceIdentifier;
import com.cisco.pxgrid.model.core.LookupServiceRequest;
import com.cisco.pxgrid.model.core.LookupServiceResponse;
import com.cisco.pxgrid.model.core.NodeState;
import com.cisco.pxgrid.model.core.ServiceType;
import com.cisco.pxgrid.model.core.SubscribeRequest;
import com.cisco.pxgrid.model.core.SubscribeResponse;
import com.cisco.pxgrid.model.identity.GetActiveSessionByIPAddressRequest;
import com.cisco.pxgrid.model.identity.GetActiveSessionByIPAddressResponse;
import com.cisco.pxgrid.model.identity.GetSessionDirectoryHostnamesRequest;
import com.cisco.pxgrid.model.identity.GetSessionDirectoryHostnamesResponse;
import com.cisco.pxgrid.model.identity.SessionNotification;

import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.UUID;

/**
 * Answers grid requests. The model classes hold only the accessors the program calls, so the fields this
 * server side fills or reads without an accessor are reached by reflection.
 */
class GridService {
    static final String PUBLISHER = "ise-mnt@xgrid.cisco.com/ise";
    static final String TOPIC = "SessionDirectory";
    static final String SESSION_SERVICE = "com.cisco.ise.session";

    private final SessionStore store;
    private final String controllerVersion;

    GridService(SessionStore store, String controllerVersion) {
        this.store = store;
        this.controllerVersion = controllerVersion;
    }

    /** The response XML to a grid request sent to the JID 'to'; throws for anything this stand-in does not serve. */
    String answer(String to, Object request, XmppServer.Conn conn) throws Exception {
        if (request instanceof Exception) {
            throw (Exception) request;
        }
        BaseMsg req = (BaseMsg) request;
        BaseMsg resp;
        if (Grid.CONTROLLER_JID.equals(to)) {
            resp = controller(req, conn);
        } else if (PUBLISHER.equals(to)) {
            resp = publisher(req);
        } else {
            throw new Exception("no such node: " + to);
        }
        StringWriter w = new StringWriter();
        GridJAXBContext.getInstance().marshal(resp, w);
        return w.toString();
    }

    private BaseMsg controller(BaseMsg req, XmppServer.Conn conn) throws Exception {
        if (req instanceof ConnectRequest) {
            // Every ConnectRequest is answered ENABLED at once, whoever asks; a real ISE
            // controller can answer PENDING for a client not yet approved.
            ConnectResponse resp = set(new ConnectResponse(), "nodeState", NodeState.ENABLED);
            return set(resp, "controllerVersion", controllerVersion);
        }
        if (req instanceof GetAllPublishersRequest) {
            CapabilityPublisherInfo info = set(new CapabilityPublisherInfo(), "capabilityRef", ref(TOPIC));
            info.getPublisherJIDs().add(PUBLISHER);
            GetAllPublishersResponse resp = new GetAllPublishersResponse();
            resp.getPublisherInfos().add(info);
            return resp;
        }
        if (req instanceof SubscribeRequest) {
            SubscribeRequest sub = (SubscribeRequest) req;
            String name = sub.getCapabilityRef() != null ? sub.getCapabilityRef().getName() : sub.getCapability().getName();
            SubscribeResponse resp = new SubscribeResponse();
            resp.setTopicName(name);
            if (TOPIC.equals(name)) {
                resp.getXmppDetails().add(PUBLISHER);
                conn.subscribed = true;
            }
            return resp;
        }
        if (req instanceof LookupServiceRequest) {
            LookupServiceResponse resp = new LookupServiceResponse();
            if (SESSION_SERVICE.equals(get(req, "service"))) {
                ServiceType service = set(set(new ServiceType(), "name", SESSION_SERVICE), "node", "ise-mnt");
                // The session service's REST base is always on the local machine here, where a
                // real ISE names its own node.
                resp.getServices().add(set(service, "context", "{\"restBaseURL\":\"https://localhost:8910/pxgrid/mnt/sd\"}"));
            }
            return resp;
        }
        if (req instanceof GetAccessSecretRequest) {
            return set(new GetAccessSecretResponse(), "secret", UUID.randomUUID().toString());
        }
        throw new Exception("the grid controller does not serve " + req.getClass().getSimpleName());
    }

    private BaseMsg publisher(BaseMsg req) throws Exception {
        if (req instanceof GetSessionDirectoryHostnamesRequest) {
            GetSessionDirectoryHostnamesResponse resp = new GetSessionDirectoryHostnamesResponse();
            resp.getHostnames().add("localhost");
            return resp;
        }
        if (req instanceof GetActiveSessionByIPAddressRequest) {
            SessionStore.Entry e = store.findByIp(((IPInterfaceIdentifier) get(req, "ipInterface")).getIpAddress());
            return set(new GetActiveSessionByIPAddressResponse(), "session", e == null ? null : IseServer.toPxgrid1(e));
        }
        throw new Exception("SessionDirectory does not serve " + req.getClass().getSimpleName());
    }

    /** The grid element of a pubsub item carrying this session. */
    String notification(SessionStore.Entry e) {
        SessionNotification notf = new SessionNotification();
        notf.getSessions().add(IseServer.toPxgrid1(e));
        StringWriter w = new StringWriter();
        w.write("<grid xmlns='xgrid' type='notification'>");
        try {
            GridJAXBContext.getInstance().marshal(notf, w);
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
        w.write("</grid>");
        return w.toString();
    }

    private static CapabilityReference ref(String name) {
        CapabilityReference r = new CapabilityReference();
        r.setName(name);
        return r;
    }

    private static <T> T set(T o, String field, Object value) throws Exception {
        Field f = o.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(o, value);
        return o;
    }

    private static Object get(Object o, String field) throws Exception {
        Field f = o.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(o);
    }
}
