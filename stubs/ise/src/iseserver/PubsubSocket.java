// The ISE server's stand-in, for tests and runs by hand: the pxGrid 2 pubsub WebSocket, speaking STOMP.
package iseserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velrino.ISE.GatheringManager.StompFrame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.api.WebSocketAdapter;

public class PubsubSocket extends WebSocketAdapter {
    private static final AtomicLong messageIds = new AtomicLong();

    private final Set<PubsubSocket> open;
    /** subscription id -> destination */
    private final Map<String, String> subscriptions = new ConcurrentHashMap<>();

    public PubsubSocket(Set<PubsubSocket> open) {
        this.open = open;
    }

    @Override
    public void onWebSocketConnect(Session sess) {
        super.onWebSocketConnect(sess);
        open.add(this);
    }

    @Override
    public void onWebSocketClose(int statusCode, String reason) {
        open.remove(this);
        super.onWebSocketClose(statusCode, reason);
    }

    @Override
    public void onWebSocketText(String message) {
        byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
        onWebSocketBinary(bytes, 0, bytes.length);
    }

    @Override
    public void onWebSocketBinary(byte[] payload, int offset, int len) {
        try {
            StompFrame in = StompFrame.parse(new ByteArrayInputStream(payload, offset, len));
            System.out.println("[pubsub] " + in.getCommand() + " " + (in.getHeader("destination") != null ? in.getHeader("destination") : ""));
            switch (in.getCommand()) {
                case CONNECT:
                    send(StompFrame.Command.CONNECTED, "", "version", "1.2");
                    break;
                case SUBSCRIBE:
                    // A receipt header on SUBSCRIBE gets no RECEIPT frame here, although STOMP 1.2
                    // has the server acknowledge any client frame that asks for one.
                    subscriptions.put(in.getHeader("id"), in.getHeader("destination"));
                    break;
                case DISCONNECT:
                    if (in.getHeader("receipt") != null) {
                        send(StompFrame.Command.RECEIPT, "", "receipt-id", in.getHeader("receipt"));
                    }
                    getSession().close();
                    break;
                // Valid STOMP frames such as UNSUBSCRIBE, SEND, ACK and BEGIN end up here and get
                // an ERROR frame. An UNSUBSCRIBE therefore leaves its subscription in place, and
                // later pushes still reach it.
                default:
                    send(StompFrame.Command.ERROR, "", "message", "unexpected " + in.getCommand());
            }
        } catch (Exception e) {
            System.out.println("[pubsub] bad frame: " + e);
        }
    }

    /** Sends {"sessions":[session]} to every subscription of this socket on the topic. */
    public void push(String topic, SessionStore.Entry session) throws Exception {
        JsonObject body = new JsonObject();
        body.add("sessions", new Gson().toJsonTree(new SessionStore.Entry[] {session}));
        for (Map.Entry<String, String> sub : subscriptions.entrySet()) {
            if (topic.equals(sub.getValue())) {
                send(StompFrame.Command.MESSAGE, body.toString(), "destination", topic, "subscription", sub.getKey(),
                        "message-id", String.valueOf(messageIds.incrementAndGet()), "content-type", "application/json");
            }
        }
    }

    private synchronized void send(StompFrame.Command command, String body, String... headers) throws Exception {
        StompFrame frame = new StompFrame();
        frame.setCommand(command);
        for (int i = 0; i < headers.length; i += 2) {
            frame.setHeader(headers[i], headers[i + 1]);
        }
        frame.setContent(body.getBytes(StandardCharsets.UTF_8));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.write(out);
        getRemote().sendBytes(ByteBuffer.wrap(out.toByteArray()));
    }
}
