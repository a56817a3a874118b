/*
 * Holds one STOMP frame and converts it to and from bytes. write sends a frame built with the
 * setters. parse reads exactly one frame and leaves the stream just after its NUL, so repeated
 * calls read successive frames. Header text is UTF-8, and body bytes pass through unchanged. Any
 * frame that parse cannot read whole ends in a ParseException.
 */
package com.velrino.ISE.GatheringManager;

import com.velrino.ISE.Logging.CPLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A STOMP 1.2 frame: command line, header lines "name:value", a blank line, the body and a NUL
 * byte. Header values are not escaped, and the body ends at the first NUL (content-length is not
 * used).
 */
public class StompFrame {
    private static final String CN = "StompFrame";

    public enum Command { CONNECT, CONNECTED, SUBSCRIBE, MESSAGE, RECEIPT, ERROR, DISCONNECT }

    /**
     * Null until it is set; write needs it, since it calls command.name().
     */
    private Command command;
    private final Map<String, String> headers = new LinkedHashMap<>();
    /**
     * Empty by default, so a frame without a body is written as its headers, a blank line and the
     * NUL.
     */
    private byte[] content = new byte[0];

    public Command getCommand() {
        return command;
    }

    public void setCommand(Command command) {
        this.command = command;
    }

    public String getHeader(String name) {
        return headers.get(name);
    }

    /**
     * A repeated name replaces the old value but keeps its first position, since the map keeps
     * insertion order.
     */
    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public void write(OutputStream out) throws IOException {
        String FN = "write";
        CPLogger.cpLog(CN, FN, 0);
        StringBuilder sb = new StringBuilder(command.name()).append('\n');
        for (Map.Entry<String, String> header : headers.entrySet()) {
            sb.append(header.getKey()).append(':').append(header.getValue()).append('\n');
        }
        sb.append('\n');
        out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
        out.write(content);
        out.write(0);
        out.flush();
        CPLogger.cpLog(CN, FN, 1);
    }

    public static StompFrame parse(InputStream in) throws IOException, ParseException {
        String FN = "parse";
        CPLogger.cpLog(CN, FN, 0);
        StompFrame frame = new StompFrame();
        String line = readLine(in);
        try {
            // valueOf matches the exact upper-case name, so a lower-case command or an empty first
            // line ends in a ParseException.
            frame.command = Command.valueOf(line);
        } catch (IllegalArgumentException e) {
            throw new ParseException("unknown STOMP command: " + line, 0);
        }
        while (!(line = readLine(in)).isEmpty()) {
            // The line is split at the first colon, so "a:b:c" gives the name "a" and the value
            // "b:c".
            int colon = line.indexOf(':');
            if (colon < 0) {
                throw new ParseException("bad STOMP header: " + line, 0);
            }
            // STOMP 1.2: of repeated headers, the first one counts.
            frame.headers.putIfAbsent(line.substring(0, colon), line.substring(colon + 1));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        int b;
        // The body runs to the first zero byte, so a body that contains one is cut there and the
        // rest stays in the stream.
        while ((b = in.read()) != 0) {
            if (b < 0) {
                throw new ParseException("STOMP frame ends before its NUL byte", body.size());
            }
            body.write(b);
        }
        frame.content = body.toByteArray();
        CPLogger.cpLog(CN, FN, 1);
        return frame;
    }

    /** Reads one line ended by LF or CRLF, without the line end. */
    private static String readLine(InputStream in) throws IOException, ParseException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != '\n') {
            if (b < 0) {
                throw new ParseException("STOMP frame ends inside its header", line.size());
            }
            line.write(b);
        }
        String s = new String(line.toByteArray(), StandardCharsets.UTF_8);
        // Drops the CR of a CRLF ending; the bytes are decoded as UTF-8 before this check.
        return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
    }
}
