package com.velrino.ISE.GatheringManager;

import com.velrino.ISE.GatheringManager.Utils.MonitoredThread;
import com.velrino.ISE.Logging.CPLogger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.SSLContext;

/**
 * Base for one ISE server connection. It holds the server's configuration, its last reported
 * connection status, the bulk-download session processor and the set of IPs that bulk download
 * must skip. Subclasses supply the protocol-specific connect, subscribe, query and download steps.
 */
public abstract class ISEServer {
	private static final String CN = "ISEServer";

	protected final GatheringManager m_gatheringManager;			/* An object of the manager that instantiated the server*/
	protected final ISEServerConf m_iseServerConf;				/* The configuration of this server  */
	private ConnectionStatus m_ConnectionStatus;				/* The current connection status of the server  */
	protected SessionProcesser m_SessionProcesser;				/* Handlers and data helpers that are used when bulk downloading */
	protected Set<String> m_ssIpsToExcludeFromBulkDownload;		/* This set keeps all Ips of the sessions that should not be handled in the bulk download */
	protected final SSLContext m_sslContext;					/* The SSL context that is created from the given certificates*/
	private final IseThread m_IseConnectFlowThread;				/* The thread that will manage the server connection */
	private MonitoredThread m_DownloadSessionThread;			/* The instance that while be used, in order to detect the end of execution in the download session thread */

	public ISEServer(GatheringManager gatheringManager, ISEServerConf iseConfig, SSLContext sslContext, IseThread thread) {
        m_gatheringManager = gatheringManager;
        m_iseServerConf = iseConfig;
        m_SessionProcesser = null;
        m_ssIpsToExcludeFromBulkDownload = new HashSet<>();
        m_sslContext = sslContext;
		m_IseConnectFlowThread = thread;
	}
	public abstract void createISEConnection() throws Exception;
    public abstract void sessionSubscribe() throws Exception;
    public synchronized void sessionUnsubscribe() throws Exception {
    	// Stops the connect-flow thread. Subclasses that override this call it first and then tear
    	// down their own connection.
    	getConnectFlowThread().stopRunnable(500);
	}

    /**
     * isInBulkDownload check if in the given server, the bulk download is currently working
     * @return TRUE if in the moment, session processer is initialized
     */
	public boolean isInBulkDownload() {
    	// A null processor and a processor not yet initialized both count as not in bulk download.
    	return (m_SessionProcesser != null && m_SessionProcesser.isInitialized());
	}
	
    /**
     * this method adds the session Ip to a list of Ip that should not be handled when in bulk download
     * This method is synchronized because it can be simoultaniously calles from multiple threaas
     * @param ip - The ip that should not be handled in the bulk download
     */
	public synchronized void addIpToBulkDownloadExclusionSet(String ip) {
		final String FN = "addIpToBulkDownloadExclusionSet";
		m_ssIpsToExcludeFromBulkDownload.add(ip);
		CPLogger.cpLog(CN, FN, "Ip " + ip + " was added to the bulk download exclusion list");
	}
	
	/**
	 * addIseSessionToQueue add a new created session to the session processer pending list
	 * @param iseSession The session to be added for the session processer pending queue
	 */
	public synchronized void addIseSessionToQueue(IseSession iseSession) {
		// Precondition: beforeBulkDownload must have created the processor. Until then the field
		// is null.
		m_SessionProcesser.addIseSessionToQueue(iseSession);
	}
	
    /***
     * This method should query this ise server for a session with given ip.
     * It is used to enrich syslog entries with username.
     *
     * @param ip - ip to search for
     * @return session
     */
    public abstract IseSession querySessionByIp(String ip) throws Exception;
    
    public String getPrimaryHost() {
    	return m_iseServerConf.getPrimaryHost();
    }
    
    public abstract void downloadSessionsSinceTime(Calendar entryTime) throws Exception;
    
    /**
     * Run the steps needs to be done before start bulk download.
     * The given time is moved 5 minutes back in place.
     * @param entryTime                        the time of the last disconnection
     * @return the current time
     */
    protected Calendar beforeBulkDownload(Calendar entryTime) {
        final String FN = "beforeBulkDownload";

        //TODO: handle conversion: GMT -> local -> GMT

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");

        if (entryTime != null) {
            entryTime.add(Calendar.MINUTE, -5);
            CPLogger.cpLog(CN, FN, "Downloading session since last disconnection at: " + dateFormat.format(entryTime.getTime()));
        } else {
            CPLogger.cpLog(CN, FN, "No Last Disconnection record, fetching all sessions.");
        }
        // Taken after the shift and returned, so the caller can use it as the upper bound of the
        // download window.
        Calendar currentTime = Calendar.getInstance();

        CPLogger.cpLog(CN, FN, "Current time is: " + dateFormat.format(currentTime.getTime()));

        //TODO:Need to verify this server's bulk download is not running (reconnection last disconnect time is not reliable way)
        synchronized (this) {
            // An uninitialized processor left from an earlier run is discarded and rebuilt. An
            // initialized one is kept and reused. Both steps share one lock, so concurrent callers
            // cannot create two processors.
            if(m_SessionProcesser != null && !m_SessionProcesser.isInitialized()) {
                CPLogger.cpLog(CN, FN, "Clearing old SessionProcesser reference.");
                m_SessionProcesser = null;
            }
            if (m_SessionProcesser == null) {
                CPLogger.cpLog(CN, FN, "creating a new bulk downloader instance");
                m_SessionProcesser = new SessionProcesser(m_gatheringManager, this);
                this.m_SessionProcesser.init();
            }
        }
        return currentTime;
    }
    
    protected void afterBulkDownload(boolean ret) {
    	final String FN = "afterBulkDownload";
    	// On success the processor thread starts working on the queued sessions. On failure an
    	// activity-log message is sent and the processor's pending data is cleared.
    	if (ret) {
            // All sessions are downloaded, activate buffer processer thread
            CPLogger.cpLog(CN, FN, "Finished downloading all sessions, start processing...");
            startSessionProcesserThread();
    	} else {
            // There was a problem while downloading, mark download as failed
    		m_gatheringManager.sendActivityLogMessage("Failed to download sessions for " + this.getPrimaryHost() + ", check certificates and verify the ISE MnT node FQDN is resolvable");
    		synchronized (this) {
    			m_SessionProcesser.clear();
            }
        }
    	CPLogger.cpLog(CN, FN, "DownloadSessions finished successfully!");
    }
    
    /**
     * process a single session, by passing it to the gathering manager
     * @param iseSession - The session that need to be processed
     */
    public void processSession(IseSession iseSession) {
        m_gatheringManager.processSession(iseSession, false, false);
    }
    
    /**** INTERNAL FUNCTIONALITY ***/


    public synchronized void startSessionProcesserThread() {
        final String FN = "startSessionProcesserThread";
        // A new thread is started unless the current processor is both running and still marked to
        // run.
        if (m_SessionProcesser == null || !m_SessionProcesser.isRunning()|| !m_SessionProcesser.isShouldRun()) {
            CPLogger.cpLog(CN, FN, "creating a new bulk downloader thread");
            Thread sessionProcesserThread = new MonitoredThread(m_SessionProcesser);
            sessionProcesserThread.start();
        } else {
            CPLogger.cpLog(CN, FN, "bulk downloader thread already exist.");
        }
    }
    
	/**
     * 
     * @param ip check if the given ip is in the bulk download exclusion set
     * @return true if the session with the given ip should be handled, false otherwise 
     */
    protected synchronized boolean shouldHandledInBulkDownload(String ip) {
        final String FN = "shouldHandledInBulkDownload";
        // Exact string match: an IP is excluded only in the exact form it was added.
        if(m_ssIpsToExcludeFromBulkDownload.contains(ip)) {
            CPLogger.cpLog(CN, FN, "Ip " + ip + " should not be handled in bulk download");
        	return false;
        }
        return true;
    }

    /**
     * clear the m_ssIpsToExcludeFromBulkDownload so it won't give infinite extra space in memory
     */
    protected synchronized void clearBulkDownloadExclusionSet() {
        final String FN = "clearBulkDownloadExclusionSet";
        m_ssIpsToExcludeFromBulkDownload.clear();
        CPLogger.cpLog(CN, FN, "Clearing bulk download exclusion list");
    }

    protected void updateConnectionStatus(ConnectionStatus newStatus) {
        final String FN = "updateConnectionStatus";
        CPLogger.cpLog(CN, FN, 0);

        CPLogger.cpLog(CN, FN, "new connection status is: " + newStatus);
        synchronized (this) {
            // An unchanged status returns here, and no update message is sent.
            if (newStatus == m_ConnectionStatus) {
                return;
            }
        }

        CPLogger.cpLog(CN, FN, "Connection status had changed, will update service");

        // The manager is called without holding this object's lock. The check above and the
        // assignment below are separate locked sections.
        m_gatheringManager.addConnectionStatusUpdateMessage(getPrimaryHost(), newStatus);

        synchronized (this) {
            m_ConnectionStatus = newStatus;
            // Wakes threads waiting on this server, such as the connection wait in
            // downloadSessionsSinceTime.
            notifyAll();
        }

        CPLogger.cpLog(CN, FN, 1);
    }

    protected synchronized ConnectionStatus getConnectionStatus() {
        return m_ConnectionStatus;
    }
    
    public synchronized void startConnection() throws Exception {}

	public IseThread getConnectFlowThread() {
		return m_IseConnectFlowThread;
	}
	
	public synchronized void setDownloadSessionThread(MonitoredThread downloadSessionThread) {
		m_DownloadSessionThread = downloadSessionThread;
	}
	
	public synchronized MonitoredThread getDownloadSessionThread() {
		return m_DownloadSessionThread;
	}

}
