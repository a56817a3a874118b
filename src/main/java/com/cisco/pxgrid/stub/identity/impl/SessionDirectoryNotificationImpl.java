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

/**
 * A handler for session directory service notification.
 */
public class SessionDirectoryNotificationImpl {
	private SessionDirectoryNotification callback;
	
	/**
	 * Constructor.
	 * 
	 * @param grid is a pxGrid connection to controller
	 * @param callback is the client callback to receive event notifications.
	 * @param filter is the content filter applied to the subscription
	 * @throws GCLException not able to reach pxGrid controller
	 */
	public SessionDirectoryNotificationImpl(GridConnection grid, SessionDirectoryNotification callback, BaseContentFilter filter) throws GCLException {
		this.callback = callback;
		SessionDirectoryCapability cap = new SessionDirectoryCapability();
		cap.setVersion("1.0");
		// The filter is set before subscribing so it becomes part of the subscription.
		cap.setContentFilter(filter);
		grid.subscribeCapability(cap);
		// The handler is registered only for SessionNotification, which the cast in handle()
		// relies on.
		grid.registerNotificationHandler(cap, SessionNotification.class, new SessionNotificationHandler());
	}

	private class SessionNotificationHandler implements NotificationCallback {
		@Override
		public void handle(BaseMsg message) {
			SessionNotification notf = (SessionNotification)message;
			List<Session> sessions = notf.getSessions();
			// Each session in a notification reaches the callback separately, in list order.
			for (Session session : sessions) {
				callback.onChange(session);
			}
		}
	}
}
