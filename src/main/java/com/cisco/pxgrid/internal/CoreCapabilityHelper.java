/*
 * Wraps Core capability queries for the registered capability list and a single capability's
 * status, and passes registered-capability update notifications to application callbacks. The
 * constructor makes sure Core is subscribed, then registers one handler both as a Core
 * notification handler and as a plain message handler. The handler forwards each update to every
 * callback registered at that moment.
 */
package com.cisco.pxgrid.internal;

import com.cisco.pxgrid.CapabilityRef;
import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.GridConnection;
import com.cisco.pxgrid.model.core.BaseMsg;
import com.cisco.pxgrid.model.core.CoreCapability;
import com.cisco.pxgrid.model.core.GetCapabilityStatusRequest;
import com.cisco.pxgrid.model.core.GetCapabilityStatusResponse;
import com.cisco.pxgrid.model.core.GetRegisteredCapabilitiesRequest;
import com.cisco.pxgrid.model.core.GetRegisteredCapabilitiesResponse;
import com.cisco.pxgrid.model.core.RegisteredAndPendingStatus;
import com.cisco.pxgrid.model.core.RegisteredCapability;
import com.cisco.pxgrid.model.core.RegisteredCapabilityUpdateNotification;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CoreCapabilityHelper {

    private static final Logger LOGGER = LoggerFactory.getLogger(CoreCapabilityHelper.class);

    private final CapabilityRef coreCapRef = CapabilityRef.fromCapability(new CoreCapability());
    private final GridConnection grid;
    /**
     * A copy-on-write list lets callbacks be added or removed while the handler iterates a
     * snapshot.
     */
    private List<NotificationCallback> appCallbacks = new CopyOnWriteArrayList<NotificationCallback>();

    public CoreCapabilityHelper(GridConnection grid) throws GCLException {
        this.grid = grid;
        // Subscribes only when not already subscribed, so several helpers on one connection do not
        // subscribe twice.
        if (!grid.isCapabilitySubscribed(coreCapRef)) {
            grid.subscribeCapability(coreCapRef);
        }

        CoreCapabilityNotificationHandler handler = new CoreCapabilityNotificationHandler();
        grid.registerNotificationHandler(coreCapRef, RegisteredCapabilityUpdateNotification.class, handler);

        // also handle the notification when it arrives as a plain message.
        grid.registerMessageHandler(RegisteredCapabilityUpdateNotification.class, handler);
    }

    /**
     * A reply carrying an error becomes a GCLException; otherwise the capability list is returned
     * as received.
     */
    public List<RegisteredCapability> getRegisteredCapabilitiesList() throws GCLException {
        GetRegisteredCapabilitiesRequest req = new GetRegisteredCapabilitiesRequest();
        GetRegisteredCapabilitiesResponse resp = (GetRegisteredCapabilitiesResponse) grid.query(coreCapRef, req);
        if (resp.getError() != null) {
            throw new GCLException("Error received : " + resp.getError().getDescription());
        }
        return resp.getCapabilities();
    }

    public RegisteredAndPendingStatus getCapabilityStatus(String name, String version) throws GCLException {
        GetCapabilityStatusRequest req = new GetCapabilityStatusRequest();
        req.setName(name);
        req.setVersion(version);
        GetCapabilityStatusResponse resp = (GetCapabilityStatusResponse) grid.query(coreCapRef, req);
        // A null reply is turned into a GCLException instead of failing on the error check below.
        if (resp == null) {
            throw new GCLException("Error received : no response");
        }
        if (resp.getError() != null) {
            throw new GCLException("Error received : " + resp.getError().getDescription());
        }
        return resp.getStatus();
    }

    public void registerAppCallback(NotificationCallback appCallback) {
        appCallbacks.add(appCallback);
    }

    public void unregisterAppCallback(NotificationCallback appCallback) {
        appCallbacks.remove(appCallback);
    }

    class CoreCapabilityNotificationHandler implements NotificationCallback {
        @Override
        public void handle(BaseMsg message) {
            // Other message types are ignored; callbacks run on the notifying thread in
            // registration order, and an exception from one skips the rest.
            if (message instanceof RegisteredCapabilityUpdateNotification) {
                for (NotificationCallback appCallback : appCallbacks) {
                    appCallback.handle(message);
                }
            }
        }
    }
}
