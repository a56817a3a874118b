/*
 * Delivers pushed session updates to a caller's SessionDirectoryNotification. The constructor
 * subscribes a session directory capability carrying the given content filter, then registers an
 * inner handler for SessionNotification messages on that same capability. Each message received is
 * split into its sessions, and onChange is called once per session, in list order.
 */
package com.cisco.pxgrid.stub.identity.impl;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.GridConnection;
import com.cisco.pxgrid.internal.NotificationCallback;
import com.cisco.pxgrid.model.core.BaseContentFilter;
import com.cisco.pxgrid.model.core.BaseMsg;
import com.cisco.pxgrid.model.identity.SessionDirectoryCapability;
import com.cisco.pxgrid.model.identity.SessionNotification;
import com.cisco.pxgrid.model.net.Session;
import com.cisco.pxgrid.stub.identity.SessionDirectoryNotification;

import java.util.List;

public class SessionDirectoryNotificationImpl {

	private SessionDirectoryNotification callback;

	public SessionDirectoryNotificationImpl(GridConnection grid, SessionDirectoryNotification callback, BaseContentFilter filter)
			throws GCLException {
		this.callback = callback;
		SessionDirectoryCapability cap = new SessionDirectoryCapability();
        cap.setVersion("1.0");
		cap.setContentFilter(filter);
		grid.subscribeCapability(cap);
		grid.registerNotificationHandler(cap,
				SessionNotification.class,
				new SessionNotificationHandler());
	}

	private class SessionNotificationHandler implements
			NotificationCallback {
		@Override
		public void handle(BaseMsg message) {
            // The cast relies on the handler being registered only for SessionNotification; a
            // notification holding three sessions produces three onChange calls.
            SessionNotification notf = (SessionNotification) message;
            List<Session> sessions = notf.getSessions();
            for (Session session : sessions) {
                callback.onChange(session);
            }
        }
	}

}
