/*
 * Sends capability proposal and update requests to the grid controller over a grid connection.
 * Both methods build their request the same way. Name, version, description and vendor platform
 * are copied in. Then every action and every query name becomes a method reference in one
 * query-method list, with actions marked write-only and queries read-only. The request goes to a
 * fixed controller destination, and an error in the response is rethrown as an
 * IllegalCapabilityException with its numeric code and description. The constructor only stores
 * the connection and subscribes to nothing.
 */
package com.cisco.pxgrid.stub.core.impl;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.GridConnection;
import com.cisco.pxgrid.model.core.BaseMsgReference;
import com.cisco.pxgrid.model.core.MethodPermissions;
import com.cisco.pxgrid.model.core.ProposeCapabilityRequest;
import com.cisco.pxgrid.model.core.ProposeCapabilityResponse;
import com.cisco.pxgrid.model.core.UpdateCapabilityRequest;
import com.cisco.pxgrid.model.core.UpdateCapabilityResponse;
import com.cisco.pxgrid.stub.core.CoreQuery;
import com.cisco.pxgrid.stub.core.exception.IllegalCapabilityException;

import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.JAXBException;

/**
 * Core capability related query implementation
 * 
 */
public class CoreQueryImpl implements CoreQuery {
    private GridConnection connection;

    /**
     * construct an instance of core query implementation
     * @param connection grid connection
     * @throws GCLException any execption from grid
     * @throws JAXBException JAXB error
     */
    public CoreQueryImpl(final GridConnection connection) throws GCLException, JAXBException {
        this.connection = connection;
    }

    @Override
    public void proposeCapability(final String name, final String version, final List<String> queries,
            final List<String> actions, final String description, final String vendorPlatform) throws GCLException,
            IllegalCapabilityException {
        ProposeCapabilityRequest req = new ProposeCapabilityRequest();
        req.setName(name);
        req.setVersion(version);
        req.setDescription(description);
        req.setVendorPlatform(vendorPlatform);
        // The list must exist before the loops below, which append to it through the getter.
        // Actions are added first, then queries, so actions [a] and queries [q1, q2] give a
        // (write-only), q1 (read-only), q2 (read-only).
        req.setQueryMethods(new LinkedList<BaseMsgReference>());

        // A null actions or queries list makes its loop throw NullPointerException; an empty list
        // adds nothing.
        for (String action : actions) {
            BaseMsgReference msg = new BaseMsgReference();
            msg.setMethodName(action);
            msg.setMethodPermissions(MethodPermissions.WRITE_ONLY);
            req.getQueryMethods().add(msg);
        }

        for (String query : queries) {
            BaseMsgReference msg = new BaseMsgReference();
            msg.setMethodName(query);
            msg.setMethodPermissions(MethodPermissions.READ_ONLY);
            req.getQueryMethods().add(msg);
        }

        // send the request
        ProposeCapabilityResponse resp = (ProposeCapabilityResponse) connection.query(req,
                "grid_controller.xgrid.cisco.com");
        // Without an error the method returns normally, and the caller receives nothing else from
        // the response.
        if (resp.getError() != null) {
            int code = resp.getError().getCode().intValue();
            throw new IllegalCapabilityException(code, resp.getError().getDescription());
        }
    }

    @Override
    public void updateCapability(final String name, final String version, final List<String> queries,
            final List<String> actions, final String description, final String vendorPlatform) throws GCLException,
            IllegalCapabilityException {
        UpdateCapabilityRequest req = new UpdateCapabilityRequest();
        req.setName(name);
        req.setVersion(version);
        req.setDescription(description);
        req.setVendorPlatform(vendorPlatform);
        // Same layout as in proposeCapability: actions first as write-only entries, then queries
        // as read-only entries, all in the one query-method list.
        req.setQueryMethods(new LinkedList<BaseMsgReference>());

        for (String action : actions) {
            BaseMsgReference msg = new BaseMsgReference();
            msg.setMethodName(action);
            msg.setMethodPermissions(MethodPermissions.WRITE_ONLY);
            req.getQueryMethods().add(msg);
        }

        for (String query : queries) {
            BaseMsgReference msg = new BaseMsgReference();
            msg.setMethodName(query);
            msg.setMethodPermissions(MethodPermissions.READ_ONLY);
            req.getQueryMethods().add(msg);
        }

        // send the request
        UpdateCapabilityResponse resp = (UpdateCapabilityResponse) connection.query(req,
                "grid_controller.xgrid.cisco.com");
        // The error code, converted to int, and the error description are both carried into the
        // exception.
        if (resp.getError() != null) {
            int code = resp.getError().getCode().intValue();
            throw new IllegalCapabilityException(code, resp.getError().getDescription());
        }
    }
}
