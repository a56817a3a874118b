/*
 * Checks StompFrame.parse on a MESSAGE frame and on a SUBSCRIBE frame that a StompSubscription
 * writes. It also checks that a truncated frame is refused.
 */
package com.velrino.ISE.GatheringManager;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;

import org.junit.Test;

public class StompFrameTest {
    private static final String BODY = "{\"sessions\":[{\"userName\":\"alice\",\"ipAddresses\":[\"10.0.0.5\"]}]}";
    /**
     * content-length uses BODY.length(), which equals the UTF-8 byte count only because BODY is
     * ASCII; the frame ends in a NUL.
     */
    private static final String MESSAGE = "MESSAGE\ndestination:/topic/com.cisco.ise.session\n"
            + "message-id:7\nsubscription:sub-1\ncontent-length:" + BODY.length() + "\n\n" + BODY + "\0";

    private static StompFrame parse(String frame) throws Exception {
        return StompFrame.parse(new ByteArrayInputStream(frame.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void parsesMessage() throws Exception {
        StompFrame frame = parse(MESSAGE);
        assertEquals(StompFrame.Command.MESSAGE, frame.getCommand());
        assertEquals("/topic/com.cisco.ise.session", frame.getHeader("destination"));
        assertEquals("sub-1", frame.getHeader("subscription"));
        assertEquals(BODY, new String(frame.getContent(), StandardCharsets.UTF_8));
    }

    @Test
    public void subscribeFrameCarriesTopicAndId() throws Exception {
        StompSubscription subscription = new StompSubscription("/topic/com.cisco.ise.session", null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        subscription.getSubscribeMessage().write(out);
        StompFrame frame = StompFrame.parse(new ByteArrayInputStream(out.toByteArray()));
        assertEquals(StompFrame.Command.SUBSCRIBE, frame.getCommand());
        assertEquals("/topic/com.cisco.ise.session", frame.getHeader("destination"));
        // The id the subscription generates must reach the frame's id header.
        assertEquals(subscription.getId(), frame.getHeader("id"));
    }

    @Test(expected = ParseException.class)
    public void refusesTruncatedFrame() throws Exception {
        // Cutting 10 characters removes the NUL and the body's end, so fewer bytes follow than
        // content-length announces.
        parse(MESSAGE.substring(0, MESSAGE.length() - 10));
    }
}
