/*
 * Runs the engine as its own process against an IseServer speaking pxGrid 2, and drives it through
 * the pipe that ServiceRun emulates. Each test writes session JSON into a temporary file that the
 * server serves. It then pushes session ids through the server's store and awaits the engine's
 * answers by message type. The order is fixed: connect starts the server and only then the engine;
 * a test awaits the first type-6 message before it sends RECONF. Each test stops the server in
 * finally, even when the engine run fails.
 */
package com.velrino.ISE.Engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import com.velrino.infrastructure.Fwset.Fwset;

import iseserver.IseServer;

/** The program over pxGrid 2 against the ISE server's stand-in, run as its service runs it. */
public class Pxgrid2Test {

    /**
     * Builds one session object by plain concatenation with no escaping, so callers escape quotes
     * and backslashes themselves. The object holds a single '}', at its end, which lets callers
     * add fields with replace("}", ...).
     */
    public static String session(String id, String user, String ip, String state, String sgt) {
        return "{\"auditSessionId\":\"" + id + "\",\"userName\":\"" + user + "\",\"ipAddresses\":[\"" + ip
                + "\"],\"state\":\"" + state + "\",\"ctsSecurityGroup\":\"" + sgt
                + "\",\"adUserDomainName\":\"corp.local\",\"timestamp\":\"2024-05-01T10:00:00Z\"}";
    }

    /**
     * Overwrites the file on each call; with no sessions it writes an empty list, which is how a
     * test makes the server hold nothing.
     */
    public static void sessions(File file, String... sessions) throws Exception {
        Files.write(file.toPath(), ("{\"sessions\":[" + String.join(",", sessions) + "]}").getBytes("UTF-8"));
    }

    /**
     * Each replace only takes effect if RECONF.fwset holds that exact literal, such as ":ttl
     * (720)"; otherwise that value stays as in the template.
     */
    static String reconf(String ttl, String keepalive, String filter) throws Exception {
        return new String(Files.readAllBytes(new File(ServiceRun.STUBS + "service/RECONF.fwset").toPath()), "UTF-8")
                .replace(":ttl (720)", ":ttl (" + ttl + ")").replace(":keepalive (1)", ":keepalive (" + keepalive + ")")
                .replace(":filterEmptySecurityGroups (0)", ":filterEmptySecurityGroups (" + filter + ")");
    }

    /**
     * The server is handed back through the one-element array so the caller's finally can stop it
     * even when starting the engine fails. The certificates must exist before the server is built
     * with their folder.
     */
    static ServiceRun connect(int pxgridVersion, String controllerVersion, File data, IseServer[] ise) throws Exception {
        File dir = ServiceRun.newDir();
        ServiceRun.makeCerts(new File(dir, "certs"));
        ise[0] = new IseServer(data.getPath(), pxgridVersion, controllerVersion, new File(dir, "certs").getPath());
        ise[0].start();
        ServiceRun run = new ServiceRun(dir);
        run.copyConf("MapIseServers.cfg");
        run.copyConf("DomainControllersProfiles.cfg");
        return run.start("-d");
    }

    /**
     * Checks only Ip and User of the next untaken message of that type, waiting up to 20 s.
     */
    static void awaitSession(ServiceRun run, int type, String ip, String user) throws Exception {
        Fwset msg = run.await(type, 20);
        assertEquals(ip, msg.getString("Ip"));
        assertEquals(user, msg.getString("User"));
    }

    @Test
    public void posturedSessionIsALoginWhenTheRegistryAcceptsItsPostureStatus() throws Exception {
        File data = File.createTempFile("sessions", ".json");
        sessions(data);
        IseServer[] ise = new IseServer[1];
        try (ServiceRun run = connect(2, "2.0", data, ise)) {
            Files.write(new File(run.dir, "registry.values").toPath(),
                    "EnableIsePosturedEvents REG_DWORD 0x1\nAcceptablePostureEvents REG_SZ Compliant\n".getBytes("UTF-8"));
            // The first type-6 message is awaited before RECONF is sent; the registry values are
            // already in place by then.
            run.await(6, 20);
            run.sendCommand("RECONF");
            // Java evaluates the left operand first, so "12" means the first type-3 message had
            // status 1 and the next had 2.
            assertEquals("12", run.await(3, 20).getString("ConnectionStatus") + run.await(3, 20).getString("ConnectionStatus"));
            sessions(data, session("p1", "dave", "10.1.1.8", "POSTURED", "Staff").replace("}", ",\"postureStatus\":\"NonCompliant\"}"),
                    session("p2", "erin", "10.1.1.9", "POSTURED", "Staff").replace("}", ",\"postureStatus\":\"Compliant\"}"));
            // The file is rewritten before the ids are pushed, so the server finds both sessions
            // when it notifies.
            ise[0].getStore().push("p1");
            ise[0].getStore().push("p2");
            // the non-compliant one gives nothing: the first login is the compliant one
            awaitSession(run, 0, "10.1.1.9", "erin");
        } finally {
            ise[0].stop();
        }
    }

    @Test
    public void serverThatNeverAnswersIsRetried() throws Exception {
        File dir = ServiceRun.newDir();
        ServiceRun.makeCerts(new File(dir, "certs"));
        // takes connections on the control port and answers nothing
        try (java.net.ServerSocket silent = new java.net.ServerSocket(8910, 50, java.net.InetAddress.getLoopbackAddress());
                ServiceRun run = new ServiceRun(dir)) {
            run.copyConf("MapIseServers.cfg");
            run.copyConf("DomainControllersProfiles.cfg");
            run.start("-d").await(6, 20);
            run.sendCommand("RECONF");
            assertEquals("RECONF_DONE", run.await(7, 40).getString("ISEStringMessage"));
            assertTrue(run.output().contains("add to Reconnection list"));
        }
    }

    @Test
    public void sessionsOverPxgrid2() throws Exception {
        File data = File.createTempFile("sessions", ".json");
        String s1 = session("s1", "CORP\\\\alice,host/pc1", "10.1.1.5", "STARTED", "Domain Users");
        sessions(data, s1);
        IseServer[] ise = new IseServer[1];
        try (ServiceRun run = connect(2, "2.0", data, ise)) {
            run.await(6, 20);
            // a wrong truststore password: the activity log says so, and no connection
            run.send(reconf("0", "1", "1").replace("dHJ1c3RwYXNz", "d3Jvbmc="));
            assertEquals("Invalid server certificate or password!", run.await(8, 20).getString("ISEStringMessage"));
            run.await(7, 20);
            // Marking the server modified makes the next RECONF reconnect it. It is copied back
            // afterwards so later RECONFs leave the connection alone.
            run.writeConf("MapIseServers.cfg", new String(Files.readAllBytes(new File(run.conf, "MapIseServers.cfg").toPath()), "UTF-8")
                    .replace(":modified (false)", ":modified (true)"));
            // Sets ttl 0, keepalive 1 and filtering of empty security groups on.
            run.send(reconf("0", "1", "1"));
            assertEquals("1", run.await(3, 20).getString("ConnectionStatus"));
            assertEquals("2", run.await(3, 20).getString("ConnectionStatus"));
            run.copyConf("MapIseServers.cfg");
            // the bulk download after connect
            Fwset login = run.await(0, 20);
            // The user "CORP\alice,host/pc1" splits into user and machine pc1. The domain comes
            // from adUserDomainName. "Domain Users" becomes "CSGT-Domain_Users".
            assertEquals("[10.1.1.5, alice, pc1, corp.local, CSGT-Domain_Users]", java.util.Arrays.toString(new String[] {
                    login.getString("Ip"), login.getString("User"), login.getString("Machine"), login.getString("Domain"), login.getString("SecurityGroups") }));
            // Takes one activity message so it does not linger in the queue.
            run.await(8, 5);

            // live sessions: a login, a login with no security group (filtered), a late logout, a logout
            sessions(data, s1, session("s2", "bob", "10.1.1.6", "STARTED", "Staff"), session("s3", "carol", "10.1.1.7", "STARTED", ""),
                    session("s0", "bob", "10.1.1.6", "DISCONNECTED", "Staff"));
            // Only the STARTED session with group Staff logs in. The empty-group one is filtered.
            // The DISCONNECTED s0 names another session than the active one for its IP and is
            // dropped.
            for (String id : new String[] { "s2", "s3", "s0" }) ise[0].getStore().push(id);
            awaitSession(run, 0, "10.1.1.6", "bob");
            sessions(data, s1, session("s2", "bob", "10.1.1.6", "DISCONNECTED", "Staff"));
            ise[0].getStore().push("s2");
            awaitSession(run, 1, "10.1.1.6", "bob");

            run.sendCommand("BULK_DOWNLOAD");
            awaitSession(run, 0, "10.1.1.5", "alice");
            run.sendCommand("FLUSH_DB");
            awaitSession(run, 0, "10.1.1.5", "alice");
            run.sendCommand("UPDATE_PDPS");
            // The UPDATE_PDPS answer comes as a type-0 message carrying the list.
            assertEquals("pdp1;pdp2", run.await(0, 20).getString("PdpsToUpdateList"));

            // the session expired at once (ttl 0): a changed keepalive refreshes now; alice is still there
            run.send(reconf("0", "2", "1"));
            run.await(7, 20);
            awaitSession(run, 0, "10.1.1.5", "alice");
            // and is gone from the server at the next refresh
            sessions(data);
            run.send(reconf("0", "3", "1"));
            run.await(7, 20);
            // Polls the engine log for up to 100 × 100 ms = 10 s.
            for (int i = 0; i < 100 && !run.output().contains("removing session 10.1.1.5 from DB"); i++) Thread.sleep(100);
            assertTrue(run.output().contains("removing session 10.1.1.5 from DB"));
            // The filtered empty-group session never reached the session log.
            assertTrue(!run.output().contains("10.1.1.7 Session ID: s3"));

            run.sendCommand("CLEAR_DB");
            run.sendCommand("FLUSH_DB");

            // the stand-in stops: DISCONNECTED, and connected again when it is back
            ise[0].stop();
            // Stopping the server gives status 0. After a restart, reconnection may take up to 90
            // s before status 1 and then 2 arrive.
            assertEquals("0", run.await(3, 20).getString("ConnectionStatus"));
            ise[0].start();
            assertEquals("1", run.await(3, 90).getString("ConnectionStatus"));
            assertEquals("2", run.await(3, 20).getString("ConnectionStatus"));
            run.sendCommand("SHUTDOWN");
            // SHUTDOWN is answered with a type-4 message.
            run.await(4, 20);
        } finally {
            ise[0].stop();
        }
    }
}
