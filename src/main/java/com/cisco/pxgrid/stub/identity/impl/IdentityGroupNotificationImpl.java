/*
 * Forwards identity group change notifications to a caller's callback. The constructor subscribes
 * an identity group capability with no content filter and registers an inner handler for
 * IdentityGroupNotification messages on it, which passes each message to the callback after a
 * cast.
 */
package com.cisco.pxgrid.stub.identity.impl;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.GridConnection;
import com.cisco.pxgrid.internal.NotificationCallback;
import com.cisco.pxgrid.model.core.BaseMsg;
import com.cisco.pxgrid.model.identity.IdentityGroupCapability;
import com.cisco.pxgrid.model.identity.IdentityGroupNotification;
import com.cisco.pxgrid.stub.identity.IdentityGroupNotificationCallback;

public class IdentityGroupNotificationImpl {

	private IdentityGroupNotificationCallback callback;

	public IdentityGroupNotificationImpl(GridConnection grid,
			IdentityGroupNotificationCallback callback)
			throws GCLException
    {
		this.callback = callback;
		IdentityGroupCapability cap = new IdentityGroupCapability();
        cap.setVersion("1.0");
        // no content filter for identity group notification subscription

		grid.subscribeCapability(cap);
        grid.registerNotificationHandler(cap,
                IdentityGroupNotification.class,
                new IdentityGroupNotificationHandler());
    }

	private class IdentityGroupNotificationHandler implements
			NotificationCallback
    {
		@Override
		public void handle(BaseMsg message)
		{
            // The whole notification is handed over as one object, unlike session notifications,
            // which are split per session.
            callback.handle((IdentityGroupNotification) message);
        }
	}
}
