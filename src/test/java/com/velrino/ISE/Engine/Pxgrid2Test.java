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

    static String session(String id, String user, String ip, String state, String sgt) {
        return "{\"auditSessionId\":\"" + id + "\",\"userName\":\"" + user + "\",\"ipAddresses\":[\"" + ip
                + "\"],\"state\":\"" + state + "\",\"ctsSecurityGroup\":\"" + sgt
                + "\",\"adUserDomainName\":\"corp.local\",\"timestamp\":\"2024-05-01T10:00:00Z\"}";
    }

    static void sessions(File file, String... sessions) throws Exception {
        Files.write(file.toPath(), ("{\"sessions\":[" + String.join(",", sessions) + "]}").getBytes("UTF-8"));
    }

    static String reconf(String ttl, String keepalive, String filter) throws Exception {
        return new String(Files.readAllBytes(new File(ServiceRun.STUBS + "service/RECONF.fwset").toPath()), "UTF-8")
                .replace(":ttl (720)", ":ttl (" + ttl + ")").replace(":keepalive (1)", ":keepalive (" + keepalive + ")")
                .replace(":filterEmptySecurityGroups (0)", ":filterEmptySecurityGroups (" + filter + ")");
    }

    static ServiceRun connect(int pxgridVersion, File data, IseServer[] ise) throws Exception {
        File dir = ServiceRun.newDir();
        Process certs = new ProcessBuilder("bash", ServiceRun.STUBS + "ise/make-certs.sh", new File(dir, "certs").getPath())
                .redirectErrorStream(true).redirectOutput(new File(dir, "certs.out")).start();
        assertEquals(0, certs.waitFor());
        ise[0] = new IseServer(data.getPath(), pxgridVersion, pxgridVersion == 2 ? "2.0" : "1.0.3.9", new File(dir, "certs").getPath());
        ise[0].start();
        ServiceRun run = new ServiceRun(dir);
        run.copyConf("MapIseServers.cfg");
        run.copyConf("DomainControllersProfiles.cfg");
        return run.start("-d");
    }

    @Test
    public void sessionsOverPxgrid2() throws Exception {
        File data = File.createTempFile("sessions", ".json");
        sessions(data, session("s1", "CORP\\\\alice,host/pc1", "10.1.1.5", "STARTED", "Employees"));
        IseServer[] ise = new IseServer[1];
        try (ServiceRun run = connect(2, data, ise)) {
            run.await(6, 20);
            run.send(reconf("720", "1", "1"));
            assertEquals("1", run.await(3, 20).getString("ConnectionStatus"));
            assertEquals("2", run.await(3, 20).getString("ConnectionStatus"));
            Fwset login = run.await(0, 20);
            assertEquals("10.1.1.5", login.getString("Ip"));
            System.out.println(login.toFormattedString());
            run.await(8, 5);
        } finally {
            ise[0].stop();
        }
    }
}
