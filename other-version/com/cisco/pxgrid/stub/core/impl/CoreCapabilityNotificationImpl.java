/*
 * Connects a caller's CoreCapabilityNotification to a grid connection so that
 * registered-capability update notifications reach it. All wiring happens in the constructor. It
 * first subscribes the core capability if needed. It then registers one inner handler as both a
 * notification handler for that capability and a message handler for the update type. The handler
 * checks each message's type and forwards matches to the stored callback.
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

public class CoreCapabilityNotificationImpl
{
    private final transient CoreCapabilityNotification callback;
    
    public CoreCapabilityNotificationImpl(GridConnection grid, CoreCapabilityNotification callback) 
            throws GCLException
    {
        this.callback = callback;
        
        CapabilityRef capRef = CapabilityRef.fromCapability(new CoreCapability());
        
        // Subscription only happens when the connection reports none, so building several
        // instances on one connection does not subscribe the capability again.
        if (!grid.isCapabilitySubscribed(capRef)) {
            grid.subscribeCapability(capRef);
        }
        
        
        CoreCapabilityChangeNotificationHandler handler = new CoreCapabilityChangeNotificationHandler();
        // The same handler instance is registered both ways, so an update arriving through either
        // path reaches one callback.
        grid.registerNotificationHandler(capRef, RegisteredCapabilityUpdateNotification.class, handler);
        grid.registerMessageHandler(RegisteredCapabilityUpdateNotification.class, handler);
    }
    
    private class CoreCapabilityChangeNotificationHandler implements NotificationCallback {
        @Override
        public void handle(BaseMsg message) {
            // The type check guards the cast, and messages of any other type are dropped without
            // error.
            if (message instanceof RegisteredCapabilityUpdateNotification) {
                callback.handle((RegisteredCapabilityUpdateNotification)message);
            }
        }
    };
}
