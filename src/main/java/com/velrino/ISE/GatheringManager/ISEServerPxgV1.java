package com.velrino.ISE.GatheringManager;

import com.velrino.ISE.Logging.CPLogger;
import com.cisco.pxgrid.CapabilityRef;
import com.cisco.pxgrid.Configuration;
import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.GridConnection;
import com.cisco.pxgrid.ReconnectionManager;
import com.cisco.pxgrid.model.core.IPInterfaceIdentifier;
import com.cisco.pxgrid.model.identity.GetActiveSessionByIPAddressRequest;
import com.cisco.pxgrid.model.identity.GetActiveSessionByIPAddressResponse;
import com.cisco.pxgrid.model.identity.GetSessionListByTimeRequest;
import com.cisco.pxgrid.model.net.Session;
import com.cisco.pxgrid.stub.identity.SessionDirectoryFactory;
import com.cisco.pxgrid.stub.identity.SessionDirectoryNotification;

import java.util.Calendar;

import javax.net.ssl.SSLContext;

/*
 * This class supports the pxGrid V1 client interface with ISE servers.
 */
public class ISEServerPxgV1 extends ISEServer {
    private static final String CN = "ISEServerPxgV1";
    
    protected GridConnection m_connection;						/* When using PXGRID V1 protocol, the connection that represent the pxgrid session*/
    private ReconnectionManager m_ReconnectionManager;			/* represent a reconnection manager that doing re-connect to ISE server*/

	protected Configuration m_currConfig;						/* the current server's configuration */
    
    public ISEServerPxgV1(GatheringManager gatheringManager,ISEServerConf iseConfig, SSLContext sslContext, IseThread thread) {
        super(gatheringManager, iseConfig, sslContext, thread);
    }
    
    @Override
    public synchronized void createISEConnection() throws Exception {
        final String FN = "createISEConnection";
        CPLogger.cpLog(CN, FN, 0);

        // A null configuration ends the method before any grid connection or reconnection manager
        // is created.
        m_currConfig = generateServerConfig();
        if (m_currConfig == null) {
            CPLogger.cpLog(CN, FN, "ERROR: failed to open certificate file, can't connect to ISE");
            String activityLogMessage = "Failed to connect to ISE Server (" + getPrimaryHost() + "), bad certificates";
            m_gatheringManager.sendActivityLogMessage(activityLogMessage);
            return;
        }

        //2.initialize a new grid connection
        CPLogger.cpLog(CN, FN, "Initializing new grid connection...");
        m_connection = new GridConnection(m_currConfig);

        //3.add listener for connection/disconnection events
        CPLogger.cpLog(CN, FN, "Adding listener to grid connection...");
        // The listener is attached before the reconnection manager exists, so events from the
        // first connection attempt already reach ConnectionListener.
        m_connection.addListener(new ConnectionListener(this));

        //4.initialize reconnection manager
        CPLogger.cpLog(CN, FN, "Initializing reconnection manager...");
        m_ReconnectionManager = new ReconnectionManager(m_connection);
        // Retries every 2 * 1000 = 2000 ms, which is 2 seconds.
        m_ReconnectionManager.setRetryMillisecond(2 * 1000);

        CPLogger.cpLog(CN, FN, 1);
    }

    private Configuration generateServerConfig() {
        final String FN = "generateServerConfig";
        CPLogger.cpLog(CN, FN, 0);
        CPLogger.cpLog(CN, FN, "Configuring set...");
        Configuration config = ConnectionHelper.createConfig(m_gatheringManager, m_iseServerConf, m_sslContext);
        CPLogger.cpLog(CN, FN, "Set Configuration finished!\n" + ConnectionHelper.getPrintableConfig(config, m_iseServerConf));
        CPLogger.cpLog(CN, FN, 1);
        return config;
    }
    
    @Override
    public synchronized void  sessionSubscribe() throws GCLException {
        final String FN = "sessionSubscribe";
        CPLogger.cpLog(CN, FN, 0);
        // The reconnection manager is started before the notification handler is registered on the
        // connection.
        m_ReconnectionManager.start();

        CPLogger.cpLog(CN, FN, "Registering handler...");

        //1.Register first subscriber with new notification handler
        try {
            // A registration failure is logged and thrown, so the caller schedules a reconnection.
            SessionDirectoryFactory.registerNotification(m_connection, new SampleNotificationHandler(this));
        } catch (GCLException e) {
            CPLogger.cpLog(CN, FN, "Registration failed!");
            e.printStackTrace();
            throw e;
        }

        CPLogger.cpLog(CN, FN, "Registration finished successfully!");

        CPLogger.cpLog(CN, FN, 1);

    }

    @Override
    public synchronized void sessionUnsubscribe() throws Exception {
        final String FN = "sessionUnsubscribe";
        // The base class stops the connect-flow thread first. Only then is automatic reconnection
        // stopped.
        super.sessionUnsubscribe();
        CPLogger.cpLog(CN, FN, 0);

        CPLogger.cpLog(CN, FN, "Disconnecting from ISE server: " + getPrimaryHost());
        // This will prevent auto reconnection
        m_ReconnectionManager.stop();
        CPLogger.cpLog(CN, FN, 1);
	}

    
    @Override
    public void downloadSessionsSinceTime(Calendar entryTime) throws Exception {
        final String FN = "downloadSessionsSinceTime";
        CPLogger.cpLog(CN, FN, 0);

        //NOTE: this should be synchronized with create and destroy of m_connection
        //TODO: what to do if un-subscribed but not disconnected?
        CPLogger.cpLog(CN, FN, "Initializing reconnection manager...");
        synchronized (this) {
            m_ReconnectionManager.start();
            CPLogger.cpLog(CN, FN, "Thread is going to sleep...");
            // wait(100) releases this object's lock while waiting. That lets synchronized methods
            // and updateConnectionStatus's notifyAll run, and notifyAll can end a wait early.
            // There is no upper bound on the total wait. An interruption is logged and ends the
            // download.
            while (!m_connection.isConnected()) {
                try {
                    wait(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }

        // From here on, entryTime holds the shifted value, 5 minutes earlier than the one passed
        // in.
        Calendar currentTime = beforeBulkDownload(entryTime);

        // With a null entryTime both bounds are null and every session is requested. Otherwise the
        // window runs from the shifted entryTime to currentTime.
        GetSessionListByTimeRequest request = BulkDownloader.getSessionListByTimeRequestFactory
                (entryTime, (entryTime != null ? currentTime : null));
        boolean ret = false;

        CPLogger.cpLog(CN, FN, "pxGrid controller version=" + m_connection.getControllerVersion());

        // Select the appropriate bulk download flow:
        if (m_connection.isControllerVersionAtLeast("1.0.3.9")) {
            // Precondition: setDownloadSessionThread must have been called before this point. The
            // method reference is bound to the thread returned now, and the download polls its
            // isShouldRun so it can be stopped.
            ret = BulkDownloader.downloadSessions(m_gatheringManager, m_connection, request,m_iseServerConf.isPassBasedAuth(),getDownloadSessionThread()::isShouldRun);
        } else {
            ret = BulkDownloader.downloadSessions_pre_1_0_3_9(m_gatheringManager, m_connection, request,getDownloadSessionThread()::isShouldRun);
        }
        // Set on the download thread before the result is handed to afterBulkDownload.
        getDownloadSessionThread().setState(false);
        afterBulkDownload(ret);

        CPLogger.cpLog(CN, FN, 1);
    }

    /**
     * Return session (if exist) with given ip, otherwise return null
     * @param ip the ip to search the session
     * @return session
     */
    @Override
    public IseSession querySessionByIp(String ip) throws Exception {
        final String FN = "querySessionByIp";
        CPLogger.cpLog(CN, FN, "called");

        synchronized (this) {
            // When not connected, the method returns null and never sends a query.
            if (!m_connection.isConnected()) {
                CPLogger.cpLog(CN, FN, "there is no connection to ISE Server");
                return null;
            }
        }

        //create request for SessionDirectory:getActiveSessionByIPAddress
        CapabilityRef capRef = new CapabilityRef("SessionDirectory");
        GetActiveSessionByIPAddressRequest req = new GetActiveSessionByIPAddressRequest();
        IPInterfaceIdentifier ipintf = new IPInterfaceIdentifier();
        ipintf.setIpAddress(ip);
        req.setIpInterface(ipintf);

        GetActiveSessionByIPAddressResponse resp;
        synchronized (this) {
            //send the request
            resp = (GetActiveSessionByIPAddressResponse) m_connection.query(capRef, req);
        }
        Session session = resp.getSession();
        if (session != null) {
            CPLogger.cpLog(CN, FN, "session found: " + BulkDownloader.sessionToString(session));
        } else {
            CPLogger.cpLog(CN, FN, "session not found");
        }
        return IseSession.parsePxGridV1Session(session, this.getPrimaryHost());
    }

    /******* Handler class for new session notifications*******/
    public static class SampleNotificationHandler implements SessionDirectoryNotification {
        private static final String CN = "SampleNotificationHandler";

        protected ISEServerPxgV1 m_iseServer;
        public SampleNotificationHandler(ISEServerPxgV1 iseServer) {
            m_iseServer = iseServer;
        }
        @Override
        public void onChange(Session session) {
            final String FN = "onChange";
            CPLogger.cpLog(CN, FN, 0);

            IseSession iseSession = IseSession.parsePxGridV1Session(session, m_iseServer.getPrimaryHost());
            m_iseServer.processSession(iseSession);

            CPLogger.cpLog(CN, FN, 1);
        }
    }
}
