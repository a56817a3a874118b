/*
 * A timer task that builds a keep-alive message set (Type "5" plus a KeepAliveId) and hands it to
 * GatheringManager.sendFwset. It sends only when at least 30 seconds have passed since the last
 * send. The last-send time is static and shared by every instance, while the id counter belongs to
 * each instance.
 */
package com.velrino.ISE.GatheringManager;

import com.velrino.ISE.Engine.EngineMain;
import com.velrino.ISE.Logging.CPLogger;
import com.velrino.infrastructure.Fwset.Fwset;

import java.util.TimerTask;

public class KeepAliveTimerTask extends TimerTask {
	private GatheringManager m_gatheringManager;
	private static final String CN = "KeepAliveTimerTask";
	/**
	 * Zero means nothing has been sent yet. The current time minus zero is far above 30000, so the
	 * first call always sends.
	 */
	static long m_lLastKeepAlive = 0;
	private long m_lKeepAliveId = 0;
	
	public KeepAliveTimerTask (GatheringManager gatheringManager) {
		this.m_gatheringManager = gatheringManager;
	}
	
	@Override
	public void run() {
		sendKeepAliveMessage();
	}
	
	public void sendKeepAliveMessage() {
		final String FN = "sendKeepAliveMessage";
		CPLogger.cpLog(CN, FN, "called.");
		
		Fwset messageSet = new Fwset();
		
		messageSet.set("Type", new Fwset("5")); // 5 = keep alive

		// The id is read before the throttle check and only incremented after it, so the first
		// message carries 0 and skipped calls do not use up an id.
		messageSet.set("KeepAliveId", new Fwset(Long.toString(m_lKeepAliveId)));
		
		long timeNowInMillis = System.currentTimeMillis();
		
		if (m_lLastKeepAlive != 0) {
			CPLogger.cpLog(CN, FN, "last keepalive message was sent " + (timeNowInMillis - m_lLastKeepAlive) + " miliseconds ago");
		}
		
		// For example, if the last send was 25000 ms ago the method returns without touching the
		// timestamp or the id.
		if (( timeNowInMillis - m_lLastKeepAlive ) < 30000) {
			CPLogger.cpLog(CN, FN, "less than 30 secs between keepalive messages, will not send");
			return;
		}
		
		CPLogger.cpLog(CN, FN, "sending keepalive message (branch: " + EngineMain.branch + ", build: " + EngineMain.build + ")");
		
		m_lLastKeepAlive = timeNowInMillis;
		
		m_lKeepAliveId++;
		
		m_gatheringManager.sendFwset(messageSet, true);
	}

}
