package com.cisco.pxgrid.stub.isemetadata;

import com.cisco.pxgrid.model.ise.metadata.EndpointProfileChangedNotification;

/**
 * Interface for callback when endpoint profile change is detected.
 */
public interface EndpointProfileNotification {
    /**
     * Called when an endpoint profile change is notified.
     *
     * @param notification notification to be processed
     */
    void handle(EndpointProfileChangedNotification notification);
}
