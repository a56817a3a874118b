/*
 * Relays pushed SXP binding changes from the grid to a handler supplied by the caller. The
 * constructor subscribes to the session directory capability and registers an inner callback for
 * binding notifications. That callback splits each notification into its events and calls add or
 * delete once per event, in list order.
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
  private CapabilityRef cap = new CapabilityRef("SessionDirectory");

  public SXPBindingNotificationManager(GridConnection grid, SXPBindingNotificationHandler handler)
      throws GCLException {
    this.handler = handler;
    grid.subscribeCapability(cap);
    grid.registerNotificationHandler(cap, SXPBindingNotification.class, new MyNotificationHandler());
  }

  private class MyNotificationHandler implements NotificationCallback {
    @Override
    public void handle(BaseMsg message) {
      // The cast relies on this callback being registered only for SXPBindingNotification.
      SXPBindingNotification notf = (SXPBindingNotification)message;
      List<SXPBindingEvent> events = notf.getEvents();
      for (SXPBindingEvent event: events) {
        // An event of any type other than ADD or DELETE reaches neither handler method.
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
