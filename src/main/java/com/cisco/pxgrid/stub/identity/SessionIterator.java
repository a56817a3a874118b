/*
 * Session-typed counterpart of the generic Iterator, with open, close and next, each able to throw
 * IOException.
 */
package com.cisco.pxgrid.stub.identity;

import com.cisco.pxgrid.model.net.Session;

import java.io.IOException;

public interface SessionIterator {
  public void open() throws IOException;
  public void close() throws IOException;
  public Session next() throws IOException;
}
