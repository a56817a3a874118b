/*
 * Generic iterator with explicit open and close around next, each able to throw IOException.
 */
package com.cisco.pxgrid.stub.identity;

import java.io.IOException;

public interface Iterator<T> {
  public void open() throws IOException;
  public void close() throws IOException;
  public T next() throws IOException;
}
