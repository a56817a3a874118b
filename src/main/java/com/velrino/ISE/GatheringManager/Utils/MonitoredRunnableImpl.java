package com.velrino.ISE.GatheringManager.Utils;

import com.velrino.ISE.Logging.CPLogger;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * <pre>
 * A utility class to represent a thread and have the ability to request the thread to stop.
 *
 * The class has the condition lock which will be used to pass a signal from one thread to another at the
 * loop checkpoints.
 * </pre>
 */
public abstract class MonitoredRunnableImpl implements MonitoredRunnable {
    /** The synchronization object */
    private ReadWriteLock m_RunConditionLock;    // Condition lock

    /** The condition object that controls the thread execution */
    private boolean m_shouldRun;
    /**
     * Guarded by its own lock, separate from the stop request, so both flags can be read and
     * written independently.
     */
    private boolean m_isRunning = false;
    private ReadWriteLock m_RunStateLock;

    /** The thread object this class is related to */
    private Thread m_thread;

    public static final String CN = "ThreadUtils";

    /**
     * The constructor
     */
    public MonitoredRunnableImpl() {
        // A new instance is allowed to run until setShouldRun(false) or stop() is called.
        m_shouldRun = true;
        m_RunConditionLock = new ReentrantReadWriteLock();
        m_RunStateLock = new ReentrantReadWriteLock();
    }

    /**
     * Set the Thread object corresponding to this Runnable
     * @param t thread object
     */
    public void setThread(Thread t) {
        // One runnable binds to one thread. A second call throws, even with the same thread.
        if (m_thread != null) {
            throw new IllegalArgumentException("Thread object already set.");
        } else {
            m_thread = t;
        }
    }

    /**
     * Getter for the object condition (can be called from another object)
     *
     * @return true - to continue execution, false - to stop the thread
     */

    public boolean isShouldRun(){
        try {
            m_RunConditionLock.readLock().lock();
            CPLogger.cpLog(CN,"isShouldRun","is " + m_shouldRun);
            return m_shouldRun;
        } finally {
            m_RunConditionLock.readLock().unlock();
        }
    }

    /**
     * Setter for the object condition
     *
     * @param state true - to continue execution, false - to stop the thread
     */
    public void setShouldRun(boolean state) {
        try {
            m_RunConditionLock.writeLock().lock();
            m_shouldRun = state;
            CPLogger.cpLog(CN,"setState","State set to " + state);
        } finally {
            m_RunConditionLock.writeLock().unlock();
        }
    }

    /**
     * Getter for the current execution state
     * @return true if thread is executing, false otherwise
     */
    public boolean isRunning() {
        try {
            m_RunStateLock.readLock().lock();
            CPLogger.cpLog(CN,"isRunning","is " + m_isRunning);
            return m_isRunning;
        } finally {
            m_RunStateLock.readLock().unlock();
        }
    }

    /**
     * Setter for the current execution state
     * This method is used by the MonitoredThread to indicate to the underlying runnable that it is/isn't running
     * @param running true - thread is executing, false otherwise
     */
    protected void setExecutionState(boolean running) {
        try {
            m_RunStateLock.writeLock().lock();
            m_isRunning = running;
            CPLogger.cpLog(CN,"setExecutionState","State set to " + m_isRunning);
        } finally {
            m_RunStateLock.writeLock().unlock();
        }
    }

    /**
     * The method sets the continue-flag to false, which instructs the thread
     * to stop run. Then the method waits up to the given timeout for the thread to stop.
     *
     * @return true if the thread was running and the wait completed, false otherwise
     */
    public boolean stop(int timeout) {
        String FN = "stop";
        // The flag is cleared first, so it stays false even when this method returns false.
        setShouldRun(false);
        if (m_thread == null || !m_thread.isAlive()) {
            CPLogger.cpLog(CN,FN,"Unknown thread or thread isn't running.");
            return false;
        } else if (Thread.currentThread() == m_thread) {
            CPLogger.cpLog(CN,FN,"Thread attempting to stop itself.");
            return false;
        }

        // An interrupt ends the wait and stays set for the caller. join() returning after the
        // timeout, or an interrupt, still gives true, so true does not prove the thread has ended.
        for (;;) {
            try {
                m_thread.join(timeout);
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

    /**
     * Stops the thread, waiting up to half a second for it to finish.
     *
     * @return true if the thread was running and the wait completed, false otherwise
     */
    public boolean stop() {
        // Waits at most 500 ms.
        return stop(500);
    }
}
