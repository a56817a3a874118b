/*
 * Relays SessionDirectory SXP binding notifications from a grid connection to a handler the caller
 * supplies. The constructor subscribes to the capability and registers an inner callback. That
 * callback splits each received notification into its events and forwards each binding to the
 * handler's add or delete method.
 */
package com.cisco.pxgrid.client.identity.sxp;

import com.cisco.pxgrid.CapabilityRef;
import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.GridConnection;
import com.cisco.pxgrid.internal.NotificationCallback;
import com.cisco.pxgrid.model.core.BaseMsg;
import com.cisco.pxgrid.model.identity.SXPBindingEvent;
import com.cisco.pxgrid.model.identity.SXPBindingNotification;

import java.util.List;

public class SXPBindingNotificationManager {
    private SXPBindingNotificationHandler handler;
    private CapabilityRef cap;

    public SXPBindingNotificationManager(GridConnection grid, SXPBindingNotificationHandler handler) throws GCLException {
	cap = new CapabilityRef("SessionDirectory");
	this.handler = handler;

    grid.subscribeCapability(cap);
    grid.registerNotificationHandler(cap, SXPBindingNotification.class, new MyNotificationHandler());
    }

    private class MyNotificationHandler implements NotificationCallback {
	@Override
	public void handle(BaseMsg message) {
	    // The cast relies on the callback being registered only for SXPBindingNotification; an
	    // event whose type is neither ADD nor DELETE is skipped.
	    SXPBindingNotification notf = (SXPBindingNotification)message;
	    List<SXPBindingEvent> events = notf.getEvents();
	    for (SXPBindingEvent event: events) {
		switch (event.getType()) {
		case ADD:
		    handler.add(event.getBinding());
		    break;
		case DELETE:
		    handler.delete(event.getBinding());
		    break;
		}
	    }
	}
    }
}
