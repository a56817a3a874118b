package com.cisco.pxgrid.stub.isemetadata;

import com.cisco.pxgrid.model.ise.metadata.SecurityGroupChangeNotification;

/**
 * Interface for callback when security group change is detected.
 */
public interface SecurityGroupNotification {
    /**
     * Called when a security group change is notified.
     *
     * @param notification notification to handle.
     */
    void handle(SecurityGroupChangeNotification notification);
}
