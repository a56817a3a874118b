/*
 * Single-method callback that takes one identity group notification.
 */
package com.cisco.pxgrid.stub.identity;

import com.cisco.pxgrid.model.identity.IdentityGroupNotification;

public interface IdentityGroupNotificationCallback {
  public void handle(IdentityGroupNotification notification);
}
