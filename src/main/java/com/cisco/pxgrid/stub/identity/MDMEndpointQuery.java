package com.cisco.pxgrid.stub.identity;

import java.io.IOException;

/**
 * MDM endpoint query interface
 *
 *
 */
public interface MDMEndpointQuery {
    /**
     * get mdm query.
     * @return mdm iterator
     * @throws IOException any grid error
     */
    MDMEndpointIterator getMdm() throws IOException;
}
