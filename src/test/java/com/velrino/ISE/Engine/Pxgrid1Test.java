package com.velrino.ISE.Engine;

import static com.velrino.ISE.Engine.Pxgrid2Test.awaitSession;
import static com.velrino.ISE.Engine.Pxgrid2Test.reconf;
import static com.velrino.ISE.Engine.Pxgrid2Test.session;
import static com.velrino.ISE.Engine.Pxgrid2Test.sessions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import com.velrino.infrastructure.Fwset.Fwset;

import iseserver.IseServer;

/** The program over pxGrid 1 against the ISE server's stand-in, run as its service runs it. */
public class Pxgrid1Test {

    /** PENDING while it connects or retries, then CONNECTED. */
    static void awaitConnected(ServiceRun run) throws Exception {
        while (!"2".equals(run.await(3, 90).getString("ConnectionStatus"))) {
            // PENDING
        }
    }

    @Test
    public void sessionsOverPxgrid1() throws Exception {
        File data = File.createTempFile("sessions", ".json");
        String s1 = session("s1", "alice", "10.1.1.5", "STARTED", "Staff");
        sessions(data, s1);
        IseServer[] ise = new IseServer[1];
        try (ServiceRun run = Pxgrid2Test.connect(1, "1.0.3.9", data, ise)) {
            run.await(6, 20);
            run.send(reconf("0", "1", "0"));
            assertEquals("1", run.await(3, 20).getString("ConnectionStatus"));
            assertEquals("2", run.await(3, 30).getString("ConnectionStatus"));
            awaitSession(run, 0, "10.1.1.5", "alice");

            // notifications: a login and its logout
            sessions(data, s1, session("s2", "bob", "10.1.1.6", "STARTED", "Staff"));
            ise[0].getStore().push("s2");
            awaitSession(run, 0, "10.1.1.6", "bob");
            sessions(data, s1, session("s2", "bob", "10.1.1.6", "DISCONNECTED", "Staff"));
            ise[0].getStore().push("s2");
            awaitSession(run, 1, "10.1.1.6", "bob");

            run.sendCommand("BULK_DOWNLOAD");
            awaitSession(run, 0, "10.1.1.5", "alice");

            // expired at once (ttl 0): a changed keepalive refreshes now; alice is still there, then gone
            run.send(reconf("0", "2", "0"));
            awaitSession(run, 0, "10.1.1.5", "alice");
            sessions(data);
            run.send(reconf("0", "3", "0"));
            for (int i = 0; i < 100 && !run.output().contains("removing session 10.1.1.5 from DB"); i++) Thread.sleep(100);
            assertTrue(run.output().contains("removing session 10.1.1.5 from DB"));

            ise[0].stop();
            assertEquals("0", run.await(3, 20).getString("ConnectionStatus"));
            ise[0].start();
            awaitConnected(run);
        } finally {
            ise[0].stop();
        }
    }

    @Test
    public void passwordAccountAndOlderController() throws Exception {
        File data = File.createTempFile("sessions", ".json");
        sessions(data, session("s1", "alice", "10.1.1.5", "STARTED", "Staff"));
        IseServer[] ise = new IseServer[1];
        try (ServiceRun run = Pxgrid2Test.connect(1, "1.0.2.0", data, ise)) {
            String servers = new String(java.nio.file.Files.readAllBytes(new File(run.conf, "MapIseServers.cfg").toPath()), "UTF-8");
            run.writeConf("MapIseServers.cfg", servers.replace(":passBasedAuth (false)", ":passBasedAuth (true)"));
            run.await(6, 20);
            // no stored password: an account is made and its password goes to the service
            run.send(reconf("720", "1", "0").replace(":cred2 (Y2xpZW50cGFzcw==)", ":cred2 ()"));
            Fwset stored = run.await(9, 20);
            assertEquals("localhost", stored.getString("IseIP"));
            String password = stored.getString("AccountPassword");
            awaitConnected(run);
            // the bulk download of a controller below 1.0.3.9
            awaitSession(run, 0, "10.1.1.5", "alice");

            // a stored password: no account is made
            run.writeConf("MapIseServers.cfg", servers.replace(":passBasedAuth (false)", ":passBasedAuth (true)")
                    .replace(":modified (false)", ":modified (true)"));
            run.send(reconf("720", "1", "0").replace(":cred2 (Y2xpZW50cGFzcw==)", ":cred2 (" + password + ")"));
            awaitConnected(run);
            run.await(7, 20);
            assertEquals(1, run.output().split("Generated account password").length - 1);

            // no stored password again: the server has the account, a conflict for the activity log
            run.send(reconf("720", "1", "0").replace(":cred2 (Y2xpZW50cGFzcw==)", ":cred2 ()"));
            while (!run.await(8, 30).getString("ISEStringMessage").startsWith("ERROR: Password conflict")) {
                // other activity
            }
        } finally {
            ise[0].stop();
        }
    }
}
