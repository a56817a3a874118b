/*
 * Tests GatheringManager in-process through Recording, which logs connects and disconnects instead
 * of making them and reads the outgoing queue directly. The tests set package fields such as m_ttl
 * and m_filterEmptySecurityGroups, and pools() changes the static EngineMain.PATH_QUERY_POOLS, so
 * that path stays shared between tests. Each test calls stop at its end.
 */
package com.velrino.ISE.GatheringManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

import com.velrino.ISE.Engine.EngineMain;
import com.velrino.infrastructure.Fwset.Fwset;

public class GatheringManagerTest {

    /** Records connects and disconnects instead of making them. */
    static class Recording extends GatheringManager {
        final List<String> log = new ArrayList<>();

        Recording() {
            super(null);
        }

        @Override
        public synchronized boolean connectToIseServer(ISEServerConf conf) {
            log.add("connect " + conf.getPrimaryHost());
            return false;
        }

        @Override
        public void disconnectFromIseServer(ISEServerConf conf) {
            log.add("disconnect " + conf.getPrimaryHost());
        }

        /**
         * Polls and discards queued messages until one whose Type is not 5 comes, returning it. It
         * returns null when the queue is empty, and type-5 messages are dropped on the way.
         */
        Fwset next() {
            for (Fwset msg; (msg = m_bqOutMessageQueue.poll()) != null; ) {
                if (msg.getInteger("Type") != 5) return msg;
            }
            return null;
        }
    }

    private static ISEServerConf conf(String host, String modified) {
        // The host fills both the name and the address slots; modified is passed as its text
        // "true" or "false".
        return new ISEServerConf("", host, host, "", "", "", "", modified, false);
    }

    /**
     * pools("a","b") writes (: (:name (p) :domain_controllers (: (:Address (a)): (:Address
     * (b))))), one pool named p listing the hosts.
     */
    private static void pools(String... hosts) throws Exception {
        StringBuilder sb = new StringBuilder("(: (:name (p) :domain_controllers (");
        for (String host : hosts) sb.append(": (:Address (").append(host).append("))");
        File file = File.createTempFile("pools", ".cfg");
        Files.write(file.toPath(), sb.append(")))").toString().getBytes("UTF-8"));
        EngineMain.PATH_QUERY_POOLS = file.getPath();
    }

    private static List<String> refresh(Recording gm, ISEServerConf... confs) {
        // Cleared first, so the returned list holds only this refresh's calls.
        gm.log.clear();
        gm.refreshIseServersConnections(new Vector<>(Arrays.asList(confs)));
        return gm.log;
    }

    @Test
    public void reconfComparesServersAndPools() throws Exception {
        Recording gm = new Recording();
        pools("a", "b", "c");
        // x is in no pool and is not connected; c is in the pool but not in the server list, so
        // nothing happens for it.
        assertEquals(Arrays.asList("connect a", "connect b"), refresh(gm, conf("a", "false"), conf("b", "false"), conf("x", "false")));
        // unchanged: left alone; modified: reconnected
        assertEquals(Arrays.asList("disconnect b", "disconnect x", "connect b"),
                refresh(gm, conf("a", "false"), conf("b", "true"), conf("x", "false")));
        // b leaves its pool, a leaves the list, c comes into it
        pools("a", "c");
        // a left the list and b left its pool, so both are disconnected and b is not reconnected.
        // c is now in both and is connected.
        assertEquals(Arrays.asList("disconnect a", "disconnect b", "disconnect x", "connect c"), refresh(gm, conf("b", "false"), conf("c", "false")));
        gm.stop();
    }

    @Test
    public void sessionTtlAndLogoutRules() throws Exception {
        Recording gm = new Recording();
        gm.clearSessionsDB();
        // Drops the first message clearSessionsDB may have queued, so the following next() calls
        // see only session updates.
        gm.next();
        IseSession login = new IseSession("alice", "", "10.0.0.1", "CSGT-Emp", "corp", "ise1", "s1", true);
        gm.updateSessionToService(login, true, false);
        assertEquals("0", gm.next().getString("Type"));
        // the same login again is not sent, unless asked to
        gm.updateSessionToService(login, true, false);
        assertNull(gm.next());
        // The third argument forces sending a login already sent; afterwards no session waits for
        // an update.
        gm.updateSessionToService(login, true, true);
        assertEquals("alice", gm.next().getString("User"));
        assertTrue(gm.m_sessionManager.getSessionsToUpdate().isEmpty());

        // a logout of another session than the active one for that IP is dropped
        gm.updateSessionToService(new IseSession("alice", "", "10.0.0.1", "", "corp", "ise1", "s0", false), true, false);
        assertNull(gm.next());
        assertEquals(1, gm.m_sessionManager.getSessionCount());
        gm.updateSessionToService(new IseSession("alice", "", "10.0.0.1", "", "corp", "ise1", "s1", false), true, false);
        assertEquals("1", gm.next().getString("Type"));
        assertEquals(0, gm.m_sessionManager.getSessionCount());

        // a ttl of 0 expires the session at once
        gm.m_ttl = 0;
        gm.updateSessionToService(new IseSession("bob", "", "10.0.0.2", "CSGT-Emp", "corp", "ise1", "s2", true), true, false);
        // With ttl 0, bob's login is listed at once under its server "ise1" for refresh.
        assertEquals(Arrays.asList("10.0.0.2"), gm.m_sessionManager.getSessionsToUpdate().get("ise1"));

        // with the filter on, a login with no security group is dropped
        gm.m_filterEmptySecurityGroups = true;
        // A whitespace-only group counts as empty, so carol is dropped and bob remains the single
        // session.
        gm.updateSessionToService(new IseSession("carol", "", "10.0.0.3", " ", "corp", "ise1", "s3", true), true, false);
        assertEquals(1, gm.m_sessionManager.getSessionCount());
        gm.stop();
    }

    @Test
    public void connectionHelperChoosesTheConfiguration() throws Exception {
        Recording gm = new Recording();
        gm.getCredentialsManager().updateCredentials(Arrays.asList(
                Fwset.fromString("(:sDomain (ise9) :cred1 (dA==) :cred2 (c2VjcmV0))"),
                Fwset.fromString("(:sDomain (127.0.0.9) :cred1 (dA==) :cred2 ())")));
        javax.net.ssl.SSLContext ssl = javax.net.ssl.SSLContext.getDefault();
        // Without password authentication the result is a certificate configuration. Its hosts are
        // the third and fourth arguments, with user u1 and group Session.
        com.cisco.pxgrid.Configuration certs = ConnectionHelper.createConfig(gm, new ISEServerConf("", "n", "ise9", "ise10", "u1", "", "", "false", false), ssl);
        assertTrue(certs instanceof com.cisco.pxgrid.CertificateAuthenticationConfiguration);
        assertEquals("[ise9, ise10] u1 [Session]", Arrays.toString(certs.getHosts()) + " " + certs.getUserName() + " " + certs.getGroups());
        // a stored password is used as it is
        assertTrue(ConnectionHelper.createConfig(gm, new ISEServerConf("", "n", "ise9", "", "u1", "", "", "false", true), ssl)
                instanceof com.cisco.pxgrid.PasswordAuthenticationConfiguration);
        assertNull(gm.next());
        // none stored: an account is asked for; where nothing answers, the activity log says so
        ConnectionHelper.createConfig(gm, new ISEServerConf("", "n", "127.0.0.9", "", "u1", "", "", "false", true), ssl);
        assertEquals("Failed to fetch account password from: 127.0.0.9 !", gm.next().getString("ISEStringMessage"));
        gm.stop();
    }
}
