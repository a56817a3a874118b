/*
 * Bulk-loads ISE sessions for one server. addIseSessionToQueue queues each session whose IP is not
 * excluded. run then drains the queue, storing each session through updateSessionToService,
 * pausing and sending a keep-alive at chunk boundaries, and posting progress messages when the
 * batch is large. Chunk size and pause length come from the registry, with defaults if the lookup
 * fails. A finally block calls clear on every exit, which empties the server's exclusion set and
 * stops the runnable; the queue itself is left untouched.
 */
package com.velrino.ISE.GatheringManager;

import com.velrino.ISE.GatheringManager.Utils.MonitoredRunnableImpl;
import com.velrino.ISE.GatheringManager.Utils.Utilities;
import com.velrino.ISE.Logging.CPLogger;

import java.util.Calendar;
import java.util.concurrent.LinkedBlockingQueue;

public class SessionProcesser extends MonitoredRunnableImpl {

    private static final String CN = "SessionProcesser";
    private static final String REG_KEY_SIZE_OF_CHUNK = "SessionProcesserSessionChunkSize";
    private static final String REG_KEY_WAIT_INTERVAL = "SessionProcesserWaitInterval";
    /**
     * Only batches larger than this get progress messages in the activity log.
     */
    private static final long LARGE_SESSIONPROCESS_WATER_MARK = 10000;
    /**
     * The batch is split into this many progress steps, so a message goes out about every 5% of
     * the batch.
     */
    private static final long NUMBER_OF_SESSIONPROCESS_PRINTS = 20;
    private static final long DEFAULT_BULK_SIZE = 500;
    private static final long DEFAULT_WAIT_INTERVAL = 100;
    private LinkedBlockingQueue<IseSession> m_bqIseSessions;
    private GatheringManager m_gatheringManager;
    private ISEServer m_ISEServer;
    private boolean m_bInitialized = false;

    public SessionProcesser(GatheringManager gatheringManager, ISEServer iseServer) {
        m_gatheringManager = gatheringManager;
        m_ISEServer = iseServer;
        m_bqIseSessions= new LinkedBlockingQueue<IseSession>();
    }

    @Override
    public void run() {
        String FN = "run";

        CPLogger.cpLog(CN, FN, 0);

        try
        {
            CPLogger.cpLog(CN, FN, "New SessionProcesser thread is running for ISE Server " + m_ISEServer.getPrimaryHost() + " (threadID = " + Thread.currentThread().getId() + ")");
            CPLogger.cpLog(CN, FN, "starting to handle sessions");

            // This count is taken once and used for progress and the final report, while the loop
            // runs until the queue itself is empty.
            int numberOfSessions = m_bqIseSessions.size();

            if (numberOfSessions == 0) {
                CPLogger.cpLog(CN, FN, "no sessions on ISE Server, do nothing");
                // Returning here still runs the finally block, so clear happens even when there
                // was nothing to do.
                return;
            }

            long updateProgressLimit = 0;

            if (numberOfSessions > LARGE_SESSIONPROCESS_WATER_MARK) {
                m_gatheringManager.sendActivityLogMessage("Bulk downloading " + numberOfSessions + " sessions from " + m_ISEServer.getPrimaryHost() + ", it may take a while.");
                // Integer division: with 20000 sessions the step is 1000, and with 10001 sessions
                // it is 500.
                updateProgressLimit = numberOfSessions / NUMBER_OF_SESSIONPROCESS_PRINTS;
            }

            long numOfSessionsInBulk = DEFAULT_BULK_SIZE;
            long processWaitInterval = DEFAULT_WAIT_INTERVAL;

            try
            {
                numOfSessionsInBulk = Utilities.runRegistryQuery(REG_KEY_SIZE_OF_CHUNK);
            } catch (Exception e) {
                CPLogger.cpLog(CN, FN, "Unable to read " + REG_KEY_SIZE_OF_CHUNK + " from registry, rolling back to default value");
            }

            try
            {
                processWaitInterval = Utilities.runRegistryQuery(REG_KEY_WAIT_INTERVAL);
            }
            catch (Exception e) {
                CPLogger.cpLog(CN, FN, "Unable to read " + REG_KEY_WAIT_INTERVAL + " from registry, rolling back to default value");
            }

            long totalDBtime = 0;
            long sessionCounter = 0;
            // The loop ends when isShouldRun reports false, when the queue is empty, or when an
            // interrupt breaks out of it.
            while (isShouldRun() && m_bqIseSessions.size() != 0)
            {
                try
                {
                    IseSession iseSession = m_bqIseSessions.take();

                    // The IP is checked again because it may have been excluded after it was
                    // queued. Skipped sessions do not count towards sessionCounter.
                    if (m_ISEServer.shouldHandledInBulkDownload(iseSession.getIp()) == false) {
                        CPLogger.cpLog(CN, FN, "ip " + iseSession.getIp() + " is in the bulk download exclusion list, will not handle it");
                        continue;
                    }

                    // The pause happens when the number of sessions remaining is a multiple of the
                    // chunk size. With 500, that is at 1000, 500 and 0 remaining. A chunk size of
                    // 0 turns pauses off and avoids a division by zero.
                    if (numOfSessionsInBulk != 0 && m_bqIseSessions.size() % numOfSessionsInBulk == 0) {
                        CPLogger.cpLog(CN, FN, m_bqIseSessions.size() + " ise sessions left to process, will goto sleep for " + processWaitInterval + " milisecs");
                        m_gatheringManager.sendKeepAlive();
                        Thread.sleep(processWaitInterval);
                    }

                    Calendar start  = Calendar.getInstance();

                    m_gatheringManager.updateSessionToService(iseSession, true, true);

                    Calendar end = Calendar.getInstance();

                    // Only the time spent inside updateSessionToService is added to the total.
                    totalDBtime += end.getTimeInMillis() - start.getTimeInMillis();
                    sessionCounter += 1;

                    if (updateProgressLimit != 0 && (sessionCounter % updateProgressLimit == 0)) {
                        // With 10001 sessions and a step of 500, counter 500 gives 4.9995, which
                        // is rounded up to 5%.
                        double percent = (100.0 * sessionCounter) / numberOfSessions;

                        percent = Math.ceil(percent);
                        m_gatheringManager.sendActivityLogMessage("Bulk sessions download for " + m_ISEServer.getPrimaryHost() + " is at " + (int)percent + "% (" + sessionCounter + " / " + numberOfSessions + ")");
                    }
                }catch (InterruptedException e)
                {
                    CPLogger.cpLog(CN, FN, "failed to fetch IseSession from queue, stopping bulk download");
                    e.printStackTrace();
                    // An interrupt ends the batch; sessions still queued are reported as unhandled
                    // below.
                    break;
                }
            }

            CPLogger.cpLog(CN, FN, "SessionProcesser done, " + m_bqIseSessions.size() + " sessions left unhandled");

            CPLogger.cpLog(CN, FN, "Bulk sessions download for ISE Server " + m_ISEServer.getPrimaryHost() + " is done. downloaded " + numberOfSessions + " sessions.");
            // This message uses the starting count and goes out however the loop ended.
            m_gatheringManager.sendActivityLogMessage("Bulk sessions download for " + m_ISEServer.getPrimaryHost() + " is at 100% (" + numberOfSessions + " / " + numberOfSessions + ")");

            CPLogger.cpLog(CN, FN, "Storing " + numberOfSessions + " sessions took " + totalDBtime + " milliseconds");
        }
        finally {
            CPLogger.cpLog(CN, FN, "clear bulk download");
            clear();
        }

        CPLogger.cpLog(CN, FN, 1);
    }

    public void init()
    {
        m_bInitialized = true;
    }

    public void clear()
    {
        String FN = "clear";

        CPLogger.cpLog(CN, FN, 0);

        m_ISEServer.clearBulkDownloadExclusionSet();

        m_bInitialized = false;
        stop();

        CPLogger.cpLog(CN, FN, 1);
    }

    public boolean isInitialized() { return m_bInitialized; }

    public void addIseSessionToQueue(IseSession iseSession)
    {
        String FN = "addIseSessionToQueue";

        // Excluded IPs are filtered at enqueue time, and again in run when each session is taken.
        if (m_ISEServer.shouldHandledInBulkDownload(iseSession.getIp())) {
            try
            {
                // The queue is created without a capacity, so put does not wait for space here.
                m_bqIseSessions.put(iseSession);
                CPLogger.cpLog(CN, FN, "session inserted to queue (size " + m_bqIseSessions.size() + ")");
            } catch (InterruptedException e) {
                CPLogger.cpLog(CN, FN, "failed to add ISE session to queue");
                e.printStackTrace();
            }
        } else {
            CPLogger.cpLog(CN, FN, "ip " + iseSession.getIp() + " is in the exclusion list, will not add it to bulk download sessions queue");
        }
    }
}
