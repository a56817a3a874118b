package com.velrino.ISE.Engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import com.velrino.infrastructure.Fwset.Fwset;

/** The program run as its service runs it, over the pipe (socat). */
public class EngineTest {

    @Test
    public void flags() throws Exception {
        try (ServiceRun run = new ServiceRun(ServiceRun.newDir())) {
            Process p = run.startEngine("-x");
            assertTrue(p.waitFor(30, TimeUnit.SECONDS));
            assertTrue(p.exitValue() != 0);
            assertTrue(run.output().contains("Not a valid argument: -x"));
        }
        // no flag: the log file only; -f: without entry and exit lines; -s: no log
        String[][] cases = { {}, { "-f" }, { "-s" } };
        for (String[] flags : cases) {
            try (ServiceRun run = new ServiceRun(ServiceRun.newDir()).start(flags)) {
                run.await(2, 20);
                File log = new File(run.dir, "C:\\Windows\\Temp\\" + com.velrino.ISE.Logging.CPLogger.LOG_FILENAME);
                String text = log.exists() ? new String(java.nio.file.Files.readAllBytes(log.toPath()), "UTF-8") : null;
                assertEquals(flags.length == 0, text != null && text.contains("EngineMain.main: enter"));
                assertEquals(flags.length == 1 && flags[0].equals("-f"), text != null && text.contains("starting new PID") && !text.contains(": enter"));
                assertEquals(flags.length == 1 && flags[0].equals("-s"), text == null);
                assertTrue(!run.output().contains("starting new PID"));
            }
        }
    }

    @Test
    public void serviceCommands() throws Exception {
        File dir = ServiceRun.newDir();
        try (ServiceRun run = new ServiceRun(dir).start("-d")) {
            String[] hellos = { run.await(2, 20).getString("Info"), run.await(2, 5).getString("Info") };
            java.util.Arrays.sort(hellos);
            assertEquals("[Receiver, Sender]", java.util.Arrays.toString(hellos));
            assertEquals("RECONF_REQUEST", run.await(6, 10).getString("ISEStringMessage"));
            run.await(5, 5);

            // a message cut off when the service's end of the pipe closes is dropped
            run.send("(:Type (SRV2ISE_MSG_RECONF)\n");
            run.restartService();
            assertEquals("Sender", run.await(2, 30).getString("Info"));

            // the server list is missing; a message without a Type before it stops no command
            run.send("(:Info (x))\n");
            run.sendCommand("RECONF");
            run.await(6, 10);

            // the server stands in no query pool: no connection
            run.copyConf("MapIseServers.cfg");
            run.writeConf("DomainControllersProfiles.cfg", "(: (:name (p) :domain_controllers (: (:Address (10.9.9.9)))))");
            run.sendCommand("RECONF");
            assertEquals("RECONF_DONE", run.await(7, 10).getString("ISEStringMessage"));
            assertTrue(run.output().contains("is not in any Query Pool, not connecting"));

            for (String command : new String[] { "CLEAR_DB", "FLUSH_DB", "UPDATE_PDPS", "BULK_DOWNLOAD", "STOP", "START" }) {
                run.sendCommand(command);
            }
            run.sendCommand("RECONF");
            run.await(7, 10);

            // new connectors say hello again (the old reader stays blocked on the pipe, so no
            // command follows here)
            run.sendCommand("RESTART");
            run.await(2, 10);
            run.await(2, 10);
        }
        // a second start reuses the database file
        try (ServiceRun run = new ServiceRun(dir).start("-d")) {
            run.await(6, 20);
            assertTrue(run.output().contains("db file exists"));
            run.sendCommand("SHUTDOWN");
            assertEquals("SHUTDOWN_INITIATED", run.await(4, 10).getString("ISEStringMessage"));
            assertTrue(run.engine.waitFor(20, TimeUnit.SECONDS));
        }
    }
}
