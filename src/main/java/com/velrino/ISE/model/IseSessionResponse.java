/*
 * Holds one session record: ten strings and an array of IP addresses, exposed only through
 * getters; no constructor or setter assigns them, so they are filled from outside.
 */
package com.velrino.ISE.model;

public class IseSessionResponse {   // Wrapper for the Json reply from ISE
    private String userName;
    private String adHostDNSDomain; // naming needs to be according to ISE naming
    private String[] ipAddresses;
    private String adUserDomainName;
    private String adHostDomainName;
    private String state;
    private String ctsSecurityGroup;
    private String timestamp;
    private String auditSessionId;
    private String isMachineAuthentication;
    private String postureStatus;

    public String getUserName() {
        return userName;
    }

    public String getAdHostDNSDomain() {
        return adHostDNSDomain;
    }

    /**
     * Returns the stored array itself, so changes made by a caller show in this object.
     */
    public String[] getIpAddresses() {
        return ipAddresses;
    }

    public String getAdUserDomainName() {
        return adUserDomainName;
    }

    public String getAdHostDomainName() {
        return adHostDomainName;
    }

    public String getState() {
        return state;
    }

    public String getCtsSecurityGroup() {
        return ctsSecurityGroup;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getAuditSessionId() {
        return auditSessionId;
    }

    /**
     * The getter keeps the field's lowercase "is" in its name and returns the flag as text, not a
     * boolean.
     */
    public String getisMachineAuthentication() {
        return isMachineAuthentication;
    }

    public String getPostureStatus() {
        return postureStatus;
    }
}
