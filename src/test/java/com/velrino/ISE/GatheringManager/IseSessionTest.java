/*
 * Feeds Gson-parsed pxGrid session JSON to IseSession.parseAnyPxGridSession and checks the session
 * it builds, or its null. The cases cover how user and machine names, domains and security groups
 * are taken apart, and which states give a login, a logout or nothing.
 */
package com.velrino.ISE.GatheringManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;

import org.junit.Test;

import com.google.gson.Gson;
import com.velrino.ISE.model.IseSessionResponse;

public class IseSessionTest {

    /**
     * Every session gets two IPs and audit id a1; only "Compliant" is accepted as a posture
     * status.
     */
    private static IseSession parse(String fields, boolean posture) {
        IseSessionResponse response = new Gson().fromJson("{\"ipAddresses\":[\"10.0.0.1\",\"10.0.0.2\"],\"auditSessionId\":\"a1\"," + fields + "}",
                IseSessionResponse.class);
        return IseSession.parseAnyPxGridSession(response, "ise1", posture, Collections.singleton("Compliant"));
    }

    private static String fieldsOf(IseSession s) {
        return s.getUsername() + "|" + s.getMachineName() + "|" + s.getIp() + "|" + s.getSGT() + "|" + s.getDomain() + "|" + s.isUpdateSession();
    }

    @Test
    public void namesDomainsAndSecurityGroups() {
        // JSON "CORP\\alice,pc1$" decodes to CORP\alice,pc1$, giving user alice and machine pc1
        // without the '$'. adUserDomainName wins over adHostDNSDomain. Only the first of the two
        // IPs is kept.
        assertEquals("alice|pc1|10.0.0.1|CSGT-Guest_Users|corp|true", fieldsOf(parse(
                "\"userName\":\"CORP\\\\alice,pc1$\",\"state\":\"STARTED\",\"ctsSecurityGroup\":\"Guest Users\",\"adUserDomainName\":\"corp\",\"adHostDNSDomain\":\"m.corp\"", false)));
        // machine names: host/ prefix, '@', ':' and machine authentication; the machine domain when there is no user domain
        assertEquals("|pc2|10.0.0.1||m.corp|true", fieldsOf(parse("\"userName\":\"host/pc2.m.corp\",\"state\":\"AUTHENTICATED\",\"adHostDNSDomain\":\"m.corp\"", false)));
        assertEquals("|pc3|10.0.0.1||hd|true", fieldsOf(parse("\"userName\":\"pc3@x\",\"isMachineAuthentication\":\"true\",\"state\":\"STARTED\",\"adHostDomainName\":\"hd\",\"ctsSecurityGroup\":\"\"", false)));
        // A name with colons becomes the machine name whole, with no domain.
        assertEquals("|00:11:22|10.0.0.1|||true", fieldsOf(parse("\"userName\":\"00:11:22\",\"state\":\"STARTED\"", false)));
        // nothing left of the name, no name, no IP
        assertNull(parse("\"userName\":\"CORP\\\\\",\"state\":\"STARTED\"", false));
        assertNull(parse("\"state\":\"STARTED\"", false));
        // A blank IP gives null; a null accepted set is allowed with posture off.
        assertNull(IseSession.parseAnyPxGridSession(new Gson().fromJson("{\"userName\":\"a\",\"state\":\"STARTED\",\"ipAddresses\":[\"\"]}",
                IseSessionResponse.class), "ise1", false, null));
    }

    @Test
    public void states() {
        // DISCONNECTED gives a session marked as a logout, not null.
        assertEquals(false, parse("\"userName\":\"bob\",\"state\":\"DISCONNECTED\"", false).isUpdateSession());
        assertNull(parse("\"userName\":\"bob\",\"state\":\"UNKNOWN\"", false));
        // POSTURED is a login only with posture enabled and an accepted status
        assertEquals(true, parse("\"userName\":\"bob\",\"state\":\"POSTURED\",\"postureStatus\":\"Compliant\"", true).isUpdateSession());
        assertNull(parse("\"userName\":\"bob\",\"state\":\"POSTURED\",\"postureStatus\":\"NonCompliant\"", true));
        assertNull(parse("\"userName\":\"bob\",\"state\":\"POSTURED\",\"postureStatus\":\"Compliant\"", false));
        // POSTURED with no postureStatus gives nothing even with posture on.
        assertNull(parse("\"userName\":\"bob\",\"state\":\"POSTURED\"", true));
    }
}
