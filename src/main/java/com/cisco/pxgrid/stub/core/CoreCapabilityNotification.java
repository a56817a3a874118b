/*
 * Callback that receives each registered-capability update notification delivered from the grid.
 */
package com.cisco.pxgrid.stub.core;

import com.cisco.pxgrid.model.core.RegisteredCapabilityUpdateNotification;

public interface CoreCapabilityNotification {

    public void handle(RegisteredCapabilityUpdateNotification message);

}
