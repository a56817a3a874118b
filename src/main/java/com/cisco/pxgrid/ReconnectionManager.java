/*
 * Keeps a GridConnection up with a background thread that calls connect whenever isConnected
 * reports false, then sleeps retryMillisecond (90 s by default) before checking again. start does
 * nothing while a loop is already recorded. stop signals the thread, waits for it to end, and
 * clears the handle so a later start launches a fresh loop. The thread disconnects the grid on its
 * way out.
 */
package com.cisco.pxgrid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class manages reconnects. While running, it periodically checks the grid connection and
 * reconnects when the connection is lost.
 *
 */
public class ReconnectionManager {
  protected static final Logger log = LoggerFactory.getLogger(ReconnectionManager.class);
  private GridConnection grid;
  private volatile int retryMillisecond = 90*1000;  // default 90s

  private volatile ConnectionLoop loopHandle = null;

  public ReconnectionManager(GridConnection grid) {
    this.grid = grid;
  }

  public synchronized void start() {
    if (loopHandle != null) {
      return;
    }

    loopHandle = new ConnectionLoop();
    loopHandle.start();
  }

  public synchronized void stop() {
    if (loopHandle == null) {
      return;
    }

    loopHandle.pleaseStop();

    try {
      loopHandle.join();
    } catch (InterruptedException e) {
        log.error("Failed to join", e);
    }

    loopHandle = null;
  }

  public int getRetryMillisecond() {
      return retryMillisecond;
  }
  public void setRetryMillisecond(int retryMillisecond) {
      this.retryMillisecond = retryMillisecond;
  }

  class ConnectionLoop extends Thread {
    private volatile boolean keepRunning = true;

    public void pleaseStop() {
      keepRunning = false;
      interrupt();
    }

    @Override
    public void run() {
      // Holds only what this thread last saw, so "Disconnected" is logged once per drop instead of
      // on every failed retry.
      boolean isConnected = false;
      log.info("Started");
      while (keepRunning) {
        // reconnect if the connection was lost
        try {
          if (! grid.isConnected()) {
            if (isConnected) {
              log.info("Disconnected");
              isConnected = false;
            }
            grid.connect();
            log.info("Connected");
            isConnected = true;
          }
        }
        catch (GCLException e) {
          log.debug("Retry connect failed", e);
        }

        // Also reached after a failed connect, so retries are spaced by the same interval. The
        // interrupt from pleaseStop cuts the sleep short so the loop can notice that keepRunning
        // is false.
        try { Thread.sleep(retryMillisecond); } catch (InterruptedException e) { }
      }

      try {
        // close connection
        grid.disconnect();
      } catch (GCLException e) {
        log.error("Disconnect error", e);
      }
      log.info("Stopped");
    }
  }
}
