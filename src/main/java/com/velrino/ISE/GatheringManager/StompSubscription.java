package com.velrino.ISE.GatheringManager;

import com.velrino.ISE.Logging.CPLogger;

import java.util.UUID;

/**
 * A subscription to a pubsub topic. Its id is unique; the server names it in the "subscription"
 * header of each MESSAGE it sends for the topic.
 */
public class StompSubscription {
    private static final String CN = "StompSubscription";

    public interface Handler {
        void onChange(StompFrame message);
    }

    private final String id = UUID.randomUUID().toString();
    private final String topic;
    private final Handler handler;

    public StompSubscription(String topic, Handler handler) {
        this.topic = topic;
        this.handler = handler;
    }

    public String getId() {
        return id;
    }

    public String getTopic() {
        return topic;
    }

    public Handler getHandler() {
        return handler;
    }

    public StompFrame getSubscribeMessage() {
        String FN = "getSubscribeMessage";
        CPLogger.cpLog(CN, FN, 0);
        StompFrame message = new StompFrame();
        message.setCommand(StompFrame.Command.SUBSCRIBE);
        message.setHeader("destination", topic);
        message.setHeader("id", id);
        CPLogger.cpLog(CN, FN, 1);
        return message;
    }
}
