package com.cisco.pxgrid;

import com.cisco.pxgrid.api.message.Service;

/**
 * The GCL Connection
 *
 */
public abstract class Connection {
  // the configuration
  private Configuration config;
  private String controllerVersion = null;

  public Connection(Configuration config) throws GCLException {
    this.config = config;
  }

  public void setConfig(Configuration config) {
      this.config = config;
  }

  public Configuration getConfig() {
    return config;
  }

  public void setControllerVersion(String controllerVersion) {
      this.controllerVersion = controllerVersion;
  }

  public String getControllerVersion() {
      return controllerVersion;
  }

  public boolean isControllerVersionAtLeast(String version) {
      if (controllerVersion == null) {
          return false;
      }

      String[] splitVersion = version.split("[.-]");
      String[] splitControllerVersion = controllerVersion.split("[.-]");
      if (splitVersion.length < 4) {
          return false;
      }
      if (splitControllerVersion.length < 4) {
          return false;
      }

      for (int i=0; i<4; i++) {
          int cnumber = Integer.parseInt(splitControllerVersion[i]);
          int number = Integer.parseInt(splitVersion[i]);
          if (cnumber < number) {
              return false;
          }

          if (cnumber > number) {
              return true;
          }
      }

      return true;
  }

  /**
   * Register the service name specified by the serviceName and properties defined in serviceProperties.
   *
   * @throws GCLException                           in case of processing errors
   * @see #getAccessSecret(String)
   * @see #getAuthorization(String, String, String)
   */
  public abstract void registerService(String serviceName, String serviceProperties) throws GCLException;

  /**
   * Return the services registered under serviceName.
   *
   * @param serviceName one of the service names to lookup
   * @return an array of Service objects defining the service
   * @throws GCLException in case of processing errors
   */
  public abstract Service[] lookupService(String serviceName) throws GCLException;

  /**
   * Peer to Peer authentication method call, requesting a token from a service.
   *
   * @param peerNodeName context for the source node requesting access to this service
   * @return the access secret
   * @throws GCLException in case of processing errors
   */
  public abstract String getAccessSecret(String peerNodeName) throws GCLException;

  /**
   * Peer to Peer authorization method call, requesting service authorization to communicate on a topic.
   *
   * @param peerNodeName the node requesting access to this service
   * @param secret An opaque token value - previously obtained via {@link #getAccessSecret(String)}.
   * @param topic the topic/function within the service space to subscribe or publish to
   * @return the authorization
   * @throws GCLException in case of processing errors
   */
  public abstract String getAuthorization(String peerNodeName, String secret, String topic) throws GCLException;
}
