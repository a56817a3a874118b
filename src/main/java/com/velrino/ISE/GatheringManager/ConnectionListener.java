/*
 * Reacts to pxGrid connection events for one ISEServer by updating its ConnectionStatus and, after
 * a move into the connected state, scheduling a delayed bulk download of sessions. The connected
 * flag records whether the last transition was into the connected state. onConnected schedules the
 * download only while the flag is false and then sets it, and onDisconnected acts only while it is
 * true and then clears it. DownloadSessionWithDelay starts its own MonitoredThread, stored on the
 * ISEServer, which sleeps and then calls downloadSessionsSinceTime with the gathering manager's
 * last running date for the host.
 */
package com.velrino.ISE.GatheringManager;

import com.velrino.ISE.GatheringManager.Utils.MonitoredRunnableImpl;
import com.velrino.ISE.GatheringManager.Utils.MonitoredThread;
import com.velrino.ISE.Logging.CPLogger;
import com.cisco.pxgrid.GridConnection;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.net.ssl.SSLHandshakeException;

public class ConnectionListener implements GridConnection.Listener {
    private static final String CN = "ConnectionListener";
    /**
     * Starts false, so the very first onConnected also schedules a download.
     */
    private boolean connected=false;
    private ISEServer iseServer;

    /**
     * Set to the current time on disconnect, delete or disable, but onConnected overwrites it with
     * getLastRunningDate before use and clears it afterwards.
     */
    private Calendar lastExitCalTime;

    public ConnectionListener(ISEServer iseServer) {
        this.iseServer = iseServer;
        this.lastExitCalTime=null;
    }

    @Override
    public void beforeConnect() {
        String FN = "beforeConnect";

        CPLogger.cpLog(CN, FN, 0);
        CPLogger.cpLog(CN, FN, iseServer.getPrimaryHost()+" connection status updated to PENDING");
        iseServer.updateConnectionStatus(ConnectionStatus.PENDING);

        CPLogger.cpLog(CN, FN, "Connecting...");
        CPLogger.cpLog(CN, FN, 1);
    }

    @Override
    public void onConnected() {
        String FN = "onConnected";

        CPLogger.cpLog(CN, FN, 0);
        // Ignored while the status is DISCONNECTED, which onDisconnected, onDeleted and onDisabled
        // leave in place until beforeConnect or onEnabled sets PENDING; connected stays unchanged.
        if (iseServer.getConnectionStatus() == ConnectionStatus.DISCONNECTED) {
            CPLogger.cpLog(CN, FN, iseServer.getPrimaryHost()+" invalid connection status (DISCONNECTED)");
            return;
        }

        CPLogger.cpLog(CN, FN, iseServer.getPrimaryHost()+" connection status updated to CONNECTED");
        iseServer.updateConnectionStatus(ConnectionStatus.CONNECTED);
        if (!connected) {
            try {
                //Need to wait 5 seconds then get session
               CPLogger.cpLog(CN,FN,"connected after being disconnected, downloading sessions with delay.");
               // Exceptions from here on are only logged; connected still becomes true below, so
               // the download is not retried until after the next disconnect.
               this.lastExitCalTime = iseServer.m_gatheringManager.getLastRunningDate(iseServer.getPrimaryHost());
               SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
               CPLogger.cpLog(CN,FN,"fetching all sessions since "+dateFormat.format(this.lastExitCalTime.getTime()));
               // The constructor starts the thread itself, so no reference to the instance is kept
               // here.
               new DownloadSessionWithDelay(this.iseServer,5000,this.lastExitCalTime);
               this.lastExitCalTime=null;
               CPLogger.cpLog(CN,FN,"Downloading Server Sessions passed to seperate thread.");
            } catch (Exception e) {
                CPLogger.cpLog(CN, FN, "ERROR: Failed to Bulk Download for ISE Server: " +iseServer.getPrimaryHost()+", "+e.getMessage() );
                e.printStackTrace();

            }


        }
        CPLogger.cpLog(CN, FN, "Connected!");
        CPLogger.cpLog(CN, FN, 1);
        this.connected=true;
    }

    @Override
    public void onDisconnected() {
        String FN = "onDisconnected";

        // Only the first disconnect after a connect records the time and updates the status; later
        // ones do nothing, not even log.
        if(this.connected)
        {
            CPLogger.cpLog(CN, FN, 0);
            CPLogger.cpLog(CN, FN, iseServer.getPrimaryHost()+" connection status updated to DISCONNECTED");
            this.lastExitCalTime=Calendar.getInstance();
            iseServer.updateConnectionStatus(ConnectionStatus.DISCONNECTED);
            CPLogger.cpLog(CN, FN, "Connection closed!");
            CPLogger.cpLog(CN, FN, 1);
            this.connected=false;
        }
    }

    @Override
    public void onDeleted() {
        String FN = "onDeleted";

        CPLogger.cpLog(CN, FN, 0);
        CPLogger.cpLog(CN, FN, iseServer.getPrimaryHost()+" connection status updated to DISCONNECTED");
        // Unlike onDisconnected, this leaves connected as it is, so a later onConnected schedules
        // no download unless onDisconnected runs in between.
        if(this.connected){
            this.lastExitCalTime=Calendar.getInstance();
        }
        iseServer.updateConnectionStatus(ConnectionStatus.DISCONNECTED);
        CPLogger.cpLog(CN, FN, "Account deleted!");
        CPLogger.cpLog(CN, FN, 1);
    }




    @Override
    public void onDisabled() {
        String FN = "onDisabled";

        CPLogger.cpLog(CN, FN, 0);
        CPLogger.cpLog(CN, FN, iseServer.getPrimaryHost()+" connection status updated to DISCONNECTED");
        // Same handling as onDeleted: connected is not cleared.
        if(this.connected)
        {
            this.lastExitCalTime=Calendar.getInstance();
        }
        iseServer.updateConnectionStatus(ConnectionStatus.DISCONNECTED);
        CPLogger.cpLog(CN, FN, "Account disabled!");
        CPLogger.cpLog(CN, FN, 1);
    }

    @Override
    public void onEnabled() {
        String FN = "onEnabled";

        CPLogger.cpLog(CN, FN, 0);
        CPLogger.cpLog(CN, FN, iseServer.getPrimaryHost()+" connection status updated to PENDING");
        iseServer.updateConnectionStatus(ConnectionStatus.PENDING);
        try
        {
            // If startConnection throws, the status stays PENDING, and the method returns after
            // logging.
            iseServer.startConnection();
        }
        catch (Exception e)
        {
            CPLogger.cpLog(CN, FN, "Couldn't activate the account");
            return;
        }
        CPLogger.cpLog(CN, FN, "Account enabled!");
        CPLogger.cpLog(CN, FN, 1);
    }

    @Override
    public void onAuthorizationChanged() {
        String FN = "onAuthorizationChanged";

        CPLogger.cpLog(CN, FN, 0);
        CPLogger.cpLog(CN, FN, "Authorization changed!");
        CPLogger.cpLog(CN, FN, 1);
    }


    /**
     * A one-shot delayed download, of which at most one is running per ISEServer, as tracked by
     * the server's download session thread.
     */
    public static class DownloadSessionWithDelay extends MonitoredRunnableImpl
    {
        private ISEServer ise;
        private long millis;
        private static final String CN="DownloadSessionWithDelay";

        Calendar lastExitCalTime;

        public DownloadSessionWithDelay(ISEServer ise,long millis,Calendar lastExitCalTime)
        {
            String FN ="DownloadSessionWithDelay(CTOR)";

            this.ise = ise;
            this.millis=millis;
            this.lastExitCalTime=lastExitCalTime;

            MonitoredThread currentSession = ise.getDownloadSessionThread();
            // A new thread starts only when the server has no download thread or the stored one
            // reports isShouldRun false; otherwise this instance is built but never run.
            if(currentSession!=null && currentSession.isShouldRun())
            {
                CPLogger.cpLog(CN, FN, "Another thread scheduled to run: ("+currentSession.getId()+") do not schedule again.");
            }
            else
            {
                MonitoredThread delayThread = new MonitoredThread(this);
                ise.setDownloadSessionThread(delayThread);
                delayThread.start();
            }
        }


        @Override
        public void run()
        {
            String FN="DownloadSessionWithDelay";
            try
            {
                CPLogger.cpLog(CN, FN, 0);
                // Integer division, so 5000 ms logs 5, and 1500 ms would log 1.
                CPLogger.cpLog(CN, FN, "Waiting "+(millis/1000)+" Seconds to Trigger Bulk download");
                Thread.sleep(millis);
                ise.downloadSessionsSinceTime(this.lastExitCalTime);
                CPLogger.cpLog(CN, FN, 1);
            }
            catch (SSLHandshakeException sslEx) {

                // A handshake failure marks the server DISCONNECTED; other failures are logged and
                // leave the status as it is.
                CPLogger.cpLog(CN, FN, "got SSLHandshakeException while trying to download sessions from " + ise.getPrimaryHost());
                CPLogger.cpLog(CN, FN, "Change connection state to disconnected");
                sslEx.printStackTrace();
                ise.updateConnectionStatus(ConnectionStatus.DISCONNECTED);

            }
            catch (Exception e)
            {
                 CPLogger.cpLog(CN, FN,"Failed to download sessions from "+ise.getPrimaryHost() );
                 e.printStackTrace();
            }
        }
    }

}
