package com.cisco.pxgrid.stub.identity;

import com.cisco.pxgrid.model.net.MDMEndpoint;

import java.io.IOException;

/**
 * A caller opens, reads with next, then closes; any step can throw IOException.
 */
public interface MDMEndpointIterator {
    /**
     * open the iterator.
     * @throws IOException grid error
     */
    void open() throws IOException;

    /**
     * close the iterator.
     * @throws IOException grid error
     */
    void close() throws IOException;

    /**
     * get next mdm endpoint.
     * @return mdm endpoint
     * @throws IOException grid error
     */
    MDMEndpoint next() throws IOException;
}
