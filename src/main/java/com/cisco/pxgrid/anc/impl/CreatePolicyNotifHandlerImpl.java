/*
 * Relays policy-creation notifications: the constructor stores the user handler and registers an
 * inner callback for CreatePolicyNotification under the given capability, and each delivered
 * message's policy goes to onChange.
 */
package com.cisco.pxgrid.anc.impl;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.GridConnection;
import com.cisco.pxgrid.anc.CreatePolicyNotifHandler;
import com.cisco.pxgrid.internal.NotificationCallback;
import com.cisco.pxgrid.model.anc.AdaptiveNetworkControlCapability;
import com.cisco.pxgrid.model.anc.CreatePolicyNotification;
import com.cisco.pxgrid.model.core.BaseMsg;

public class CreatePolicyNotifHandlerImpl {
	private CreatePolicyNotifHandler callback;

	public CreatePolicyNotifHandlerImpl(GridConnection grid,
						CreatePolicyNotifHandler callback,
						AdaptiveNetworkControlCapability cap) throws GCLException {
		this.callback = callback;
		grid.registerNotificationHandler(cap, CreatePolicyNotification.class, new CreatePolicyNotificationCallback());
	}

	/**
	 * Being non-static, this inner class reads the enclosing object's callback field, so each
	 * registration keeps its own handler.
	 */
	private class CreatePolicyNotificationCallback implements NotificationCallback {
		@Override
		public void handle(BaseMsg message) {
			CreatePolicyNotification notf = (CreatePolicyNotification)message;
			callback.onChange(notf.getAncPolicy());
		}
	}
}
