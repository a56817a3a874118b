/*
 * Runs a STOMP client over a Jetty WebSocket. When the socket opens, it stores the session and
 * sends CONNECT with the configured host. The server's CONNECTED reply triggers a SUBSCRIBE for
 * every recorded subscription, then the listener's onConnected. Incoming text or binary frames are
 * parsed into StompFrame objects and dispatched by command, and MESSAGE frames are routed by their
 * "subscription" header to that subscription's handler. The volatile session is shared between the
 * socket callbacks and the public methods: while it is null, frames are dropped, so subscriptions
 * added before connecting are only recorded and go out on CONNECTED.
 */
package com.velrino.ISE.GatheringManager;

import com.velrino.ISE.Logging.CPLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.ParseException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.api.WebSocketAdapter;

/**
 * WebSocket class for Stomp client to pubsub server
 */
public class StompPubsubClientWebSocket extends WebSocketAdapter {
    private static final String CN = "StompPubsubClientWebSocket";
    private final String m_host;
    private volatile Session session = null;
    /**
     * Keyed by subscription id, the value the server returns in the "subscription" header of
     * MESSAGE frames. The concurrent map lets subscribe() add entries while the CONNECTED branch
     * iterates the values.
     */
    private final Map<String,StompSubscription> mapOfIdToSubscription = new ConcurrentHashMap<>();
    private final ConnectionListener m_connectionListener;

    public StompPubsubClientWebSocket(String host,
                                      ConnectionListener connectionListener,
                                      StompSubscription subscription)
    {
        m_host = host; // The server host sent in the STOMP CONNECT frame
        m_connectionListener = connectionListener;
        // The initial subscription is only recorded here; its SUBSCRIBE frame is sent when the
        // CONNECTED frame arrives.
        mapOfIdToSubscription.put(subscription.getId(), subscription);
    }

    /**
     * Send the STOMP CONNECT message to the server
     */
    public void connect() throws IOException {
        String FN = "connect";
        CPLogger.cpLog(CN,FN,"STOMP CONNECT host=" + m_host);

        // Build CONNECT message
        StompFrame message = new StompFrame();
        message.setCommand(StompFrame.Command.CONNECT);
        message.setHeader("host", m_host);


        send(message);
    }

    /**
     * Send the STOMP DISCONNECT message to the server
     */
    public void disconnect() throws IOException {
        String FN = "disconnect";

        // The listener is told before the DISCONNECT frame is built and sent, so it is notified
        // even if send() throws.
        m_connectionListener.onDisconnected();
        String receipt = "disconnect-id";

        CPLogger.cpLog(CN,FN,"STOMP DISCONNECT receipt=" + receipt);

        StompFrame message = new StompFrame();
        message.setCommand(StompFrame.Command.DISCONNECT);
        if (receipt != null) {
            message.setHeader("receipt", receipt);
        }

        // The DISCONNECT frame is written before the session is closed; with no session, both the
        // send and the close are skipped.
        send(message);
        CPLogger.cpLog(CN,FN,"closing connection");
        if (session != null) {
            session.close();
        }
    }


    /**
     * Subscribe to receive messages from PubSub server
     * @param subscription contain the subscription details like the topic name
     */
    public void subscribe(StompSubscription subscription) throws IOException {
        String FN = "subscribe";
        CPLogger.cpLog(CN,FN,"STOMP SUBSCRIBE topic=" + subscription.getTopic());
        // A subscription with an id already in the map replaces the earlier entry. It is recorded
        // even without a session, so the next CONNECTED frame replays it.
        mapOfIdToSubscription.put(subscription.getId(),subscription);
        if (session != null) {
            StompFrame message = subscription.getSubscribeMessage();
            send(message);
        }
    }

    /**
     * Blocking send of a message to the WebSocket connection
     *
     * @param message message to send
     * @throws IOException IO problems
     */
    private void send(StompFrame message) throws IOException {
        String FN = "send";
        CPLogger.cpLog(CN,FN,0);
        // With no session, the frame is dropped without an error.
        if (session != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The frame is serialized into a byte array and sent as one binary WebSocket message;
            // sendBytes blocks until it is written.
            message.write(baos);
            session.getRemote().sendBytes(ByteBuffer.wrap(baos.toByteArray()));
        }
    }

    /**
     * Process the STOMP frame
     * @param stomp deserialized STOMP frame
     */
    private void onStompMessage(StompFrame stomp) throws IOException {
        String FN = "onStompMessage";
        String id, receiptId, version;
        StompSubscription.Handler handler;

        switch (stomp.getCommand()) {
            case CONNECTED:
                version = stomp.getHeader("version");
                CPLogger.cpLog(CN,FN,"STOMP CONNECTED version=" + version);
                // Every recorded subscription is sent again on each CONNECTED, which covers those
                // added before the connection existed.
                for (StompSubscription subscription: mapOfIdToSubscription.values()) {
                    StompFrame message = subscription.getSubscribeMessage();
                    send(message);
                }
                m_connectionListener.onConnected();
                break;

            case RECEIPT:
                // Will be called only if "receipt" header was set for the DISCONNECT message
                receiptId = stomp.getHeader("receipt-id");
                CPLogger.cpLog(CN,FN,"STOMP RECEIPT id=" + receiptId);
                break;

            case MESSAGE:
                CPLogger.cpLog(CN,FN,"STOMP MESSAGE");
                id = stomp.getHeader("subscription");
                // The frame's "subscription" header selects the recorded subscription whose
                // handler receives the whole frame.
                StompSubscription subscription = mapOfIdToSubscription.get(id);
                handler = subscription.getHandler();
                // A subscription without a handler accepts the message but does nothing with it.
                if (handler != null) {
                    handler.onChange(stomp);
                }
                break;

            case ERROR:
                CPLogger.cpLog(CN,FN,"STOMP ERROR stomp=" + stomp);
                // An ERROR frame only notifies the listener; the WebSocket session itself stays
                // open here.
                m_connectionListener.onDisconnected();
                break;
        }
    }

    @Override
    public void onWebSocketText(String message) {
        String FN = "onWebSocketText";
        CPLogger.cpLog(CN,FN,0);

        super.onWebSocketText(message);
        CPLogger.cpLog(CN,FN,"Received TEXT message: " + message);
        try {
            // The text is turned into bytes with the platform default charset before it is parsed
            // as a STOMP frame.
            StompFrame stomp = StompFrame.parse(new ByteArrayInputStream(message.getBytes()));
            onStompMessage(stomp);
        } catch (IOException | ParseException e) {
            CPLogger.cpLog(CN,FN,"Exception:" + e);
        }
    }

    @Override
    public void onWebSocketBinary(byte[] data, int offset, int length) {
        String FN = "onWebSocketBinary";
        CPLogger.cpLog(CN,FN,0);

        super.onWebSocketBinary(data, offset, length);
        try {
            // Parsing reads the data array from its start; offset and length go only to the
            // superclass call.
            StompFrame stomp = StompFrame.parse(new ByteArrayInputStream(data));
            onStompMessage(stomp);
        } catch (IOException | ParseException e) {
            CPLogger.cpLog(CN,FN,"Exception:" + e);
        }
    }

    @Override
    public void onWebSocketConnect(Session session) {
        String FN = "onWebSocketConnect";
        super.onWebSocketConnect(session);
        CPLogger.cpLog(CN,FN,"Socket Connected: " + session);
        // The session must be stored before connect(), because send() drops frames while the
        // session is null.
        this.session = session;
        try {
            connect();
        } catch (Exception e) {
            CPLogger.cpLog(CN,FN,"Exception:" + e);
            e.printStackTrace();
        }
    }

    @Override
    public void onWebSocketClose(int statusCode, String reason) {
        String FN = "onWebSocketClose";
        super.onWebSocketClose(statusCode, reason);
        CPLogger.cpLog(CN,FN,"WebSocket onClose. closeReason code=" + statusCode + ". reason: " + reason);
        m_connectionListener.onDisconnected();
        // Clearing the session turns later sends into no-ops until the next onWebSocketConnect.
        session = null;
    }

    @Override
    public void onWebSocketError(Throwable cause) {
        String FN = "onWebSocketError";
        super.onWebSocketError(cause);
        CPLogger.cpLog(CN,FN,"WebSocket onError thr=" + cause.getMessage());
        m_connectionListener.onDisconnected();
        session = null;
    }
}
