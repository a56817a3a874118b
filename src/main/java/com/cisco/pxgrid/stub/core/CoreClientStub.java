package com.cisco.pxgrid.stub.core;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.GridConnection;
import com.cisco.pxgrid.stub.core.impl.CoreQueryImpl;

import javax.xml.bind.JAXBException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is responsible for provisioning a CoreCapability to communication with pubSub Controller.
 */

public class CoreClientStub {

    protected final static Logger log = LoggerFactory.getLogger(CoreClientStub.class);

    

    /**
     * Builds a new query object on each call; nothing is cached, so each call uses the connection
     * passed in.
     */
    public CoreQuery createCoreQuery(GridConnection grid) throws GCLException, JAXBException {
        return new CoreQueryImpl(grid);
    }
    
}
