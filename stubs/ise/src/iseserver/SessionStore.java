// The ISE server's stand-in, for tests and runs by hand: the sessions it serves, read from the tester's data file.
package iseserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Reads the data file {"sessions":[{...}]} anew on each call; field names are those of the pxGrid 2 JSON session. */
public class SessionStore {

    public static class Entry {
        public String userName;
        public String adHostDNSDomain;
        public String[] ipAddresses;
        public String adUserDomainName;
        public String adHostDomainName;
        public String state;
        public String ctsSecurityGroup;
        public String timestamp;
        public String auditSessionId;
        public String isMachineAuthentication;
        public String postureStatus;

        public long time() {
            return OffsetDateTime.parse(timestamp).toInstant().toEpochMilli();
        }
    }

    public interface PushListener {
        void onPush(Entry session);
    }

    private static class FileData {
        Entry[] sessions;
    }

    private final String path;
    private final List<PushListener> listeners = new CopyOnWriteArrayList<>();

    public SessionStore(String path) {
        this.path = path;
    }

    public List<Entry> all() throws IOException {
        try (Reader r = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            FileData d = new Gson().fromJson(r, FileData.class);
            return d == null || d.sessions == null ? new ArrayList<>() : Arrays.asList(d.sessions);
        }
    }

    /** Sessions whose timestamp lies in [begin, end] (epoch ms). */
    public List<Entry> findAll(long begin, long end) throws IOException {
        List<Entry> out = new ArrayList<>();
        for (Entry e : all()) {
            long t = e.time();
            if (t >= begin && t <= end) {
                out.add(e);
            }
        }
        return out;
    }

    public List<Entry> findAll(long since) throws IOException {
        return findAll(since, Long.MAX_VALUE);
    }

    /** The latest session holding this IP, or null. */
    public Entry findByIp(String ip) throws IOException {
        Entry found = null;
        for (Entry e : all()) {
            if (e.ipAddresses != null && Arrays.asList(e.ipAddresses).contains(ip) && (found == null || e.time() >= found.time())) {
                found = e;
            }
        }
        return found;
    }

    public Entry findById(String auditSessionId) throws IOException {
        for (Entry e : all()) {
            if (auditSessionId.equals(e.auditSessionId)) {
                return e;
            }
        }
        return null;
    }

    public void addPushListener(PushListener l) {
        listeners.add(l);
    }

    public void removePushListener(PushListener l) {
        listeners.remove(l);
    }

    /** Delivers the file's session with this auditSessionId (login or logout as its state says) to every listener. */
    public boolean push(String auditSessionId) throws IOException {
        Entry e = findById(auditSessionId);
        if (e == null) {
            return false;
        }
        for (PushListener l : listeners) {
            l.onPush(e);
        }
        return true;
    }
}
