/*
 * A Runnable whose stop request and running state other threads can read and set.
 */
package com.velrino.ISE.GatheringManager.Utils;

public interface MonitoredRunnable extends Runnable {

    boolean isShouldRun();
    void setShouldRun(boolean state);
    boolean isRunning();
}
