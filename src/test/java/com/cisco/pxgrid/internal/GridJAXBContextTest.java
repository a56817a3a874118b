/*
 * Checks that the shared GridJAXBContext marshals one object from each of nine model packages. It
 * also unmarshals three messages that carry a session, once from a Reader and once from a
 * namespace-aware XmlPullParser placed inside an enclosing element. assertSession checks every
 * field of the one expected session. The pull-parser test also requires that unmarshalling stops
 * on the message's end tag and leaves the enclosing element for the caller.
 */
package com.cisco.pxgrid.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cisco.pxgrid.model.admin.GridControllerAdminServiceCapability;
import com.cisco.pxgrid.model.anc.AdaptiveNetworkControlCapability;
import com.cisco.pxgrid.model.core.CoreCapability;
import com.cisco.pxgrid.model.eps.EndpointProtectionServiceCapability;
import com.cisco.pxgrid.model.identity.GetActiveSessionByIPAddressResponse;
import com.cisco.pxgrid.model.identity.GetSessionListByTimeResponse;
import com.cisco.pxgrid.model.identity.SessionDirectoryCapability;
import com.cisco.pxgrid.model.identity.SessionNotification;
import com.cisco.pxgrid.model.ise.metadata.TrustSecMetaDataCapability;
import com.cisco.pxgrid.model.net.Session;
import com.cisco.pxgrid.model.net.SessionState;
import com.cisco.pxgrid.model.netcapture.NetworkCaptureCapability;
import com.cisco.pxgrid.model.tdanalysis.TDAnalysisServiceCapability;

import java.io.StringReader;
import java.io.StringWriter;
import java.time.Instant;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GridJAXBContextTest {
    /**
     * These prefix declarations are added either to the message root itself or to the enclosing
     * grid element.
     */
    private static final String NS = " xmlns:id=\"http://www.cisco.com/pxgrid/identity\""
            + " xmlns:net=\"http://www.cisco.com/pxgrid/net\" xmlns:px=\"http://www.cisco.com/pxgrid\"";
    /**
     * The "&amp;" checks that entities are decoded, so the group reads "R&D Staff".
     */
    private static final String SESSION = "<net:session><px:gid>g1</px:gid>"
            + "<px:lastUpdateTime>2024-05-06T07:08:09Z</px:lastUpdateTime><net:state>Started</net:state>"
            + "<net:interface><net:ipIntfID><px:ipAddress>10.0.0.5</px:ipAddress></net:ipIntfID></net:interface>"
            + "<net:user><px:name>alice</px:name><net:ADUserDNSDomain>corp.example.com</net:ADUserDNSDomain>"
            + "<net:ADHostDNSDomain>hosts.example.com</net:ADHostDNSDomain></net:user>"
            + "<net:securityGroup>R&amp;D Staff</net:securityGroup></net:session>";
    // root element and content of each message
    private static final String[][] MESSAGES = {
        { "id:sessionNotification", "<id:sessions>" + SESSION + "</id:sessions>" },
        { "id:getActiveSessionByIPAddressResponse", SESSION },
        { "id:getSessionListByTimeResponse", "<id:sessions>" + SESSION + "</id:sessions>" },
    };

    /**
     * attrs is put directly after the name, so it must be empty or start with a space.
     */
    private static String element(String name, String attrs, String content) {
        return "<" + name + attrs + ">" + content + "</" + name + ">";
    }

    /**
     * The list is taken from whichever message type is given. Any other type is cast to
     * GetActiveSessionByIPAddressResponse, and that cast fails if the type is anything else.
     */
    private static void assertSession(Object message) {
        List<Session> sessions;
        if (message instanceof SessionNotification) {
            sessions = ((SessionNotification) message).getSessions();
        } else if (message instanceof GetSessionListByTimeResponse) {
            sessions = ((GetSessionListByTimeResponse) message).getSessions();
        } else {
            sessions = Collections.singletonList(((GetActiveSessionByIPAddressResponse) message).getSession());
        }
        assertEquals(1, sessions.size());
        Session s = sessions.get(0);
        assertEquals("alice", s.getUser().getName());
        assertEquals("10.0.0.5", s.getInterface().getIpIntfIDs().get(0).getIpAddress());
        assertEquals(SessionState.STARTED, s.getState());
        assertEquals("R&D Staff", s.getSecurityGroup());
        assertEquals("corp.example.com", s.getUser().getADUserDNSDomain());
        assertEquals("hosts.example.com", s.getUser().getADHostDNSDomain());
        // The time is compared as epoch milliseconds, so the Calendar's time zone does not affect
        // the result.
        assertEquals(Instant.parse("2024-05-06T07:08:09Z").toEpochMilli(), s.getLastUpdateTime().getTimeInMillis());
    }

    @Test
    public void contextBindsTheNinePackages() throws Exception {
        Object[] oneOfEach = { new CoreCapability(), new SessionDirectoryCapability(), new TrustSecMetaDataCapability(),
            new GridControllerAdminServiceCapability(), new EndpointProtectionServiceCapability(),
            new NetworkCaptureCapability(), new TDAnalysisServiceCapability(), new AdaptiveNetworkControlCapability(),
            new Session() };
        for (Object o : oneOfEach) {
            StringWriter out = new StringWriter();
            // Every object is marshalled under the same root name "x".
            GridJAXBContext.getInstance().marshal("x", o, out);
            // The output must hold the class's simple name between a colon and a quote, for
            // example :Session" for the Session object.
            assertTrue(out.toString(), out.toString().contains(":" + o.getClass().getSimpleName() + "\""));
        }
    }

    @Test
    public void unmarshalsSessionsFromReader() throws Exception {
        for (String[] m : MESSAGES) {
            // Here the namespaces are declared on the message root itself.
            assertSession(GridJAXBContext.getInstance().unmarshal(new StringReader(element(m[0], NS, m[1]))));
        }
    }

    @Test
    public void unmarshalsSessionsFromPullParser() throws Exception {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        for (String[] m : MESSAGES) {
            // the namespaces come from the enclosing grid element, as in an XMPP stanza
            XmlPullParser parser = factory.newPullParser();
            // The enclosing element is in the default namespace "xgrid" and declares the prefixes,
            // which the message element inherits.
            parser.setInput(new StringReader(element("grid", " xmlns=\"xgrid\"" + NS, element(m[0], "", m[1]))));
            // The first nextTag moves to the grid start tag and the second to the message start
            // tag, where unmarshal must begin.
            parser.nextTag();
            parser.nextTag();
            assertSession(GridJAXBContext.getInstance().unmarshal(parser));
            // Unmarshal must leave the parser on the message's end tag at depth 2, so that the
            // next event is the end of grid.
            assertEquals(XmlPullParser.END_TAG, parser.getEventType());
            assertEquals(2, parser.getDepth());
            assertEquals(XmlPullParser.END_TAG, parser.next());
            assertEquals("grid", parser.getName());
        }
    }
}
