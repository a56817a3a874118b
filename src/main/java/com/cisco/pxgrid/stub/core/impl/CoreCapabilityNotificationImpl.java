/*
 * Bridges core-capability update notifications from a grid connection to a user callback. The
 * constructor subscribes the connection to the core capability if it is not already subscribed. It
 * then registers one inner handler twice: as a notification handler for that capability and as a
 * message handler for the update message class. The handler passes update notifications on to the
 * stored callback and drops any other message.
 */
package com.cisco.pxgrid.stub.core.impl;

import com.cisco.pxgrid.CapabilityRef;
import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.GridConnection;
import com.cisco.pxgrid.internal.NotificationCallback;
import com.cisco.pxgrid.model.core.BaseMsg;
import com.cisco.pxgrid.model.core.CoreCapability;
import com.cisco.pxgrid.model.core.RegisteredCapabilityUpdateNotification;
import com.cisco.pxgrid.stub.core.CoreCapabilityNotification;

/**
 * this class implements core capability notification.
 */

public class CoreCapabilityNotificationImpl {
    private final transient CoreCapabilityNotification callback;

    /**
     * construct core capability notification instance.
     * @param grid grid connection
     * @param callback callback implementation
     * @throws GCLException any error
     */
    public CoreCapabilityNotificationImpl(final GridConnection grid, final CoreCapabilityNotification callback)
            throws GCLException {
        // The callback is assigned before the handler is registered, so any dispatch after
        // registration finds it set.
        this.callback = callback;
        CapabilityRef capRef = CapabilityRef.fromCapability(new CoreCapability());
        if (!grid.isCapabilitySubscribed(capRef)) {
            grid.subscribeCapability(capRef);
        }

        CoreCapabilityChangeNotificationHandler handler = new CoreCapabilityChangeNotificationHandler();
        grid.registerNotificationHandler(capRef, RegisteredCapabilityUpdateNotification.class, handler);
        grid.registerMessageHandler(RegisteredCapabilityUpdateNotification.class, handler);
    }

    /**
     * notification handler.
     * 
     */
    private class CoreCapabilityChangeNotificationHandler implements NotificationCallback {
        @Override
        public void handle(final BaseMsg message) {
            // Messages of other types that reach this handler are ignored, so the cast below
            // cannot fail.
            if (message instanceof RegisteredCapabilityUpdateNotification) {
                callback.handle((RegisteredCapabilityUpdateNotification) message);
            }
        }
    }
}
