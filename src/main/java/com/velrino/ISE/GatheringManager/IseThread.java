package com.velrino.ISE.GatheringManager;

import com.velrino.ISE.GatheringManager.Utils.MonitoredRunnableImpl;
import com.velrino.ISE.GatheringManager.Utils.MonitoredThread;
import com.velrino.ISE.Logging.CPLogger;

/**
 * Connects and subscribes to one ISE server. The work runs in the inner IseRunnable, which is
 * registered as this thread's monitor.
 */
public class IseThread extends MonitoredThread{
	
	private static final String CN ="IseThread";
	protected IseRunnable m_runnable;
	
	//ctor
	public IseThread(GatheringManager gm, ISEServerConf ise_conf) {
		
		m_Monitor = new IseRunnable(gm, ise_conf);
		m_Monitor.setThread(this);
        
	}
	
	
	
	
	//IseThread-Runnable
	//===================
	
	
	//ctor + run
	private class IseRunnable extends MonitoredRunnableImpl {
		
    protected GatheringManager gm;
    protected ISEServerConf ise_conf;

	private final static String CN ="IseThread";
    
    public IseRunnable(GatheringManager gm, ISEServerConf ise_conf) {
        this.gm = gm;
        this.ise_conf = ise_conf;
    }
    
    /**
     * Connects and subscribes to the configured ISE server (runs in the monitored thread)
     * */
    @Override
    public void run() {
        final String FN = "run";
		CPLogger.cpLog(CN, FN, 0);
        CPLogger.cpLog(CN, FN, "New thread is running!");
        // This thread only ever tries the primary host of the configuration.
        String ip = ise_conf.getPrimaryHost();
        CPLogger.cpLog(CN, FN, "Current thread is subscribing to ISEServer: " + ip);
        try {
        /******************************************************************************
         * Try to subscribe to server with given IP.
         * */  
            ISEServer server = gm.getServer(ip);
            // check if shouldRun is true, false - thread is interrupted
            if (server.getConnectFlowThread().isShouldRun()){
            	// The server is removed from the reconnection list before connecting, and the
            	// failure path adds it back. So it stays listed only while a retry is due.
            	this.gm.removeServerFromReconnectionList(ise_conf);
            	server.createISEConnection();
            	// stop if the thread was interrupted while connecting, otherwise run sessionSubscribe
            	if (!server.getConnectFlowThread().isShouldRun()){
            		CPLogger.cpLog(CN, FN, "Interrupting connection to ISEServer: " + ip);
            		return;
            	}
            	server.sessionSubscribe();
            	CPLogger.cpLog(CN, FN, "Current thread is subscribed to ISEServer: " + ip);
            }
        }  
        catch (Exception e) {
        /**********************************************************************
         * If subscription to server failed, log and schedule a reconnection
         * */  
            CPLogger.cpLog(CN, FN, "ERROR: Current thread failed to subscribe to ISEServer: " + ip);
            CPLogger.cpLog(CN, FN, "Exception description: " + e);
            CPLogger.cpLog(CN, FN, "Exception stack trace:\n");
            e.printStackTrace();
            /***************************************************************************************************
             * we will notify the ConnectionsMonitor about the disconnection through its updates message queue
             * */
            this.gm.addConnectionStatusUpdateMessage(ip, ConnectionStatus.DISCONNECTED);
            // adding it to the reconnection list
            CPLogger.cpLog(CN, FN, "Add to Reconnection list");
            this.gm.addServerToReconnectionList(ise_conf);
            return;
        }
        // If code reached here, subscription to current server was successful
        CPLogger.cpLog(CN, FN, "Current thread subscribed successfully to ISEServer: " + ip);
		CPLogger.cpLog(CN, FN, 1);		
    }
    
}
}
