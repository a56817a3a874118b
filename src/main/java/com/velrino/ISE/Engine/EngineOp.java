/*
 * Drives gathering from a command loop. It builds a GatheringManager, starts a sending and a
 * receiving ServiceConnector on their own threads and queues an initial reconfiguration request.
 * It then repeatedly takes a Fwset message from the manager's in-queue and dispatches on its Type
 * string to manager calls. Restart replaces the manager and both connectors; shutdown queues an
 * acknowledgement, stops the manager and connectors, clears credentials and exits the JVM. The
 * connector and timer fields are static, so each new EngineOp or initThreads call overwrites the
 * values every instance sees.
 */
package com.velrino.ISE.Engine;

import com.velrino.ISE.GatheringManager.GatheringManager;
import com.velrino.ISE.GatheringManager.ServiceConnector;
import com.velrino.ISE.Logging.CPLogger;
import com.velrino.infrastructure.Fwset.Fwset;

import java.util.Set;
import java.util.Timer;

public class EngineOp {
    public GatheringManager m_GatheringManager;
    public static ServiceConnector m_ServiceConnectorRecv;
    public static ServiceConnector m_ServiceConnectorSend;
    /**
     * Created anew by every constructor call and not scheduled on here; a Timer's background
     * thread is non-daemon by default.
     */
    public static Timer m_keepaliveTimer;
    protected Thread m_senderThread, m_receiverThread;
    /**
     * Set true by the constructor and false only by handleShutdownMessage; main_op's while loop
     * runs while it is true.
     */
    private boolean m_bRunning;

    private static final String CN = "EngineOp";


    public EngineOp() {
        m_bRunning = true;
        m_keepaliveTimer = new Timer();
    }

    public void main_op() {
        String FN = "main_op";


        CPLogger.cpLog(CN, FN, 0);

        // Init Gathering Manager //

        m_GatheringManager = new GatheringManager(this);
        CPLogger.cpLog(CN, FN, "GatheringManager created!");

        // Init threads ("Sending" & "Receiving") //

        this.initThreads();
        CPLogger.cpLog(CN, FN, "Threads initialized!");

        // Send initial reconf request to service //

        CPLogger.cpLog(CN, FN, "Sending initial reconf request to service...");
        try {
            // The first RECONF_REQUEST is queued two seconds after the connector threads start; an
            // interrupt during the wait is logged and the request is still queued.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            CPLogger.cpLog(CN, FN, "failed to sleep");
            e.printStackTrace();
        }
        m_GatheringManager.addMessageToOutQueue(6, "RECONF_REQUEST");

        // Commands and main loop handling //

        while (m_bRunning) {
            //check in queue
            try {
                CPLogger.cpLog(CN, FN, "Checking for new messages in In-Queue...");

                CPLogger.cpLog(CN, FN, "A new message has been received from service!");

                // Get new message from the queue //

                Fwset msg = m_GatheringManager.getMessageFromInQueue();
                CPLogger.cpLog(CN, FN, "Fetched message from service");

                // Handle message according to its type //

                String type = msg.getString("Type");
                CPLogger.cpLog(CN, FN, "Message Type: " + type);

                if (type.equals("SRV2ISE_MSG_RECONF")) {
                    CPLogger.cpLog(CN, FN, "Got a RECONF message!");

                    // Send RECONF message to Gathering Manager and check for status //

                    if (!m_GatheringManager.reconf(msg)) {
                        CPLogger.cpLog(CN, FN, "ERROR: Failed to process RECONF message! Sending RECONF_REQUEST to the service");
                        m_GatheringManager.addMessageToOutQueue(6, "RECONF_REQUEST");
                    }

                } else if (type.equals("SRV2ISE_MSG_GENERAL")) {
                    CPLogger.cpLog(CN, FN, "Got a GENERAL message!");

                } else if (type.equals("SRV2ISE_MSG_STOP")) {
                    CPLogger.cpLog(CN, FN, "Got a STOP message!");
                    // STOP keeps the same manager and connectors but, unlike RESTART, also clears
                    // credentials after stopping.
                    m_GatheringManager.stop();

                    CPLogger.cpLog(CN, FN, "Clearing ISE credentials...");
                    m_GatheringManager.flushCredentials();

                } else if (type.equals("SRV2ISE_MSG_START")) {
                    CPLogger.cpLog(CN, FN, "Got a START message!");

                    // Start ISE gathering //

                    m_GatheringManager.start();
                } else if (type.equals("SRV2ISE_MSG_RESTART")) {
                    CPLogger.cpLog(CN, FN, "Got a RESTART message!");

                    // Stop gathering //

                    m_GatheringManager.stop();

                    // Stop all threads //

                    CPLogger.cpLog(CN, FN, "Stopping threads...");
                    m_ServiceConnectorSend.stopThread();
                    m_ServiceConnectorRecv.stopThread();
                    CPLogger.cpLog(CN, FN, "Threads stopped successfully!");

                    // Create a new gathering manager //

                    CPLogger.cpLog(CN, FN, "Starting a new gathering manager...");
                    m_GatheringManager = new GatheringManager(this);

                    // Init threads //

                    CPLogger.cpLog(CN, FN, "Initializing threads...");
                    this.initThreads();

                    CPLogger.cpLog(CN, FN, "Restart finished!");

                } else if (type.equals("SRV2ISE_MSG_SHUTDOWN")) {
                    CPLogger.cpLog(CN, FN, "Got a SHUTDOWN message!");

                    //stop gathering and disconnect
                    this.handleShutdownMessage();

                } else if (type.equals("SRV2ISE_MSG_CLEAR_DB")) {
                    CPLogger.cpLog(CN, FN, "Got a CLEAR_DB message!");

                    // Clear session table //

                    m_GatheringManager.clearSessionsDB();

                } else if (type.equals("SRV2ISE_MSG_FLUSH_DB")) {
                    CPLogger.cpLog(CN, FN, "Got a FLUSH_DB message!");

                    // Flush session table //

                    m_GatheringManager.flushSessionsDB();

                } else if (type.equals("SRV2ISE_MSG_BULK_DOWNLOAD")) {
                    CPLogger.cpLog(CN, FN, "Got a BULK_DOWNLOAD message!");

                    // Initiate a Bulk Download request //

                    m_GatheringManager.bulkDownload();

                } else if (type.equals("SRV2ISE_MSG_UPDATE_PDPS")) {
                    CPLogger.cpLog(CN, FN, "Got a SRV2ISE_MSG_UPDATE_PDPS message!");

                    // Get the sessions whose PDPs should be updated //

                    m_GatheringManager.getSessionsToUpdatePDPs(msg);

                } else {
                    // unknown message //

                    CPLogger.cpLog(CN, FN, "Got an UNKNOWN message!");
                }

            } catch (Exception e) {
                CPLogger.cpLog(CN, FN, "ERROR: Failed to process command.");
                e.printStackTrace();
                continue;
            }
        }

        CPLogger.cpLog(CN, FN, "terminating all running threads");

        // Interrupts every live thread in the JVM, including the calling one and threads not
        // created here. This is reached when m_bRunning turns false.
        Set<Thread> threadSet = Thread.getAllStackTraces().keySet();
        Thread[] threadArray = threadSet.toArray(new Thread[threadSet.size()]);
        for (Thread t : threadArray) {
            CPLogger.cpLog(CN, FN, "killing thread: " + t.getName() + ", " + t.getId());
            t.interrupt();
        }

        CPLogger.cpLog(CN, FN, 1);
    }


    private void handleShutdownMessage() {
        String FN = "handleShutdownMessage";

        CPLogger.cpLog(CN, FN, "Sending shutdown ack message to service...");

        // The acknowledgement is queued while the sending connector is still running, before
        // either connector is stopped.
        m_GatheringManager.addMessageToOutQueue(4, "SHUTDOWN_INITIATED");

        CPLogger.cpLog(CN, FN, "Stopping Gathering Manager...");
        // Stop main operations //

        m_GatheringManager.stop();
        CPLogger.cpLog(CN, FN, "Gathering Manager stopped!");

        // Stop all threads
        CPLogger.cpLog(CN, FN, "Stopping threads...");
        m_ServiceConnectorSend.stopThread();
        m_ServiceConnectorRecv.stopThread();
        CPLogger.cpLog(CN, FN, "Threads stopped successfully!");

        CPLogger.cpLog(CN, FN, "Clearing ISE credentials...");
        m_GatheringManager.flushCredentials();

        // Terminate the main thread //

        CPLogger.cpLog(CN, FN, "setting running to false");
        m_bRunning = false;

        CPLogger.cpLog(CN, FN, "force process to quit");
        System.exit(0);

        CPLogger.cpLog(CN, FN, "force process to quit even harder");
        Runtime.getRuntime().exit(0);

    }


    private void initThreads() {
        String FN = "initThreads";

        CPLogger.cpLog(CN, FN, 0);

        // Start 'Sending' thread //
        CPLogger.cpLog(CN, FN, "Starting 'Sending' thread...");
        // Though assigned through this, the connector fields are static, so each call replaces the
        // connectors that shutdown and restart later stop. Each connector runs on a new Thread,
        // and its own start() is then called separately.
        this.m_ServiceConnectorSend = new ServiceConnector(m_GatheringManager, ServiceConnector.Type.Sender);
        this.m_senderThread = new Thread(m_ServiceConnectorSend);
        this.m_senderThread.start();
        m_ServiceConnectorSend.start();
        CPLogger.cpLog(CN, FN, "'Sending' thread started!");

        // Start 'Receiving' thread //
        CPLogger.cpLog(CN, FN, "Starting 'Receiving' thread...");
        // The receiver is created only after the sender thread has been started, and with the same
        // manager.
        this.m_ServiceConnectorRecv = new ServiceConnector(m_GatheringManager, ServiceConnector.Type.Receiver);
        this.m_receiverThread = new Thread(m_ServiceConnectorRecv);
        this.m_receiverThread.start();
        m_ServiceConnectorRecv.start();
        CPLogger.cpLog(CN, FN, "'Receiver' thread started!");

        CPLogger.cpLog(CN, FN, 1);
    }
}
