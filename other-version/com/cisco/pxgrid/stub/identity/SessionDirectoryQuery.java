package com.cisco.pxgrid.stub.identity;

import com.cisco.pxgrid.model.core.SubnetContentFilter;
import com.cisco.pxgrid.model.net.Session;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Calendar;

/**
 * Instances come from SessionDirectoryFactory.createSessionDirectoryQuery. It rejects grid
 * connections whose config is not a TLSConfiguration, and builds the query with the keystore's key
 * managers and the first X509 trust manager from the truststore. Both stores are JKS files named
 * in that configuration.
 */
public interface SessionDirectoryQuery {
  /**
   * getSessionsByTime(from, to) method queries the pxgrid controller to return the
   * set of sessions, within the range of the from-to inclusive.
   * @param from start of the date time range in Calendar format
   * @param to end of the date time range in Calendar format
   * @return a Iterator of Sessions
   * @throws IOException
   */
  public SessionIterator getSessionsByTime(Calendar from, Calendar to)
    throws IOException;

  /**
   * getSessionsByTime(from, to, filter) method queries the pxgrid controller to return the
   * set of sessions, within the range of the from-to inclusive.
   * @param from start of the date time range in Calendar format
   * @param to end of the date time range in Calendar format
   * @param filter a SubnetContentFilter object
   * @return a Iterator of Sessions
   * @throws IOException in case of error
   */
  public SessionIterator getSessionsByTime(Calendar from, Calendar to, SubnetContentFilter filter)
    throws IOException;

  /**
   * getActiveSessionByIPAddress(ipAddress) method queries the pxgrid controller
   * to return a session that contains the ip address mapping that is currently
   * active.
   * @param ipAddress InetAddress object of an ip address
   * @return a Session containing the ip address specified in the request
   * @throws IOException in case of error
   */
  public Session getActiveSessionByIPAddress(InetAddress ipAddress)
    throws IOException;

  /**
   * getSessionByGID() method queries the pxgrid controller for a session
   * based on the guid of a session.
   * @param gid session identifier
   * @return a Session containing the guid specified in the request
   * @throws IOException in case of error
   */
  public Session getSessionByGID(String gid)
    throws IOException;
}
