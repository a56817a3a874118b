/*
 * Turns a session record from either of two message shapes into one normalized, mutable value:
 * user name, machine name, IP, security tag, domain, server IP, session ID and a login/logout
 * flag. parseAnyPxGridSession picks the v1 or v2 parser by the record's runtime class. Each parser
 * pulls out the raw fields and passes them to buildIseSessionFromNormalizedFields. That method
 * decides whether the name is a user or a machine, prefixes the tag and chooses a domain. It then
 * trims the names through parseUsername and parseMachineName and maps the state to login or
 * logout. Rejected records are logged and come back as null, so callers must check for null.
 */
package com.velrino.ISE.GatheringManager;

import com.velrino.ISE.Logging.CPLogger;
import com.velrino.ISE.model.IseSessionResponse;
import com.cisco.pxgrid.model.net.Session;

import java.util.Set;

public class IseSession {

	private static final String CN = "IseSession";
	public static final int     USER = 0;
	public static final int     MACHINE = 1;
	
	private String  m_sUserName;
	private String  m_sMachineName;
	private String  m_sIp;
	private String  m_sSGT;
	private String  m_sDomain;
	private String  m_sIseIp;
	/**
	 * Set to "" only by the full constructor. The no-argument constructor leaves this field and
	 * m_sSessionID null, while every other string starts empty.
	 */
	private String  m_sPdpsToUpdate;
	/**
	 * True for login events (STARTED, AUTHENTICATED or an accepted posture event) and false for
	 * DISCONNECTED. toString prints it as UPDATE or REVOKE.
	 */
	private boolean m_bUpdate;
	private String  m_sSessionID;
	
	public IseSession() {
		m_sIseIp = "";
		m_sDomain = "";
		m_sSGT = "";
		m_sIp = "";
		m_sMachineName = "";
		m_sUserName = "";
		m_bUpdate = false;
	}
    /**
     * Stores the arguments exactly as given, with no parsing. The static parsers below do all
     * normalization before calling this.
     */
    public IseSession(String userName, String machineName, String ip, String sgt, String domain, String iseIp, String sessionID, boolean update){
            
            m_sUserName = userName;
            m_sMachineName = machineName;
            m_sIp = ip;
            m_sSGT = sgt;
            m_sDomain = domain;
            m_sIseIp = iseIp;
            m_bUpdate = update;
            m_sPdpsToUpdate = "";
            m_sSessionID = sessionID;
    }
    /**
     * Name, IP and state must be non-null and the IP non-empty, otherwise the result is null.
     * Example: name "CORP\alice,host/pc01.corp.local" with state "STARTED" gives user "alice",
     * machine "pc01" and a login session. The posture arguments only matter when state is
     * POSTURED.
     */
    private static IseSession buildIseSessionFromNormalizedFields(String iseServerIp, 
    		                                                      String name, 
    		                                                      String ipAddress, 
    		                                                      String state, 
    		                                                      String securityGroupTag, 
    		                                                      String userDomain, 
    		                                                      String machineDomain, 
    		                                                      String sessionID, 
    		                                                      String isMachineAuthentication,
    		                                                      String postureStatus,
    		                                                      boolean isIsePostureEnabled,
    		                                                      Set<String> acceptablePostureEvents) {

    	final String FN = "buildIseSessionFromNormalizedFields";
		if (name == null || ipAddress == null || state == null)	{
			CPLogger.cpLog(CN, FN, "Invalid session parameters. Do nothing");
			return null;
		}
		
		if (ipAddress.isEmpty()) {
			CPLogger.cpLog(CN, FN, "ERROR: IP address is empty string, dropping session");
			return null;
		}
		
		CPLogger.cpLog(CN, FN, "parsing session name: " + name);
		String username = "";
		String machinename = "";
		String parsedUsername = "";
		String parsedMachinename = "";
		
		// Only the first two comma parts are used. For "alice,PC01$", username is "alice" and
		// machinename is "PC01$". Any further parts are ignored.
		if (name.contains(",")) {
			String[] names = name.split(",");
			username = names[0];
			machinename = names[1];
			
			CPLogger.cpLog(CN, FN, "found username: " + username + ", machinename: " + machinename);
		} else if (name.startsWith("host/") || name.indexOf(':') > 0 || name.indexOf('$') > 0
				   || (isMachineAuthentication != null && isMachineAuthentication.compareTo("true") == 0)) {
			// A single name counts as a machine if it starts with "host/", or has ':' or '$' after
			// its first character, or isMachineAuthentication is exactly "true". For example,
			// "PC01$" or "host/pc01" is a machine name.
			machinename = name;
			
			CPLogger.cpLog(CN, FN, "found machinename: " + machinename);
		} else {
			// Anything else is a user, e.g. "CORP\alice".
			username = name;
			
			CPLogger.cpLog(CN, FN, "found username: " + username);
		}
		
		// A null tag becomes "" and an empty tag stays empty. A non-empty tag gets the "CSGT-"
		// prefix with spaces turned into underscores: "Domain Users" becomes "CSGT-Domain_Users".
		if (securityGroupTag == null) {
			securityGroupTag = "";
		} else if (!securityGroupTag.isEmpty()) {
			securityGroupTag = "CSGT-" + securityGroupTag.replaceAll(" ", "_");
		}
			
		CPLogger.cpLog(CN, FN, "found userDomains: " + userDomain + " machineDomain: " + machineDomain);
		
		String domain = ""; 
			
		// The user domain wins over the machine domain. When both are null or empty the domain
		// stays "".
		if (userDomain != null && !userDomain.isEmpty()) {
			domain = userDomain;
		} else if (machineDomain != null && !machineDomain.isEmpty()) {
			domain = machineDomain;
		}
			
		// The domain is only logged by parseUsername; it does not change the parsed name.
		parsedUsername = parseUsername(username, domain);
		CPLogger.cpLog(CN, FN, "parsed username: " + parsedUsername);
		
		parsedMachinename = parseMachineName(machinename);
		CPLogger.cpLog(CN, FN, "parsed machinename: " + parsedMachinename);
		
		// Both can come out empty even from a non-null name. For example, "CORP\" strips down to
		// an empty user name.
		if (parsedUsername.isEmpty() && parsedMachinename.isEmpty()) {
			CPLogger.cpLog(CN, FN, "didn't find any user or machine, will do nothing");
			return null;
		}	
		
		//state check
		boolean loginEvent;
		CPLogger.cpLog(CN, FN, "found state: " + state);
		
		if ( state.equals("STARTED") || state.equals("AUTHENTICATED") || isAcceptableIsePostureLoginEvent(isIsePostureEnabled, acceptablePostureEvents, state, postureStatus) ) {
			CPLogger.cpLog(CN, FN, "event type is login");
			loginEvent = true;
		} else if ( !state.equals("DISCONNECTED") ) {
			CPLogger.cpLog(CN, FN, "Unknown session state: " + state);
			return null;
		} else {
			CPLogger.cpLog(CN, FN, "event type is logout");

			loginEvent = false;
		}

		CPLogger.cpLog(CN, FN, "creating user session: user:" + parsedUsername + " , machine: " + parsedMachinename);

		return new IseSession(parsedUsername, parsedMachinename, ipAddress, securityGroupTag, domain, iseServerIp, sessionID , loginEvent);
    }
    
    /**
     * Returns true only when posture handling is enabled, the state is exactly "POSTURED" and
     * postureStatus is in the accepted set. A missing set or status while posture is enabled is
     * logged and treated as not a login.
     */
    private static boolean isAcceptableIsePostureLoginEvent(boolean isIsePostureEnabled,
    												  Set<String> acceptablePostureEvents, 
    												  String state,
    												  String postureStatus) {
    	final String FN = "isAcceptableIsePostureLoginEvent";
    	
    	if ( !isIsePostureEnabled || !state.equals("POSTURED") )
    			return false;
    	
    	if (acceptablePostureEvents == null || postureStatus == null) {
    		CPLogger.cpLog(CN, "isAcceptableIsePostureLoginEvent", "Error: isIsePostureEnabled = true, acceptablePostureEvents = "
    														 + (acceptablePostureEvents == null ? "null" : acceptablePostureEvents) + " postureStatus = "
    														 + (postureStatus == null ? "null" : postureStatus));
    		
    		return false;
    	}
    	
    	CPLogger.cpLog(CN, "isAcceptableIsePostureLoginEvent", "Received postured event with postureStatus: " + postureStatus);
    	return acceptablePostureEvents.contains(postureStatus);
    		
    }
    
    /**
     * Uses the first IP of the session's interface list. Posture arguments are passed as
     * null/false, so POSTURED never counts as a login here. With no machine-auth flag, only name
     * patterns can mark a machine. A NullPointerException from any missing nested object is caught
     * and returns null.
     */
    static IseSession parsePxGridV1Session(Session session, String iseServerIp) {
    	final String FN = "parsePxGridV1Session";
    	CPLogger.cpLog(CN, FN, 0);
		try {
			int numIps = session.getInterface().getIpIntfIDs().size();
			if (numIps == 0) {
				CPLogger.cpLog(CN, FN, "ERROR: empty interface list on session, will do nothing!");
				return null;
			}
			
			return buildIseSessionFromNormalizedFields(iseServerIp,
					                                   session.getUser().getName(), 
					                                   session.getInterface().getIpIntfIDs().get(0).getIpAddress(), 
					                                   session.getState().toString(), 
					                                   session.getSecurityGroup(), 
					                                   session.getUser().getADUserDNSDomain(), 
					                                   session.getUser().getADHostDNSDomain(), 
					                                   session.getGid(), null, null, false, null);
		} catch (NullPointerException e) { 
			return null; // silently drop the message
		}
    	
    }
    
    /**
     * Needs at least one IP address and uses the first one. Posture settings are passed through,
     * so POSTURED can count as a login here.
     */
    static IseSession parsePxGridV2Session(IseSessionResponse session, String iseServerIp, boolean isIsePostureEnabled, Set<String> acceptablePostureEvents) {
    	final String FN = "parsePxGridV2Session";
    	CPLogger.cpLog(CN, FN, 0);
    	
		if (session == null) {
			CPLogger.cpLog(CN, FN, "ERROR: session is null, will do nothing!");
			return null;
		}
		
		if (session.getIpAddresses() == null || session.getIpAddresses().length == 0) {
			CPLogger.cpLog(CN, FN, "ERROR: empty IP addresses list on session, will do nothing!");
			return null;
		}
		
		String machineDomain;
		
		// The AD host DNS domain is preferred. The fallback host domain name may itself be null,
		// which the builder treats as no domain.
		if (session.getAdHostDNSDomain() != null) {
			machineDomain = session.getAdHostDNSDomain(); 
		} else {
			machineDomain = session.getAdHostDomainName();
		}
		
		return buildIseSessionFromNormalizedFields(iseServerIp,
				                                   session.getUserName(), 
				                                   session.getIpAddresses()[0], 
				                                   session.getState(), 
				                                   session.getCtsSecurityGroup(), 
				                                   session.getAdUserDomainName(), 
				                                   machineDomain, 
				                                   session.getAuditSessionId(), session.getisMachineAuthentication(), session.getPostureStatus(), isIsePostureEnabled, acceptablePostureEvents);
    	
    }
    
	/**
	 * Only an object whose exact class is IseSessionResponse takes the v2 path. Every other object
	 * is cast to Session and parsed as v1. The session must be non-null because getClass is called
	 * on it.
	 */
	public static <T> IseSession parseAnyPxGridSession(T session, String iseIP, boolean isIsePostureEnabled, Set<String> acceptablePostureEvents) {
    	
    	if (session.getClass() == IseSessionResponse.class)
    		return IseSession.parsePxGridV2Session((IseSessionResponse)session, iseIP, isIsePostureEnabled, acceptablePostureEvents);
    		
    	return IseSession.parsePxGridV1Session((Session)session, iseIP);
    }
    
    public String getUsername() {
            return m_sUserName;
    }
    public String getMachineName() {
            return m_sMachineName;
    }
    public String getIp() {
            return m_sIp;
    }
    public String getSGT() {
            return m_sSGT;
    }
    public String getDomain() {
            return m_sDomain;
    }
    public String getPdpsToUpdate() {
            return m_sPdpsToUpdate;
    }
    public String getIseIp() {
            return m_sIseIp;
    }
    public String getSessionID() {
        return m_sSessionID;
	    }
    public boolean isUpdateSession() {
            return m_bUpdate;
    }
    public void setUserName(String username) {
            m_sUserName = username;
    }
    public void setMachineName(String machineName) {
            m_sMachineName = machineName;
    }
	public void setIp(String ip) {
            m_sIp = ip;
    }
	public void setSGT(String sgt) {
            m_sSGT = sgt;
    }
	public void setDomain(String domain) {
            m_sDomain = domain;
    }
	public void setIseIp(String iseIp) {
            m_sIseIp = iseIp;
    }
    public void setSessionID(String sessionID) {
        this.m_sSessionID = sessionID;
    }
	public void setIsUpdateSession(boolean update) {
            m_bUpdate = update;
    }
	public void setPdpsToUpdate(String pdpsToUpdate) {
            m_sPdpsToUpdate = pdpsToUpdate;
    }
	
	@Override
	public String toString() {
		return "<" +m_sIp+ ", " +m_sUserName+ ", " +m_sMachineName+ ", " +m_sSGT+ ", " +m_sDomain+ ", " +m_sIseIp+ ", " +m_sSessionID+ ", " + (m_bUpdate?"UPDATE":"REVOKE") +">";
	}
	    
    /**
     * Keeps only the text after the last backslash, so "CORP\alice" becomes "alice". With no
     * backslash, lastIndexOf gives -1, the start index is 0, and the whole name is kept.
     */
    private static String parseUsername(String username, String domain) {
    	final String FN = "parseUsername";
    	String parsedUsername = "";
    	
    	CPLogger.cpLog(CN, FN, "parsing username: " + username + " domain (" + domain + ")");
    	
    	if(!username.isEmpty()) {
    		int startIndex = username.lastIndexOf("\\") + 1;
			parsedUsername = username.substring(startIndex);
			
			CPLogger.cpLog(CN, FN, "username after parsing: " + parsedUsername);
		}
    	
		return parsedUsername;
		
	}
	
	private static String parseMachineName(String machinename) {
		final String FN = "parseMachineName";
		String parsedMachineName = "";
		
		CPLogger.cpLog(CN, FN, "parsing machine name: " + machinename);
		
		if(!machinename.isEmpty()) {
			int startIndex = 0; // default value, updated if necessary at the end
			int endIndex = -1;
			// Separators are tried in this priority order, not by position. "pc.x@corp" is cut at
			// '@' (index 4) to "pc.x", even though '.' comes earlier. "PC01$" becomes "PC01".
			char [] separators = {'$','@','.'};
			
			for (char separator : separators) {
				endIndex = machinename.indexOf(separator);
				if (endIndex != -1)
					break;
			}
			
			if (endIndex < 0){ // no separator found, keep the whole name
				endIndex=machinename.length();
			}
			
			// Example: "host/pc01.corp.local" has no '$' or '@', so it is cut at '.' (index 9) and
			// starts at 5, giving "pc01".
			if (machinename.startsWith("host/")) {
				CPLogger.cpLog(CN, FN, "will remove 'host/' prefix");
				startIndex=5;
			}

			parsedMachineName = machinename.substring(startIndex, endIndex);
			
			CPLogger.cpLog(CN, FN, "machine name after parsing: " + parsedMachineName);
		} 
				
		return parsedMachineName;
	}	        
}
