package com.velrino.ISE.GatheringManager.Utils;

import com.velrino.ISE.Logging.CPLogger;

public class MonitoredThread extends Thread {
    public static final String CN = "MonitoredThread";
    protected MonitoredRunnableImpl m_Monitor;

    /**
     * The public constructor.
     * @param r The MonitoredRunnable object used as a thread body
     */
    public MonitoredThread(MonitoredRunnable r) {
        super(r);
        // The runnable must be a MonitoredRunnableImpl, or this throws ClassCastException.
        m_Monitor = (MonitoredRunnableImpl)r;
        // Throws if this runnable is already bound to another thread.
        m_Monitor.setThread(this);
    }

    /**
     * Leaves m_Monitor null, so a subclass must set it before run() or any delegating method is
     * called.
     */
    protected MonitoredThread() {
        m_Monitor = null;
    }

    /**
     * The thread body
     */
    @Override
    public void run() {
        // The state is true only while the body runs. The finally resets it even if the body
        // throws.
        m_Monitor.setExecutionState(true);

        try {
            m_Monitor.run();
        } finally {
            m_Monitor.setExecutionState(false);
        }
    }

    public boolean isRunning() { return m_Monitor.isRunning(); }
    public boolean isShouldRun() { return m_Monitor.isShouldRun(); }
    public void setState(boolean shouldRun) { m_Monitor.setShouldRun(shouldRun); };

    /**
     * The default method to stop the runnable object
     * @return True if successful, false if thread is not running, or an issue occurred
     */
    public boolean stopRunnable() {
        // Timeout 0 waits until the thread ends.
        return stopRunnable(0);
    }

    /**
     * The default method to stop the runnable object, waiting up to the given timeout in ms for the thread to die
     * (0 waits forever)
     * @return True if successful, false if thread is not running, or an issue occurred
     */
    public boolean stopRunnable(int timeout) {
        String FN = "stopRunnable";
        m_Monitor.setShouldRun(false);
        if (!this.isAlive()) {
            CPLogger.cpLog(CN,FN,"Thread isn't running.");
            return false;
        } else if (Thread.currentThread() == this) {
            CPLogger.cpLog(CN,FN,"Thread attempting to stop itself.");
            return false;
        }

        // An interrupt ends the wait and stays set for the caller.
        for (;;) {
            try {
                this.join(timeout);
                break;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        return true;
    }
}
