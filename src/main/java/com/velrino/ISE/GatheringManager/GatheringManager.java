/*
 * Keeps the identity-server connections and relays their session events to a service through two
 * blocking queues. The constructor builds the maps, queues and session store, then starts three
 * timers: session refresh, keep-alive and reconnection. reconf reads the server list from a file
 * and the credentials, TTL and refresh interval from the service message.
 * refreshIseServersConnections then compares the new server set with the current one,
 * disconnecting, connecting or queueing hosts for retry. Live events pass through processSession
 * to updateSessionToService, which updates the session store and queues login, logout or revoke
 * messages. The periodic updateSessions re-queries stored sessions and purges those the server no
 * longer reports.
 */
package com.velrino.ISE.GatheringManager;

import com.velrino.ISE.Engine.EngineMain;
import com.velrino.ISE.Engine.EngineOp;
import com.velrino.ISE.GatheringManager.Utils.Utilities;
import com.velrino.ISE.Logging.CPLogger;
import com.velrino.ISE.model.ISEPxgridVersion;
import com.velrino.infrastructure.Fwset.Fwset;
import com.velrino.infrastructure.Fwset.FwsetIo;

import java.io.IOException;
import java.net.ConnectException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;

public class GatheringManager
{
	private static final String CN = "GatheringManager";
	/**
	 * Only returnMessageToQueue checks this cap; messages added through sendFwset are queued
	 * whatever the queue size.
	 */
	private static final int MAX_MESSAGES_IN_QUEUE = 500;
    /**
     * Minutes; updateSessionToService multiplies by 60, so 720 gives 43200 and per-session TTLs
     * drawn between 17280 and 34560.
     */
    private static final int DEFAULT_SESSION_TTL_MIN = 720;
    /**
     * Minutes; converted to milliseconds as value * 60 * 1000, so 1 gives a 60000 ms timer period.
     */
    private static final int DEFAULT_SESSION_KEEPALIVE_MIN = 1;
	// --- REG Vals
	private static final String REG_KEY_IS_RESOLVE_PXGRID_VERSION_ENABLED = "IsResolvePxgridVersionEnabled";
    

    /**
     * Timer task whose every tick runs updateSessions on the timer's own thread; as an inner class
     * it reads the outer m_sessionManager for its log lines.
     */
    private class UpdateSessionDBTimerTask extends TimerTask {
    	private static final String CN = "GatheringManager::UpdateSessionDBTimerTask";
		
		/**
		 * Manager whose updateSessions each tick calls; if it is null the tick only logs.
		 */
		GatheringManager m_gatheringManager;
        		
		public UpdateSessionDBTimerTask(GatheringManager gatheringManager)
		{
			String FN = "UpdateSessionDBTimerTask";
			CPLogger.cpLog(CN, FN, "called.");
			m_gatheringManager = gatheringManager;			
		}
		
        public void run() {
            String FN = "run";
        	Random rand = new Random();
        	// Random id tagging this tick's log lines so that lines from overlapping or adjacent
        	// runs can be told apart.
        	int callId = rand.nextInt(Integer.MAX_VALUE);
        	
        	CPLogger.cpLog(CN, FN, "called (callId = " + callId + ")");
        	// Counts logged before and after updateSessions show how much the refresh changed the
        	// stored sessions.
        	CPLogger.cpLog(CN, FN,"1:Session Count = " + m_sessionManager.getSessionCount() + " (callId = " + callId + ")");
        	if (m_gatheringManager != null) {
        		m_gatheringManager.updateSessions();
        	} else {
        		CPLogger.cpLog(CN, FN,"m_gatheringManager is NULL");
        	}
        	CPLogger.cpLog(CN, FN,"2:Session Count = " + m_sessionManager.getSessionCount() + " (callId = " + callId + ")");
        	CPLogger.cpLog(CN, FN,"finished (callId = " + callId + ")");
        }
    }

	// === Class Members
	// -- Map --- <IP, ISEServer*>
	protected HashMap<String,ISEServer> m_hmIpToIseServer;
	/**
	 * IP to the session ID of the most recent login recorded; updateSessionToService uses it to
	 * drop logout events that belong to an older session on the same IP.
	 */
	protected ConcurrentHashMap<String, String> m_hmIpToSession;
	
	// -- Vector --- ISEServerConf*
	protected Vector<ISEServerConf> m_iseServersConfArray;
	
	// -- Queue
	protected LinkedBlockingDeque<Fwset> m_bqOutMessageQueue;
	/**
	 * Unbounded; filled by addMessageToInQueue and drained by the blocking getMessageFromInQueue.
	 */
	protected LinkedBlockingQueue<Fwset> m_bqInMessageQueue;
	
	// -- Credentials Manager Object
	protected CredentialsManager m_credentialsManager;
	
	// -- DB related members
	protected SessionManager m_sessionManager;
	
	// -- timers
	protected Timer m_updateSessionDBTimer;
	/**
	 * Each Timer runs its task on a separate background thread, so the three periodic jobs can
	 * overlap with each other and with event handling.
	 */
	protected Timer m_keepAliveTimerTaskTimer;
	protected Timer m_serversReconnectTimer;
    
	// -- TimerTasks
	protected KeepAliveTimerTask m_keepAliveTimerTask;
	/**
	 * Holds hosts awaiting reconnection; it is added to with a conf but checked and cleared by
	 * primary-host string.
	 */
	protected ServersReconnectTask m_serversReconnectTask;
	
	// -- Session TTL
	protected long m_ttl = DEFAULT_SESSION_TTL_MIN;
	
	// -- Session Refresh Interval
	protected long m_refreshInterval = DEFAULT_SESSION_KEEPALIVE_MIN;
	
	// -- Last Runnning Date
	protected Calendar m_lastRunningDate = null;

    /**
     * When true, login events with a blank security-group string are dropped before any DB update
     * or message.
     */
    protected boolean m_filterEmptySecurityGroups = false;

	// === Methods
	
	// -- Constructor
	public GatheringManager(EngineOp eOp)
	{
		// The collections must exist before the SessionManager is given this reference and before
		// the timers start, since the tasks use them straight away. A SQLException is printed and
		// construction goes on.
		String FN = "GatheringManager";

		m_hmIpToIseServer = new HashMap<String,ISEServer>();
		m_hmIpToSession = new ConcurrentHashMap<String,String>();
		m_bqOutMessageQueue = new LinkedBlockingDeque<Fwset>();
		m_bqInMessageQueue = new LinkedBlockingQueue<Fwset>(); 
		m_iseServersConfArray = new Vector<ISEServerConf>();
		try
		{
			m_sessionManager = new SessionManager(this);
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		
		// With zero initial delay the first update tick fires at once on the timer thread,
		// possibly before this constructor returns; the default period is 1 * 60 * 1000 = 60000
		// ms.
		m_updateSessionDBTimer = new Timer();
		CPLogger.cpLog(CN, FN,"starting update sessions scheduled task (refresh interval = " + m_refreshInterval + ")");
		m_updateSessionDBTimer.scheduleAtFixedRate(
				new UpdateSessionDBTimerTask(this),
                0, // initial delay
                m_refreshInterval * 60 * 1000);
		
		
		// Fixed 60-second period; the configured keepalive value affects only the session update
		// timer, not this one.
		m_keepAliveTimerTaskTimer = new Timer();
		m_keepAliveTimerTask = new KeepAliveTimerTask(this);
		CPLogger.cpLog(CN, FN,"starting keep alive scheduled task (refresh interval = 60 )");
		m_keepAliveTimerTaskTimer.scheduleAtFixedRate(
				m_keepAliveTimerTask,
                0, // initial delay
                1000 * 60);		
		
		// Every 60 s the reconnect task processes the hosts added through
		// addServerToReconnectionList.
		m_serversReconnectTimer = new Timer();
		m_serversReconnectTask = new ServersReconnectTask(this);
		CPLogger.cpLog(CN, FN,"starting serversReconnectTask (refresh interval = 60 )");
		m_serversReconnectTimer.scheduleAtFixedRate(
				m_serversReconnectTask,
                0, // initial delay
                1000 * 60);
		
		// -- Create Credentials Manager
		m_credentialsManager = CredentialsManager.credentialsManagerFactory();
	}	// end constructor

	/**
	 * Builds the SSL context from conf, picks the pxgrid version, creates the matching ISEServer
	 * subclass and registers it. A ConnectException from version probing reaches
	 * connectToIseServer, which then asks for a retry.
	 */
	public void addServerFromEngine(ISEServerConf conf,IseThread connectionThread) throws Exception
	{
		String FN = "addServerFromEngine";
		CPLogger.cpLog(CN, FN, 0);
		ISEServer new_server = null;
        SSLContextCreator sslContextCreator = new SSLContextCreator();

        SSLContext sslContext = sslContextCreator.create(this, conf);
        // Kept as 1 when the registry read throws, so version probing is on unless the registry
        // disables it.
        int isResolvePxgridVersionEnabled = 1;
        try
        {
            isResolvePxgridVersionEnabled = Utilities.runRegistryQuery(REG_KEY_IS_RESOLVE_PXGRID_VERSION_ENABLED);
        }
        catch (Exception e)
        {
            CPLogger.cpLog(CN, FN, "Unable to read IsResolvePxgridVersionEnabled from registry, rolling back to default value");
        }

        // resolve pxgrid version
        ISEPxgridVersion version = null;
        if (1 == isResolvePxgridVersionEnabled)
        {
            version = resolvePxgridVersion(conf, sslContext);
        }
        else
        {
            version = ISEPxgridVersion.PXGRID_VERSION_1;
        }

        // create specific ISEServer for the resolved version
        switch(version)
        {
            case PXGRID_VERSION_1:
                CPLogger.cpLog(CN, FN, "create ISEServerPxgV1");
                new_server = new ISEServerPxgV1(this, conf, sslContext, connectionThread);
                break;
            case PXGRID_VERSION_2:
                CPLogger.cpLog(CN, FN, "create ISEServerPxgV2");
                new_server = new ISEServerPxgV2(this, conf, sslContext, connectionThread);
                break;
            // No server is registered in this case, yet the caller still starts the thread it
            // built for this conf.
            case UNKNOWN_VERSION:
                CPLogger.cpLog(CN, FN, "Couldn't get the version of pxgrid!");
                return;
        }

        CPLogger.cpLog(CN, FN, "Created a new ISEServer!");
		addISEServer(new_server);
		CPLogger.cpLog(CN, FN, "New ISEServer added to servers map!");
		CPLogger.cpLog(CN, FN, 1);
	}	// end addServerFromEngine
	
	/**
	 * Tries the hosts in order, and the first host that returns any status code decides. 200 gives
	 * version 2 and records that host as connected; 401 gives version 1; any other code gives
	 * UNKNOWN_VERSION with no further hosts tried. Only ConnectException moves on to the next
	 * host, so with hosts a and b, a refused connection on a followed by 401 from b yields version
	 * 1. Other I/O errors, a read timeout included, propagate to the caller.
	 */
	private ISEPxgridVersion resolvePxgridVersion(ISEServerConf conf, SSLContext sslContext) throws Exception
    {
        String FN = "resolvePxgridVersion";
        CPLogger.cpLog(CN, FN, 0);

        for (String host : conf.getHosts())
        {
            try
            {
                String url = "https://" + host + ":8910/pxgrid/control/version";
                URL conn = new URL(url);
                HttpsURLConnection https = (HttpsURLConnection) conn.openConnection();
                https.setRequestMethod("GET");
                https.setSSLSocketFactory(sslContext.getSocketFactory());
                https.setDoInput(true);
                https.setDoOutput(true);
                // A host that takes the connection but never answers fails after 20 s.
                https.setReadTimeout(20 * 1000);
                // A 401 is returned here as a code rather than thrown, which lets the switch below
                // map it to version 1.
                int statusCode = https.getResponseCode();
                https.disconnect();
                CPLogger.cpLog(CN, FN, "Status Code = " + statusCode);
                CPLogger.cpLog(CN, FN, 1);
                ISEPxgridVersion version;
                switch(statusCode)
                {
                    case 200:
                        // Only the 200 case records the host; a 401 leaves the connected host
                        // unset.
                        conf.setConnectedHost(host);
                        return ISEPxgridVersion.PXGRID_VERSION_2;
                    case 401:
                        return ISEPxgridVersion.PXGRID_VERSION_1;
                    default:
                        version = ISEPxgridVersion.UNKNOWN_VERSION;
                        break;
                }

                return version;
            }
            catch(ConnectException e)
            {
                CPLogger.cpLog(CN, FN, "Time out for " + host + ". Continue to next host in cluster.");
            }
        }
        // Reached when every host refused the connection, or when conf lists no hosts.
        throw new ConnectException();
    }

	// -- add ISEServer
	public synchronized void addISEServer(ISEServer ise_server)
	{
		String FN = "addISEServer";
		CPLogger.cpLog(CN, FN, 0);
		String primaryHost = ise_server.getPrimaryHost();
		m_hmIpToIseServer.put(primaryHost, ise_server);
		CPLogger.cpLog(CN, FN,"Added ISEServer! - Hostname: " + primaryHost);
		CPLogger.cpLog(CN, FN, 1);
	}
	
	// -- revoke ISEServer
	public synchronized void revokeISEServer(String ip)
	{
		String FN = "revokeISEServer";
		CPLogger.cpLog(CN, FN, 0);
		// Removing an unknown key does nothing, so revoking twice is harmless.
		m_hmIpToIseServer.remove(ip);
		CPLogger.cpLog(CN, FN,"Revoked ISEServer! IP: " + ip);
		CPLogger.cpLog(CN, FN, 1);
	}
	
	/**
	 * Unsubscribes the registered server and takes its host off the reconnection list, but leaves
	 * it in the map; revokeISEServer removes it. An unknown host does nothing. If
	 * sessionUnsubscribe throws, the reconnection list is left as it was.
	 */
	public synchronized void UnsubscribeServer(String ip) throws Exception
	{
		String FN = "UnsubscribeServer";
		CPLogger.cpLog(CN, FN, 0);
		ISEServer server =  m_hmIpToIseServer.get(ip);
		if (server != null)
		{
			server.sessionUnsubscribe();
			CPLogger.cpLog(CN, FN,"Unsubscribed from ISEServer! IP: " + ip);
		    // remove from reconnection list
		    if (m_serversReconnectTask.contains(ip))
		    {
		        m_serversReconnectTask.remove(ip);
            }
		}
		CPLogger.cpLog(CN, FN, 1);
	}
	
	// -- Get ISEServer* by IP, return null if not found
	public synchronized ISEServer getServer(String ip)
	{
		// Returns null for an unregistered host; updateSessions treats that null as a cue to purge
		// the host's stored sessions.
		return m_hmIpToIseServer.get(ip);
	}	// end getServer

	// -- Reconf
	public boolean reconf(Fwset msg)
	{
		// Runs in this order: reload logging, read the server file, apply credentials and timers
		// from msg, build the confs, refresh connections, report completion. A read or parse
		// failure returns false before any state changes.
		String FN = "reconf";

		CPLogger.initLoggingConfiguration();
		CPLogger.cpLog(CN, FN, 0);
		
		// -- Parse Fwset
		CPLogger.cpLog(CN, FN,"Reading Fwset from location: " + EngineMain.PATH_ISE_SERVERS_CFG_FILE);
		Fwset fwset;
		try
		{
			fwset = FwsetIo.readFile(EngineMain.PATH_ISE_SERVERS_CFG_FILE);
		} catch (IOException ioe) {
			CPLogger.cpLog(CN, FN,"ERROR: Failed to read cfg file: " + EngineMain.PATH_ISE_SERVERS_CFG_FILE);
			ioe.printStackTrace();
			return false;
		} catch (FwsetIo.FwsetIoException fwe) {
			CPLogger.cpLog(CN, FN,"ERROR: Failed to parse FwSet: " + EngineMain.PATH_ISE_SERVERS_CFG_FILE);
			fwe.printStackTrace();
			return false;
		}
		CPLogger.cpLog(CN, FN,"Finished reading fwset.");

		// -- Get domain controllers
		CPLogger.cpLog(CN, FN,"Get domain controllers...");
		// Each element describes one server and becomes one ISEServerConf in getIserverConf.
		List<Fwset> lst = fwset.get("").get("DomainControllers").getMultiple("");

		// -- Parse config information
		CPLogger.cpLog(CN, FN,"Parsing ISE credentials from service...");
		// Applied before connections are refreshed, so new connections see the updated
		// credentials, TTL and refresh interval.
		setupConfigurationManager(msg);
		
		// -- Parse ISE Servers Configuration
		CPLogger.cpLog(CN, FN,"Creating ISEServerConf array...");
		Vector<ISEServerConf> newIseServersConfArray = getIserverConf(lst);
		
		// -- Establish connection to all servers
		CPLogger.cpLog(CN, FN,"Refreshing ISEServer connections...");
		refreshIseServersConnections(newIseServersConfArray);

		CPLogger.cpLog(CN, FN,"Reconf Finished!");
		
		// -- Report to service
		addMessageToOutQueue(7, "RECONF_DONE");
		CPLogger.cpLog(CN, FN, 1);
		return true;
	}	// end reconf
	
	public void clearSessionsDB() {
		String FN = "clearSessionsDB";
		CPLogger.cpLog(CN, FN, 0);
		
		m_sessionManager.clearSessions();
		
		CPLogger.cpLog(CN, FN, 1);
	}	// end clearSessionsDB
	
	public void flushSessionsDB() {
		String FN = "flushSessionsDB";
		CPLogger.cpLog(CN, FN, 0);
		
		m_sessionManager.flushSessions();
		
		CPLogger.cpLog(CN, FN, 1);
	}	// end flushSessionsDB

	/**
	 * Starts a zero-delay session download for every registered server; the lock keeps the map
	 * from changing while it is iterated.
	 */
	public synchronized void bulkDownload()
	{
		String FN = "bulkDownload";
		CPLogger.cpLog(CN, FN, 0);
		
		for (Map.Entry<String, ISEServer> entry : m_hmIpToIseServer.entrySet())
		{	
			ISEServer iseServer = entry.getValue();
			
			// The created object is not stored; any work it does must come from its constructor.
			new ConnectionListener.DownloadSessionWithDelay(iseServer, 0, null);
		}
		
		CPLogger.cpLog(CN, FN, 1);
	}
	
	public void getSessionsToUpdatePDPs(Fwset msg)
	{
		String FN = "getSessionsToUpdatePDPs";
		CPLogger.cpLog(CN, FN, 0);
		
		// Both values are the node names under config/IseServer and config/PDPs, passed unchanged
		// to the session manager.
		String iseServer = msg.get("config").get("IseServer").getName();
		String PDPs2Update = msg.get("config").get("PDPs").getName();
		
		CPLogger.cpLog(CN, FN,"fetching sessions from " + iseServer + " to update " + PDPs2Update);
		m_sessionManager.flushSessionsFromISE(iseServer, PDPs2Update);
		CPLogger.cpLog(CN, FN, 1);
	}
	
	// -- Process Session
	public synchronized void processSession(IseSession iseSession, boolean fromBulkDownload, boolean shouldUpdateToService)
	{
		String FN = "processSession";
		String ipAddress = "";
		if (iseSession == null) {
			CPLogger.cpLog(CN, FN, "session is null, will do nothing");
			return;
		}
		
		String iseServerIp = iseSession.getIseIp();
		if (fromBulkDownload == false) {
			// updateDB is always true here, so every live event goes through the session store.
			updateSessionToService(iseSession, true, shouldUpdateToService);
			
			ipAddress = iseSession.getIp();
			if (m_hmIpToIseServer.get(iseServerIp).isInBulkDownload())
			{
				CPLogger.cpLog(CN, FN, "new event received during bulk download, will exclude " + ipAddress + " from further bulk download operations");
				m_hmIpToIseServer.get(iseServerIp).addIpToBulkDownloadExclusionSet(ipAddress);
			}
		} else {
			// -- add to ISEServer header for processing bulk
			m_hmIpToIseServer.get(iseServerIp).addIseSessionToQueue(iseSession);
		}
	}	// end processSession
	
	/**
	 * Runs on the update timer thread. For each server in the store, a session the server still
	 * reports is sent back through processSession with a forced update, which also renews its DB
	 * TTL. A session the server no longer reports is deleted. If the server is unregistered, all
	 * of its sessions are deleted. A failed query keeps the session for the next tick, and an SSL
	 * handshake failure also schedules the server for reconnection.
	 */
	private void updateSessions()
	{
		String FN = "updateSessions";
		CPLogger.cpLog(CN, FN, 0);

		HashMap<String, Vector<String>> SessionsToUpdate = m_sessionManager.getSessionsToUpdate();
		CPLogger.cpLog(CN, FN, "sessions to update fetched");

		for (Map.Entry<String, Vector<String>> entry : SessionsToUpdate.entrySet())
		{
			String IseServerIp = entry.getKey();
			Vector<String> SessionsIpsVector = entry.getValue();
			CPLogger.cpLog(CN, FN, "updating sessions from ISE Server " + IseServerIp);
			
			// Looked up once per server, so a server revoked mid-loop is still queried through
			// this reference.
			ISEServer iseServer = getServer(IseServerIp);
			
			if (iseServer == null) {
				CPLogger.cpLog(CN, FN, "ISE Server " + IseServerIp + " is not configured, will remove relevant db entries");
			}
			
			for (String sessionIp : SessionsIpsVector)
			{
				if (iseServer != null) {
					CPLogger.cpLog(CN, FN, "handling session  " + sessionIp + " (from ISE " + IseServerIp + ")");

					IseSession session;
					try
					{
						// This network query runs outside the instance lock, so event handling is
						// not blocked while the server answers.
						session = iseServer.querySessionByIp(sessionIp);
						if (session != null) {
							CPLogger.cpLog(CN, FN, "session  " + sessionIp + " exists on ISEServer " + IseServerIp);	
							CPLogger.cpLog(CN, FN, "updating service:");
							processSession(session, false, true);
						} else {
							CPLogger.cpLog(CN, FN, "could not find session " + sessionIp + " on ISEServer " + IseServerIp + ", removing it from DB");
							
							// The deletion takes the instance lock so that it cannot interleave
							// with a synchronized processSession writing the same IP.
							synchronized(this)
							{
								m_sessionManager.removeSessionFromDB(sessionIp);
							}
						}
						
					} catch (SSLHandshakeException sslEx) {
						CPLogger.cpLog(CN, FN, "got SSLHandshakeException while trying to query session " + sessionIp + " from ISE " + IseServerIp);
						CPLogger.cpLog(CN, FN, "Adding server to reconnection list");
                        sslEx.printStackTrace();
						// This runs for each failing session, so one handshake problem can add the
						// same server several times.
						addServerToReconnectionList(iseServer.m_iseServerConf);
						
					} catch (Exception e) {
						// Other failures leave the DB row in place, so the session is tried again
						// on the next tick.
						CPLogger.cpLog(CN, FN, "failed to query session " + sessionIp + " from ISE " + IseServerIp);
						e.printStackTrace();
					}
				
				} else {
					CPLogger.cpLog(CN, FN, "removing session  " + sessionIp + " (from ISE " + IseServerIp + ")");
					synchronized(this)
					{
						m_sessionManager.removeSessionFromDB(sessionIp);
					}
				}
			}
		}
		
		CPLogger.cpLog(CN, FN, 1);
	}
	
	// -- Stop
	public synchronized void stop() {
		String FN = "stop";
		CPLogger.cpLog(CN, FN, 0);
		CPLogger.cpLog(CN, FN, "Stop initiated! Disconnecting from all ISEServers...");
		for (ISEServerConf iseServerConf : m_iseServersConfArray)
		{
			//Skip servers that are scheduled for reconnection -> no disconnection
			if(!m_serversReconnectTask.contains(iseServerConf.getPrimaryHost()))
			{
				CPLogger.cpLog(CN, FN, "Disconnecting from: " + iseServerConf.getPrimaryHost());
				disconnectFromIseServer(iseServerConf);
			}
		}
		
		CPLogger.cpLog(CN, FN, "Canceling scheduled timers");
		m_updateSessionDBTimer.cancel();
		m_keepAliveTimerTaskTimer.cancel();
		m_serversReconnectTimer.cancel();
		
		CPLogger.cpLog(CN, FN, 1);
	}	// end stop
	
	// -- Start
	public void start()
	{
		String FN = "start";
		CPLogger.cpLog(CN, FN, 0);
		CPLogger.cpLog(CN, FN, "Gathering Manager started!");
		CPLogger.cpLog(CN, FN, 1);
	}	// end start

	/**
	 * Compares newIseServersConfArray with m_iseServersConfArray. An old conf stays connected only
	 * when a new conf with the same primary host is in a query pool and is neither modified nor
	 * changed in pool membership. Every other old conf is disconnected, and every new in-pool conf
	 * without an unchanged match is connected. Conf objects are marked shouldDisconnect when they
	 * first arrive, and only an unchanged match clears the flag on the old conf, so any later
	 * refresh disconnects a conf by default.
	 */
	protected void refreshIseServersConnections(Vector<ISEServerConf> newIseServersConfArray)
	{
		String FN = "refreshIseServersConnections";
		CPLogger.cpLog(CN, FN, 0);
		CPLogger.cpLog(CN, FN, "Refreshing ISEServers started...");
		Vector<ISEServerConf> iseServersToAdd = new Vector<ISEServerConf>();
		
		CPLogger.cpLog(CN, FN, "Marking servers for disconnection...");
		for (ISEServerConf iseServerConf : newIseServersConfArray)
		{
			CPLogger.cpLog(CN, FN, "Marking server: " + iseServerConf.getPrimaryHost());
			// These flags belong to the new confs; they take effect in the next refresh, when
			// these confs have become the old set.
			iseServerConf.shouldDisconnect = true;
			// Saved so the next refresh can tell when a host entered or left a pool;
			// serverInQueryPool rereads the pools file on each call.
			iseServerConf.inQueryPool = serverInQueryPool(iseServerConf.getPrimaryHost());
			CPLogger.cpLog(CN, FN, "ise server " + iseServerConf.getPrimaryHost() + " is" + (iseServerConf.inQueryPool?" ":" not") + " in query pool");
		}
		
		// Add new servers from parsed ISEServersConf
		CPLogger.cpLog(CN, FN, "Iterating over new servers...");
		for (ISEServerConf newIseServerConf : newIseServersConfArray)
		{
			CPLogger.cpLog(CN, FN, "Handling " + newIseServerConf.getPrimaryHost() + " from new ISE Servers list...");
			boolean shouldConnect = true;

			if (serverInQueryPool(newIseServerConf.getPrimaryHost()))
			{
				// iterate over the old servers list and check if exists
				for (ISEServerConf oldIseServerConf : m_iseServersConfArray)
				{
					// compareTo of 0 means the primary-host strings are exactly equal, with case
					// and spacing significant.
					if (newIseServerConf.getPrimaryHost().compareTo(oldIseServerConf.getPrimaryHost()) == 0)
					{
						// Example: last time the host was outside every pool (old inQueryPool
						// false, so it was never connected) and now it is inside (new true).
						// queryPoolModified is then true and the host connects even though its
						// config did not change.
						boolean queryPoolModified = (newIseServerConf.inQueryPool != oldIseServerConf.inQueryPool);
						CPLogger.cpLog(CN, FN, "queryPoolModified = " + queryPoolModified + ", IseServerConf.modified = " + newIseServerConf.modified);
						newIseServerConf.modified = newIseServerConf.modified || queryPoolModified;

						CPLogger.cpLog(CN, FN, "ISE Server " + newIseServerConf.getPrimaryHost() + " is in the new and old configuration");
						if(newIseServerConf.modified)
						{
							CPLogger.cpLog(CN, FN, "ISE Server " + newIseServerConf.getPrimaryHost() + " configuration was modified, should reconnect");
							// A modified host keeps its old conf flagged, so it is disconnected
							// below and then connected again from iseServersToAdd.
							shouldConnect = true;
						}
						else
						{
							CPLogger.cpLog(CN, FN,"ISE Server " + newIseServerConf.getPrimaryHost() + " configuration was not modified, should do nothing");
							// Clearing this flag on the old conf is what saves the live connection
							// from the disconnect loop below.
							oldIseServerConf.shouldDisconnect = false;
							shouldConnect = false;
						}
						break;
					}
				}
			}
			else
			{
				CPLogger.cpLog(CN, FN,"ISE Server " + newIseServerConf.getServer_name() + " is not in any Query Pool, not connecting.");
				shouldConnect = false;
			}
			if(shouldConnect)
			{
				CPLogger.cpLog(CN, FN, "Adding ISEServer " + newIseServerConf.getPrimaryHost() + "...");
				iseServersToAdd.add(newIseServerConf);
			}
		}

		// Disconnect from servers that are marked for disconnection
		CPLogger.cpLog(CN, FN, "Disconnecting from ISE servers that are no longer on the list:");
		// iter.remove() allows elements to be dropped from the Vector mid-loop without a
		// ConcurrentModificationException.
		Iterator<ISEServerConf> iter = m_iseServersConfArray.iterator();
		while(iter.hasNext())
		{
			ISEServerConf iseServerConf = iter.next();
			// The pool file is checked again here, so an old host that dropped out of every pool
			// is disconnected even when its flag was cleared.
			if (iseServerConf.shouldDisconnect || !serverInQueryPool(iseServerConf.getPrimaryHost()))
			{
				CPLogger.cpLog(CN, FN, "Disconnecting from ISE Server: " + iseServerConf.getPrimaryHost());
				disconnectFromIseServer(iseServerConf);
				iter.remove();
			}
		}

		CPLogger.cpLog(CN, FN, "Connecting to new ISEServers...");
		for (ISEServerConf iseServerConf : iseServersToAdd)
		{
			CPLogger.cpLog(CN, FN, "Connecting to: " + iseServerConf.getPrimaryHost());
			// connectToIseServer returns true when a retry is wanted, not on success, which is why
			// the true branch logs a failure.
			if (connectToIseServer(iseServerConf))
            {
                CPLogger.cpLog(CN, FN, "Failed to connect to: " + iseServerConf.getPrimaryHost() + " will try again.");
                addServerToReconnectionList(iseServerConf);
            }
		}
		
		// Confs that were skipped or failed are installed too, so the next refresh and stop
		// compare against the full new list.
		m_iseServersConfArray = newIseServersConfArray;
		CPLogger.cpLog(CN, FN, "Refreshing ISEServers done!");
		CPLogger.cpLog(CN, FN, 1);
	}
	
	public void addServerToReconnectionList(ISEServerConf conf)
	{
		// The reconnect task later checks and removes entries by primary host, as
		// UnsubscribeServer and stop show.
		m_serversReconnectTask.add(conf);
	}
	
	public void removeServerFromReconnectionList(ISEServerConf conf)
    {
        m_serversReconnectTask.remove(conf.getPrimaryHost());
    }
	
	/**
	 * Returns true to ask for a retry. It disconnects any existing server for the host, registers
	 * a new one, and starts the thread only after registration returns normally. Certificate
	 * errors send an activity-log entry and do not retry; connection refusal and other errors do.
	 * The instance lock is held the whole time, so the version probe's network calls hold up
	 * processSession and other synchronized methods.
	 */
	public synchronized boolean connectToIseServer(ISEServerConf conf)
	{
        String FN = "connectToIseServer";
        CPLogger.cpLog(CN, FN, 0);
        String primaryHost = conf.getPrimaryHost();
        boolean isShouldRetry = false;
        try
		{
			CPLogger.cpLog(CN, FN, "Disconnecting previous ISEServer " + primaryHost);
			disconnectFromIseServer(conf);
			CPLogger.cpLog(CN, FN, "Adding ISEServer to connect: " + primaryHost);
			IseThread t = new IseThread(this,conf);
			addServerFromEngine(conf, t);
			CPLogger.cpLog(CN, FN, "Starting a new thread for ISEServer: " + primaryHost);
			t.start();
		}
		catch (GeneralSecurityException e)
		{
			CPLogger.cpLog(CN, FN, "ERROR: failed to open certificate file, can't connect to ISE");
			// Send entry to the activity log
			String activityLogMessage = "Failed to connect to ISE Server (" + primaryHost + "), bad certificates";
			sendActivityLogMessage(activityLogMessage);
		}
        catch (ConnectException e)
        {
            CPLogger.cpLog(CN, FN, "Connection timed out. add to Reconnection list");
            isShouldRetry = true;
        }
		catch (Exception e)
		{
			CPLogger.cpLog(CN, FN, "ERROR: Failed to connect to ISE Server: " + primaryHost + ". add to Reconnection list");
			e.printStackTrace();
			isShouldRetry = true;
		}
		CPLogger.cpLog(CN, FN, 1);
        return isShouldRetry;
	}
	
	/**
	 * Unsubscribes first and then removes the map entry; if unsubscribing throws, the revoke is
	 * skipped and the server stays registered. Exceptions are logged, not rethrown, and an unknown
	 * host passes through both steps with no effect.
	 */
	public void disconnectFromIseServer(ISEServerConf conf)
	{
		String FN = "disconnectFromIseServer";
		CPLogger.cpLog(CN, FN, 0);
		try
		{
			CPLogger.cpLog(CN, FN, "Unsubscribing from ISEServer: " + conf.getPrimaryHost());
			UnsubscribeServer(conf.getPrimaryHost());
			CPLogger.cpLog(CN, FN, "Revoking ISEServer: " + conf.getPrimaryHost());
			revokeISEServer(conf.getPrimaryHost());
		}
		catch (Exception e)
		{
			CPLogger.cpLog(CN, FN, "ERROR: Failed to disconnect from ISEServer: " + conf.getPrimaryHost());
			e.printStackTrace();
		}
		CPLogger.cpLog(CN, FN, 1);
	}

	public void flushCredentials()
    {
        String FN = "flushCredentials";
        CPLogger.cpLog(CN, FN , 0);
        CPLogger.cpLog(CN, FN ,"Flushing ISE credentials list...");
        getCredentialsManager().flushCreds();
        CPLogger.cpLog(CN, FN , 1);
    }

    /**
     * Applies the config subtree of a service message. A missing config node returns before
     * anything changes. Missing credentials keep the old ones and send an activity-log notice.
     * Missing ttl or keepalive resets that setting to its default, and an absent filter flag keeps
     * its previous value. A non-numeric ttl, keepalive or flag makes Long.parseLong throw
     * NumberFormatException to the caller.
     */
    public void setupConfigurationManager(Fwset msg)
	{
		String FN = "setupConfigurationManager";
		CPLogger.cpLog(CN, FN, 0);
		Fwset credSet;
		Fwset configSet;

		CPLogger.cpLog(CN, FN,"Fetching ISE credentials list from service reconf message...");

		// -- Fetch Config Fwset
		configSet = msg.get("config");
		if (configSet == null)
		{
			CPLogger.cpLog(CN, FN,"ERROR: failed to fetch config from message");
			CPLogger.cpLog(CN, FN, 1);
			return;
		}
		
		// -- Fetch Credentials
		credSet = configSet.get("creds");
		
		if (credSet != null) {
			List<Fwset> creds_set_list = credSet.get("ise_entries").getMultiple("");
			if (creds_set_list != null)
			{
				CPLogger.cpLog(CN, FN,"Initializing ISE credentials structure parsed message...");
				getCredentialsManager().updateCredentials(creds_set_list);
			}
			else
			{
				CPLogger.cpLog(CN, FN,"ERROR: failed to fetch credentials list from config");
				sendActivityLogMessage("failed to fetch credentials, try to re-enter ISE Servers credentials");
			}
		} else {
			CPLogger.cpLog(CN, FN,"ERROR: failed to fetch credentials from config");
			sendActivityLogMessage("failed to fetch credentials, try to re-enter ISE Servers credentials");
		}
		
		// -- Fetch TTL
		Fwset ttlSet = configSet.get("ttl");
		if (ttlSet != null) {
			String ttl = ttlSet.getName();
			m_ttl = Long.parseLong(ttl);
			CPLogger.cpLog(CN, FN,"fetched session ttl " + m_ttl + " from configuration");
		} else {
			CPLogger.cpLog(CN, FN,"ERROR: failed to fetch ttl from config, using default value (" + DEFAULT_SESSION_TTL_MIN +")");
			m_ttl = DEFAULT_SESSION_TTL_MIN;
		}
		
		// -- Fetch DB Update Interval
		long newRefreshInterval;
		Fwset keepaliveSet = configSet.get("keepalive");
		if (keepaliveSet != null) {
			String updateInterval = keepaliveSet.getName();
			newRefreshInterval = Long.parseLong(updateInterval);
		} else {
			CPLogger.cpLog(CN, FN,"ERROR: failed to fetch refresh interval from config, using default value (" + DEFAULT_SESSION_KEEPALIVE_MIN + ")");
			newRefreshInterval = DEFAULT_SESSION_KEEPALIVE_MIN;
		}
		
		// A Timer's period cannot be changed once scheduled and a cancelled Timer cannot be
		// reused, so a fresh Timer is built. Example: keepalive "5" with a current value of 1
		// reschedules at 300000 ms and runs an update at once.
		if (newRefreshInterval != m_refreshInterval) {
			CPLogger.cpLog(CN, FN,"DB refresh interval had changed, will restart scheduled task to every " + newRefreshInterval + " minutes");
			m_updateSessionDBTimer.cancel();
			m_refreshInterval = newRefreshInterval;
			m_updateSessionDBTimer = new Timer();
			CPLogger.cpLog(CN, FN,"starting scheduled task (refresh interval = " + m_refreshInterval + ")");
			m_updateSessionDBTimer.scheduleAtFixedRate(
					new UpdateSessionDBTimerTask(this),
	                0, // initial delay
	                m_refreshInterval * 60 * 1000);
		}
		
		// -- Fetch Send LDAP Groups element
		Fwset sendLdapGroupsSet = configSet.get("sendLdapGroups");
		// This setting is only logged; no field stores it.
		if (sendLdapGroupsSet != null) {
			String sendLdapGroupsStr = configSet.get("sendLdapGroups").getName();
			long sendLdapGroups = Long.parseLong(sendLdapGroupsStr);
			if (sendLdapGroups == 1) {
				CPLogger.cpLog(CN, FN,"sending LDAP groups with sessions");
			}
		}

		// -- Fetch Filter Out Empty SGT
		Fwset filterEmptySecurityGroupsSet = configSet.get("filterEmptySecurityGroups");
		if (filterEmptySecurityGroupsSet != null) {
			String filterEmptySecurityGroupsStr = configSet.get("filterEmptySecurityGroups").getName();
			long filterEmptySecurityGroups = Long.parseLong(filterEmptySecurityGroupsStr);
			// Any number other than 1 turns the filter off.
			m_filterEmptySecurityGroups = (filterEmptySecurityGroups == 1);
			if (m_filterEmptySecurityGroups) {
				CPLogger.cpLog(CN, FN,"filtering ISE sessions with empty Security Groups");
			}
		}

		CPLogger.cpLog(CN, FN, 1);
	}	// end setupConfigurationManager

	// -- Parse Config Fwset
	// Parse data from Fwset format to ISEServerConf objects
	public Vector<ISEServerConf> getIserverConf(List<Fwset> fwset_lst)
	{
		String FN = "getIserverConf";
		CPLogger.cpLog(CN, FN, 0);
		
		Vector<ISEServerConf> ISE_vec = new Vector<ISEServerConf>();
		
		
		for(Fwset set : fwset_lst)
		{
			Fwset name = set.get("name");
			Fwset address = set.get("address");
			Fwset alt_address = set.get("alternative_address");
			Fwset username = set.get("username");
			Fwset keystore_filename = set.get("KeystoreFilename");
			Fwset truststore_filename = set.get("truststoreFilename");
			Fwset modified_flag = set.get("modified");
			Fwset pass_based_auth_flag = set.get("passBasedAuth");

			ISEServerConf tmp_conf = new ISEServerConf(EngineMain.PATH_ISE_SERVERS_CFG_FILE,
                    name != null ? name.getName() : "",
                    address != null ? address.getName() : "",
                    alt_address != null ? alt_address.getName() : "",
                    username != null ? username.getName() : "",
                    keystore_filename != null ? keystore_filename.getName() : "",
                    truststore_filename != null ? truststore_filename.getName() : "",
                    modified_flag != null ? modified_flag.getName() : "",
                    pass_based_auth_flag != null ? pass_based_auth_flag.getBoolean() : false);

			CPLogger.cpLog(CN, FN,"Adding ISEServerConf: \n" + tmp_conf.prettyPrinting());
			ISE_vec.add(tmp_conf); 
		}
		CPLogger.cpLog(CN, FN, 1);
		return ISE_vec;
	}
	
	/**
	 * Blocks until a message is queued; if the wait is interrupted it returns null, so callers
	 * must be prepared for null.
	 */
	public Fwset getMessageFromQueue()
	{
		Fwset result = null;
		String FN = "getMessageFromQueue";
		CPLogger.cpLog(CN, FN, 0);
		CPLogger.cpLog(CN, FN,"Taking message from Out Queue...");
		try {
			result = m_bqOutMessageQueue.take();
		} catch (InterruptedException e) 
		{
			e.printStackTrace();
		}
		CPLogger.cpLog(CN, FN,"there are " + m_bqOutMessageQueue.size() + " messages left in the queue");
		CPLogger.cpLog(CN, FN, 1);
		return result;															
	}	// end getMessageFromQueue
	
	/**
	 * Puts the message at the head so it is the next one taken. The check allows a push while the
	 * size is at most 500: at size 500 the message is added, making 501, and at 501 it is dropped.
	 */
	public void returnMessageToQueue(Fwset fwSet)
	{
		String FN = "returnMessageToQueue";
		CPLogger.cpLog(CN, FN, 0);
		CPLogger.cpLog(CN, FN,"returning a message to Out Queue...");
		if (m_bqOutMessageQueue.size() <= MAX_MESSAGES_IN_QUEUE)
		{
			m_bqOutMessageQueue.addFirst(fwSet);
		} else {
			CPLogger.cpLog(CN, FN,"ERROR: will not re-add message to queue, queue is full!");
			return;
		}
		CPLogger.cpLog(CN, FN, 1);
	}	// end returnMessageToQueue
	
	// -- Sends a string message (ISEStringMessage) to the Out Queue to deliver to the service
	public void addMessageToOutQueue(int type, String str)
	{
		String FN = "addMessageToOutQueue";
		CPLogger.cpLog(CN, FN, 0);
		Fwset messageSet = new Fwset();
		CPLogger.cpLog(CN, FN, "Created new fwset.");
		
		messageSet.set("Type", new Fwset(Integer.toString(type)));
		messageSet.set("ISEStringMessage", new Fwset(str));
		CPLogger.cpLog(CN, FN,"Sending string message to service: " + str);
		sendFwset(messageSet, true);
		CPLogger.cpLog(CN, FN,"String message to service sent! " + str);
		CPLogger.cpLog(CN, FN, 1);
	}	// end addMessageToOutQueue
	
	/**
	 * Common fields for every session message; the server name is always sent as an empty string.
	 */
	private void fillFwset(Fwset fwSet, IseSession iseSession) {
		fwSet.set("ISeIP", new Fwset(iseSession.getIseIp()));
		fwSet.set("ISeServerName", new Fwset(""));
		fwSet.set("Ip", new Fwset(iseSession.getIp()));
		fwSet.set("User", new Fwset(iseSession.getUsername()));
		fwSet.set("Machine", new Fwset(iseSession.getMachineName()));
		fwSet.set("SecurityGroups", new Fwset(iseSession.getSGT()));
		
		fwSet.set("Domain", new Fwset(iseSession.getDomain()));
	}
	
	/**
	 * Builds the main message and a revoke message from the same session. A login draws a TTL,
	 * updates the store and may send revokes for a user or machine the store says has disappeared.
	 * A logout with updateDB true is dropped if another session ID is active on the IP; otherwise
	 * it is removed. The main message is sent unless the store reports the session as unchanged
	 * and no update was forced. With updateDB false, logins and logouts are sent without store
	 * checks.
	 */
	public void updateSessionToService(IseSession iseSession, boolean updateDB, boolean shouldUpdateToService) {
		String FN = "updateSessionToService";
		CPLogger.cpLog(CN, FN, 0);
		int sessionTtl = 0;
		boolean sessionChanged = true;
		Fwset messageSet	= new Fwset();
		Fwset revokeMessageSet	= new Fwset();
		fillFwset(messageSet, iseSession);
		fillFwset(revokeMessageSet, iseSession);
		
		// -- fill PDPs to update list, if any
		if (!iseSession.getPdpsToUpdate().isEmpty()) {
			// The PDP list goes into the main message only, never into the revoke message.
			messageSet.set("PdpsToUpdateList", new Fwset(iseSession.getPdpsToUpdate()));
			messageSet.set("PdpsToUpdate", new Fwset("true"));
		}
		
		// -- fill fields relevant to login or logout
		if (iseSession.isUpdateSession())
		{
			// in case Filter Empty Security Groups is enabled, make sure the session has security groups.
			if(m_filterEmptySecurityGroups)
			{
				String securityGroups = iseSession.getSGT();
				if(securityGroups == null || securityGroups.trim().isEmpty())
				{
                    CPLogger.cpLog(CN, FN, "Filtering out session with empty Security Group for IP: " + iseSession.getIp());
					return;
				}
			}
			
			// -- User Login
			messageSet.set("Type", new Fwset("0"));			
							
			// calculate ttl (random between 80% and 40% from global ttl)
			int maxTtl = (int)(m_ttl * 60 * 0.8);
			// m_ttl must be non-negative: a negative value makes maxTtl - minTtl + 1 fall below 1
			// and nextInt throws. With m_ttl 0 both bounds are 0 and the TTL is 0.
			int minTtl = (int)(m_ttl * 60 * 0.4);
			Random rand = new Random();
			// Example: m_ttl 720 gives nextInt(34560 - 17280 + 1) + 17280, so the TTL lies between
			// 17280 and 34560 inclusive.
			sessionTtl = rand.nextInt(maxTtl - minTtl + 1) + minTtl;
		
			if (updateDB) {
				String [] res = m_sessionManager.addSessionToDB(iseSession, sessionTtl, shouldUpdateToService);
				CPLogger.cpLog(CN, FN, "IP: " + iseSession.getIp() + " Session ID: " + iseSession.getSessionID());
				if (res != null && iseSession.getSessionID() != null) {
					CPLogger.cpLog(CN, FN, "Update Active Session. IP: " + iseSession.getIp() + " Session ID: " + iseSession.getSessionID());
					// Records this login's session ID so that a later logout carrying another ID
					// can be recognised as late.
					m_hmIpToSession.put(iseSession.getIp(), iseSession.getSessionID());
				}
				
				if (res != null && res[SessionManager.SESSION_CHANGE_STATUS_INDEX] == SessionManager.UNCHANGED) {				
					sessionChanged = false;
				}
				
				// Example: the store had user u1 and the new event has none. A type 1 revoke for
				// u1 with a blank machine is queued before the main message.
				if (res != null && !(res[SessionManager.SESSION_OLD_USERNAME_INDEX].isEmpty()) && res[SessionManager.SESSION_USERNAME_INDEX].isEmpty()) {
					CPLogger.cpLog(CN, FN,"session was updated with no User, revoking old username: " + res[SessionManager.SESSION_OLD_USERNAME_INDEX]);
					revokeMessageSet.set("User", new Fwset(res[SessionManager.SESSION_OLD_USERNAME_INDEX]));
					revokeMessageSet.set("Machine", new Fwset(""));
					revokeMessageSet.set("Type", new Fwset("1"));
					sendFwset(revokeMessageSet, true);
				}
				
				if (res != null && !(res[SessionManager.SESSION_OLD_MACHINE_NAME_INDEX].isEmpty()) && res[SessionManager.SESSION_MACHINE_NAME_INDEX].isEmpty()) {
					CPLogger.cpLog(CN, FN,"session was updated with no Machine, revoking old machine: " + res[SessionManager.SESSION_OLD_MACHINE_NAME_INDEX]);
					revokeMessageSet.set("Machine", new Fwset(res[SessionManager.SESSION_OLD_MACHINE_NAME_INDEX]));
					revokeMessageSet.set("User", new Fwset(""));
					revokeMessageSet.set("Type", new Fwset("1"));
					sendFwset(revokeMessageSet, true);
				}
				
				if (res != null && res.length >= 2 && (!(res[SessionManager.SESSION_USERNAME_INDEX].isEmpty()) || !(res[SessionManager.SESSION_MACHINE_NAME_INDEX].isEmpty()))) {
					CPLogger.cpLog(CN, FN,"session was updated, using username: " + res[SessionManager.SESSION_USERNAME_INDEX] + " and machine: " + res[SessionManager.SESSION_MACHINE_NAME_INDEX]);
					// The store's user and machine replace the event's values in the outgoing
					// login whenever at least one of them is non-empty.
					messageSet.set("User", new Fwset(res[SessionManager.SESSION_USERNAME_INDEX]));
					messageSet.set("Machine", new Fwset(res[SessionManager.SESSION_MACHINE_NAME_INDEX]));					
				}
			}
		} else {
			
			// -- User Logout
			messageSet.set("Type", new Fwset("1"));
			if (updateDB) {
				String ActiveSessionID = m_hmIpToSession.get(iseSession.getIp());
				// Example: S2 is active on the IP and a logout for S1 arrives, so it is dropped.
				// With no recorded ID, for example when no login was seen, the removal goes ahead.
				if (ActiveSessionID != null && !ActiveSessionID.equals(iseSession.getSessionID())) {
					CPLogger.cpLog(CN, FN, "Late Disconnect, Dropping the event. Active Session: " + ActiveSessionID + " Current Session: " + iseSession.getSessionID());
					CPLogger.cpLog(CN, FN, 1);
					return;
				} else {
					CPLogger.cpLog(CN, FN, "Removing Session, Session ID: " + iseSession.getSessionID());
					m_sessionManager.removeSessionFromDB(iseSession.getIp());
					m_hmIpToSession.remove(iseSession.getIp());
				}
			}
		}
		
		// updateSessions passes shouldUpdateToService as true, so refreshed sessions are re-sent
		// even when nothing changed.
		if (sessionChanged || shouldUpdateToService) {
			CPLogger.cpLog(CN, FN,"Sending session update to service...");
			sendFwset(messageSet, true);
		} else {
			CPLogger.cpLog(CN, FN,"session didn't change, will not send it to service");
		}
		
		CPLogger.cpLog(CN, FN, 1);
	}	// end updateSessionToService

	public void addConnectionStatusUpdateMessage(String IseServerIp, ConnectionStatus status)
	{
		String FN = "addConnectionStatusUpdateMessage";
		CPLogger.cpLog(CN, FN, 0);
		Fwset messageSet = new Fwset();
		CPLogger.cpLog(CN, FN, "Created a new fwset.");
		
		messageSet.set("ISeIP", new Fwset(IseServerIp));
		// The enum ordinal is sent as a number, so reordering ConnectionStatus constants changes
		// what the service receives.
		messageSet.set("ConnectionStatus", new Fwset(Integer.toString(status.ordinal())));
		CPLogger.cpLog(CN, FN, "Connection Status update of type: " + status);
		messageSet.set("Type", new Fwset("3"));
		CPLogger.cpLog(CN, FN, "Message type is STATUS UPDATE (3)");
		
		sendFwset(messageSet, true);
		
		CPLogger.cpLog(CN, FN, 1);
	}	// end addConnectionStatusUpdateMessage

    /**
     * Sends a type 9 message carrying the password, Base64-encoded by Utilities. sendFwset is told
     * not to log the message body.
     */
    public void addPasswordStorageRequestMessage(String IseServerIp, String accountPassword)
    {
        String FN = "addPasswordStorageRequestMessage";
        CPLogger.cpLog(CN, FN, 0);
        Fwset messageSet = new Fwset();
        CPLogger.cpLog(CN, FN, "Created a new fwset.");

        messageSet.set("IseIP", new Fwset(IseServerIp));
        messageSet.set("AccountPassword", new Fwset(Utilities.encodeBase64Msg(accountPassword)));
        CPLogger.cpLog(CN, FN, "Account Password Storage request for ISE server: " + IseServerIp);
        messageSet.set("Type", new Fwset("9"));
        CPLogger.cpLog(CN, FN, "Message type is ISE2SRV_ACC_PASS_STORE_REQ (9)");

        sendFwset(messageSet, false);

        CPLogger.cpLog(CN, FN, 1);
    }	// end addPasswordStorageRequestMessage

	/**
	 * On interrupt the message is not queued and only a stack trace is printed.
	 */
	public void addMessageToInQueue(Fwset messageSet)
	{
		String FN = "addMessageToInQueue";
		CPLogger.cpLog(CN, FN, 0);
		
		try {
			m_bqInMessageQueue.put(messageSet);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		CPLogger.cpLog(CN, FN,"Message added to incoming queue.");
		CPLogger.cpLog(CN, FN, 1);
	} // end addMessageToInQueue
		
	// -- Send Fwset
	public void sendFwset(Fwset fwset_msg, boolean shouldPrintLog)
	{
		String FN = "sendFwset";
		CPLogger.cpLog(CN, FN, 0);
		
		if(shouldPrintLog)
		{
				CPLogger.cpLog(CN, FN,"Fwset message to be sent: " + fwset_msg.toFormattedString());
		}
		
		CPLogger.cpLog(CN, FN,"Sending fwset message through pipe...");	
		try {
			m_bqOutMessageQueue.put(fwset_msg);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		CPLogger.cpLog(CN, FN, "Status update message added to queue...");			
		CPLogger.cpLog(CN, FN,"Fwset message sent!");
		CPLogger.cpLog(CN, FN, 1);
	}	// end sendFwset
	
	/**
	 * Blocks until a message arrives; returns null if interrupted.
	 */
	public Fwset getMessageFromInQueue() {
		Fwset result = null;
		String FN = "getMessageFromInQueue";
		CPLogger.cpLog(CN, FN, 0);
		CPLogger.cpLog(CN, FN,"Taking message from In Queue...");
		try {
			result = m_bqInMessageQueue.take();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		CPLogger.cpLog(CN, FN, 1);
		return result;		
	}	// end getMessageFromInQueue
	
	public void sendActivityLogMessage(String activityLogMessage)
	{
		String FN = "sendActivityLogMessage";
		CPLogger.cpLog(CN, FN, 0);
		CPLogger.cpLog(CN, FN,"sending message to activity log: <" + activityLogMessage + ">");
		// Activity-log entries travel as type 8 string messages.
		addMessageToOutQueue(8, activityLogMessage);
		CPLogger.cpLog(CN, FN, 1);
	}	// end sendActivityLogMessage

	/**
	 * Rereads the query pools file on every call and returns true when some pool lists a domain
	 * controller whose Address equals serverIp exactly. A read failure returns false, which makes
	 * refreshIseServersConnections treat every host as outside the pools.
	 */
	public boolean serverInQueryPool(String serverIp)
	{
		String FN = "serverInQueryPool";
		CPLogger.cpLog(CN, FN, 0);
		boolean foundMatch = false;
		Fwset fwset;

		// -- Parse Fwset object from the query pools file
		try			
		{
			fwset = FwsetIo.readFile(EngineMain.PATH_QUERY_POOLS);
		} catch (IOException e) {

			CPLogger.cpLog(CN, FN, "ERROR: Failed to read cfg file: " + EngineMain.PATH_QUERY_POOLS);
			e.printStackTrace();
			return false;
		}
				
		List<Fwset> lst = fwset.getMultiple("");
		
		if (lst == null)
		{
			CPLogger.cpLog(CN, FN, "ERROR: Failed to fetch server from query pool list");
			return false;
		}
	
		for (Fwset set : lst) {
			// Once a match is found, these checks end both loops early.
			if (foundMatch)
			{
				break;
			}
			Fwset domainControllers = set.get("domain_controllers");
			List<Fwset> controllerList = domainControllers.getMultiple("");
			for (Fwset controller : controllerList) {
				if (foundMatch)
				{
					break;
				}
				if (controller.get("Address").getName().compareTo(serverIp) == 0)
				{
					foundMatch = true;
				}
			}
		}
		CPLogger.cpLog(CN, FN, 1);
		return foundMatch;
	} // end serverInQueryPool

	public void sendKeepAlive()
	{
		// Called here outside the timer, so it can run at the same time as the timer's own
		// minute-by-minute send.
		m_keepAliveTimerTask.sendKeepAliveMessage();
	}

	public Calendar getLastRunningDate(String ip) {
		// Read from the session store per ISE address rather than from m_lastRunningDate.
		return m_sessionManager.getLastUpdateTimeByISE(ip);
	}	// end getLastRunningDate
	
	public CredentialsManager getCredentialsManager() {return m_credentialsManager;}
}	// end GatheringManager class
