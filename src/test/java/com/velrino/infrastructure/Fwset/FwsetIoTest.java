/*
 * Exercises the Fwset text format both ways. Config files are read through FwsetIo.readFile, pipe
 * messages are parsed with Fwset.fromString, and messages are written with toFormattedString and
 * read back. Malformed text must give null rather than a partial tree.
 */
package com.velrino.infrastructure.Fwset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;

public class FwsetIoTest {

    private static Fwset readText(String text) throws Exception {
        File file = File.createTempFile("fwset", ".cfg");
        // The file is written as UTF-8 and removed when the JVM exits.
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
        return FwsetIo.readFile(file.getPath());
    }

    @Test
    public void serverListAndQueryPoolsReadAsGatheringManagerReadsThem() throws Exception {
        // A ';' line is a comment. Quoted values keep their spaces and backslashes. Entries named
        // ":" or ":\"\"" have the empty name, reached with get("") or getMultiple("").
        Fwset servers = readText("; servers\n(\n\t:\"\" (\n\t\t:DomainControllers (\n"
                + "\t\t\t: (:name (\"ISE one\") :address (10.0.0.5) :KeystoreFilename (\"C:\\certs\\my keys.jks\") :passBasedAuth (true))\n"
                + "\t\t\t: (:name (ise2) :address (ise2.example.com))\n\t\t)\n\t)\n)\n");
        List<Fwset> lst = servers.get("").get("DomainControllers").getMultiple("");
        assertEquals(2, lst.size());
        assertEquals("ISE one", lst.get(0).getString("name"));
        assertEquals("C:\\certs\\my keys.jks", lst.get(0).getString("KeystoreFilename"));
        // A value of true reads as Boolean.TRUE, and an absent key gives null.
        assertEquals(Boolean.TRUE, lst.get(0).get("passBasedAuth").getBoolean());
        // A leaf value is read as the name of its node.
        assertEquals("ise2.example.com", lst.get(1).get("address").getName());
        assertNull(lst.get(1).get("passBasedAuth"));

        Fwset pools = readText("(\n\t: (:name (pool1) :domain_controllers (: (:Address (10.0.0.5)) : (:Address (ise3))))\n)");
        List<Fwset> dcs = pools.getMultiple("").get(0).get("domain_controllers").getMultiple("");
        assertEquals("ise3", dcs.get(1).get("Address").getName());
    }

    @Test
    public void serviceCommandFromThePipe() {
        // ServiceConnector joins the pipe's lines with "\n\r".
        Fwset msg = Fwset.fromString("(\n\r\t:Type (SRV2ISE_MSG_RECONF)\n\r\t:config (\n\r\t\t:ttl (60)\n\r"
                + "\t\t:creds (:ise_entries (: (:sDomain (ise1) :cred1 (cGFzcw==))))\n\r\t)\n\r)\n\r");
        assertEquals("SRV2ISE_MSG_RECONF", msg.getString("Type"));
        assertEquals(Integer.valueOf(60), msg.get("config").getInteger("ttl"));
        assertEquals("cGFzcw==", msg.get("config").get("creds").get("ise_entries").getMultiple("").get(0).getString("cred1"));
    }

    @Test
    public void messageToServiceIsWrittenAndReadBack() {
        Fwset msg = new Fwset();
        msg.set("Type", new Fwset("8"));
        // Quotes, parentheses, ';' and '#' inside a value must survive the round trip.
        msg.set("ISEStringMessage", new Fwset("Connected to \"ise1\" (10.0.0.5): ok; #1"));
        Fwset nested = new Fwset("#hash");
        nested.append("", new Fwset("a b"));
        nested.append("", new Fwset(""));
        msg.set("Extra", nested);
        assertEquals(msg.get("Extra"), Fwset.fromString(nested.toFormattedString()));
        // An empty value written out reads back as an empty Fwset.
        assertEquals(new Fwset(""), Fwset.fromString(msg.toFormattedString()).get("Extra").getMultiple("").get(1));
        Fwset back = Fwset.fromString(msg.toFormattedString());
        assertEquals("", back.getName());
        assertEquals(msg.get("ISEStringMessage"), back.get("ISEStringMessage"));
        // Type was set as the text "8" and reads back through getInteger as 8.
        assertEquals(Integer.valueOf(8), back.getInteger("Type"));
    }

    @Test
    public void malformedTextGivesNull() {
        // An unclosed parenthesis, an unclosed quote and trailing text each give null.
        assertNull(Fwset.fromString("(:Type (2)"));
        assertNull(Fwset.fromString("(:Type (\"open)"));
        assertNull(Fwset.fromString("(:Type (2) x)"));
    }
}
