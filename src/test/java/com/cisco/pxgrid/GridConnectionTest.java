/*
 * Most of these tests start the server in-process on certificates made once in a temporary
 * directory. They connect a GridConnection through a ReconnectionManager, then check the connect
 * events, pushed and queried sessions, service lookup, access secrets, and reconnection after a
 * server restart. The remaining tests need no network: they check version comparison, and check
 * that QueryCaller moves to the next provider when its overridden send fails. makeCerts must run
 * before config() is called, because config() points at files in that directory.
 */
package com.cisco.pxgrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cisco.pxgrid.api.message.Service;
import com.cisco.pxgrid.internal.CapabilityManager;
import com.cisco.pxgrid.internal.QueryCaller;
import com.cisco.pxgrid.model.core.BaseMsg;
import com.cisco.pxgrid.model.core.GetAllPublishersRequest;
import com.cisco.pxgrid.model.core.GetAllPublishersResponse;
import com.cisco.pxgrid.model.core.IPInterfaceIdentifier;
import com.cisco.pxgrid.model.identity.GetActiveSessionByIPAddressRequest;
import com.cisco.pxgrid.model.identity.GetActiveSessionByIPAddressResponse;
import com.cisco.pxgrid.model.net.Session;
import com.cisco.pxgrid.stub.identity.SessionDirectoryFactory;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

import com.velrino.ISE.Engine.Pxgrid2Test;
import com.velrino.ISE.Engine.ServiceRun;

import iseserver.IseServer;

/** The pxGrid 1 client against the ISE server's stand-in, and its rules that need no network. */
public class GridConnectionTest {
    /**
     * Set once by makeCerts before any test runs, and shared by all of them.
     */
    private static File certs;

    @BeforeClass
    public static void makeCerts() throws Exception {
        certs = Files.createTempDirectory("gridcerts").toFile();
        ServiceRun.makeCerts(certs);
    }

    /**
     * A fresh object on each call, so a test can change its hosts without affecting other tests.
     */
    static TLSConfiguration config() {
        TLSConfiguration config = new TLSConfiguration();
        config.setHosts(new String[] {"127.0.0.1"});
        config.setUserName("ise-client");
        config.setGroup("Session");
        config.setKeystorePath(new File(certs, "client.jks").getPath());
        config.setKeystorePassphrase("clientpass");
        config.setTruststorePath(new File(certs, "truststore.jks").getPath());
        config.setTruststorePassphrase("trustpass");
        return config;
    }

    /** Connection events by name, in order. */
    static class Events extends LinkedBlockingQueue<String> implements GridConnection.Listener {
        /**
         * Each callback records its own name in the queue, so the test can check the order with
         * timeouts.
         */
        public void beforeConnect() { add("beforeConnect"); }
        public void onConnected() { add("onConnected"); }
        public void onDisconnected() { add("onDisconnected"); }
        public void onDeleted() { add("onDeleted"); }
        public void onDisabled() { add("onDisabled"); }
        public void onEnabled() { add("onEnabled"); }
        public void onAuthorizationChanged() { add("onAuthorizationChanged"); }

        /** Skips other events (failed attempts' beforeConnect) until this one, for at most 10 s. */
        void await(String event) throws InterruptedException {
            // The deadline is fixed once, and each poll waits only for the time that is left. Once
            // the time is used up, poll returns null at once and the assertion fails.
            long end = System.currentTimeMillis() + 10000;
            String e;
            do {
                e = poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
                assertTrue("no " + event, e != null);
            } while (!e.equals(event));
        }
    }

    static Session queryByIp(GridConnection grid, String ip) throws GCLException {
        GetActiveSessionByIPAddressRequest req = new GetActiveSessionByIPAddressRequest();
        IPInterfaceIdentifier ipintf = new IPInterfaceIdentifier();
        ipintf.setIpAddress(ip);
        req.setIpInterface(ipintf);
        return ((GetActiveSessionByIPAddressResponse) grid.query(new CapabilityRef("SessionDirectory"), req)).getSession();
    }

    @Test
    public void connectsQueriesHearsPushesAndReconnects() throws Exception {
        File data = File.createTempFile("sessions", ".json");
        // The data file starts with one session, which is also the one pushed and queried below.
        Pxgrid2Test.sessions(data, Pxgrid2Test.session("s1", "alice", "10.1.1.5", "STARTED", ""));
        IseServer ise = new IseServer(data.getPath(), 1, "1.0.3.9", certs.getPath());
        ise.start();
        // a single node: the empty alternative address is tried in turn and must not end the retries
        TLSConfiguration config = config();
        config.setHosts(new String[] {"127.0.0.1", ""});
        GridConnection grid = new GridConnection(config);
        Events events = new Events();
        grid.addListener(events);
        BlockingQueue<Session> pushed = new LinkedBlockingQueue<Session>();
        // Every session the server pushes is added to the queue, where the test polls for it.
        SessionDirectoryFactory.registerNotification(grid, pushed::add);
        ReconnectionManager reconnection = new ReconnectionManager(grid);
        // Retrying every 500 ms lets the reconnect after ise.start() arrive within the 10 s that
        // await allows.
        reconnection.setRetryMillisecond(500);
        try {
            reconnection.start();
            // On a clean start the events must arrive strictly in this order, so poll is used here
            // instead of await.
            assertEquals("beforeConnect", events.poll(10, TimeUnit.SECONDS));
            assertEquals("onConnected", events.poll(10, TimeUnit.SECONDS));
            assertEquals("1.0.3.9", grid.getControllerVersion());

            // Pushing s1 makes the server send a notification, which arrives in the pushed queue.
            ise.getStore().push("s1");
            Session session = pushed.poll(10, TimeUnit.SECONDS);
            assertEquals("s1 alice", session.getGid() + " " + session.getUser().getName());

            assertEquals("s1", queryByIp(grid, "10.1.1.5").getGid());
            // An address that no session has gives null instead of an error.
            assertNull(queryByIp(grid, "10.9.9.9"));

            Service[] services = grid.lookupService("com.cisco.ise.session");
            assertEquals(1, services.length);
            assertEquals("com.cisco.ise.session ise-mnt", services[0].getName() + " " + services[0].getNodeName());
            assertTrue(services[0].getContext().contains("\"restBaseURL\":\"https://localhost:8910/pxgrid/mnt/sd\""));
            // fromString throws when the secret is not in UUID form, and that fails the test.
            UUID.fromString(grid.getAccessSecret("ise-mnt"));

            ise.stop();
            // While the server is down, each failed retry adds a beforeConnect, and await skips
            // these.
            events.await("onDisconnected");
            assertFalse(grid.isConnected());
            ise.start();
            events.await("onConnected");
            assertTrue(grid.isConnected());
        } finally {
            // The retries are stopped first, so that none are left running against the stopped
            // server.
            reconnection.stop();
            ise.stop();
        }
    }

    @Test(expected = GCLException.class)
    public void connectFailsWhereNothingListens() throws Exception {
        // No server is started in this test, so the connection attempt fails with GCLException.
        new GridConnection(config()).connect();
    }

    @Test(expected = GCLException.class)
    public void connectFailsWhereTheCertificateNamesAnotherHost() throws Exception {
        File data = File.createTempFile("sessions", ".json");
        // An empty session list is enough here, because the TLS handshake fails before any data is
        // used.
        Pxgrid2Test.sessions(data);
        IseServer ise = new IseServer(data.getPath(), 1, "1.0.3.9", certs.getPath());
        ise.start();
        // 127.1 is this machine, but not a name the server's certificate holds
        TLSConfiguration config = config();
        config.setHosts(new String[] {"127.1"});
        try {
            new GridConnection(config).connect();
        } finally {
            ise.stop();
        }
    }

    @Test
    public void controllerVersionAtLeast() throws Exception {
        // Before any version is set, the check is false for every version.
        GridConnection grid = new GridConnection(new TLSConfiguration());
        assertFalse(grid.isControllerVersionAtLeast("1.0.3.9"));
        grid.setControllerVersion("1.0.3.9");
        assertFalse(grid.isControllerVersionAtLeast("1.0.3"));
        assertTrue(grid.isControllerVersionAtLeast("1.0.3.9"));
        assertTrue(grid.isControllerVersionAtLeast("1.0.2.99"));
        assertFalse(grid.isControllerVersionAtLeast("1.0.3.10"));
        grid.setControllerVersion("2.0");
        assertFalse(grid.isControllerVersionAtLeast("1.0.3.9"));
    }

    @Test
    public void queryCallerMovesToTheNextProviderOnTimeoutOrRemoteError() throws Exception {
        final List<String> tried = new ArrayList<String>();
        final Set<String> failing = new HashSet<String>(Arrays.asList("a", "b"));
        final BaseMsg answer = new GetAllPublishersResponse();
        // The provider list is fixed at a, b, c. getJids is overridden, so the null argument is
        // never used.
        CapabilityManager providers = new CapabilityManager(null) {
            @Override
            public List<String> getJids(CapabilityRef cap) {
                return Arrays.asList("a", "b", "c");
            }
        };
        QueryCaller caller = new QueryCaller(providers) {
            @Override
            public BaseMsg send(BaseMsg request, String targetJID, int replyTimeoutMillis) throws GCLException {
                tried.add(targetJID);
                if (!failing.contains(targetJID)) {
                    return answer;
                }
                // Provider a times out and provider b fails remotely; both make the caller move to
                // the next provider.
                throw targetJID.equals("a") ? new TimeoutException(targetJID) : new RemoteException(targetJID);
            }
        };
        CapabilityRef ref = new CapabilityRef("SessionDirectory");
        BaseMsg request = new GetAllPublishersRequest();

        // a times out, b fails remotely, c answers; the next query starts at c
        assertSame(answer, caller.send(ref, request, 10));
        assertSame(answer, caller.send(ref, request, 10));
        assertEquals(Arrays.asList("a", "b", "c", "c"), tried);

        // all fail: one round from c, then the last error
        failing.add("c");
        tried.clear();
        try {
            caller.send(ref, request, 10);
            fail();
        } catch (RemoteException e) {
            assertEquals("b", e.getMessage());
        }
        assertEquals(Arrays.asList("c", "a", "b"), tried);
    }
}
