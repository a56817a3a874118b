package com.cisco.pxgrid;

import com.cisco.pxgrid.internal.Grid;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

import org.apache.cxf.transport.https.httpclient.DefaultHostnameVerifier;
import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.java7.Java7SmackInitializer;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

/**
 * The configuration for the GridConnection.
 *
 * This partially replicates the interface found in XMPPTCPConnectionConfiguration.Builder with notably missing
 * log level controls (the connection loggers are always set to SEVERE). Certain operations initialize different
 * parts of the configuration for you and these parts are not replicated into this class.
 *
 * The best pattern to use is a attempt a configuration and confirm you can connect before allowing it save as
 * a valid configuration. Each connect attempt uses the next host in the list.
 *
 */
public abstract class Configuration {
  // static initializer
  static {
    // reply timeout of 60s
    SmackConfiguration.setDefaultPacketReplyTimeout(Grid.REPLY_TIMEOUT);

    Java7SmackInitializer initializer = new Java7SmackInitializer();
    initializer.initialize();
  }

  // default rules
  public static final String NAME_PATTERN = "[A-Za-z0-9_\\-\\.]+";        //common for group and userName
  public static final int    NAME_MAXIMUM_LENGTH = 275;

  public static final String DESCRIPTION_PATTERN = "[ A-Za-z0-9_,\\-\\.]+";
  public static final int    DESCRIPTION_MAXIMUM_LENGTH = 50;

  public static final String GROUP_PATTERN = NAME_PATTERN;
  public static final int    GROUP_MAXIMUM_LENGTH = 25;

  private String[] hosts;
  private int hostIndex = 0;

  private String userName;
  private String description;
  private List<String> groups;
  private String[] associates;

  private SSLContext sslContext;


  /**
   * Abstract method to setup connection configuration.
   *
   * @param confBuilder
   */
  public abstract void setup(XMPPTCPConnectionConfiguration.Builder confBuilder);

  /**
   * Abstract method to setup HTTPS client.
   *
   * @param https
   * @throws GCLException
   */
  public abstract void setup(HttpsURLConnection https) throws GCLException;

  /**
   * Returns the hosts to be used in this connection.
   *
   * @return the hosts
   */
  public String[] getHosts() {
      if (hosts == null) {
          return null;
      }
      return hosts.clone();
  }

  /**
   * Sets the hosts to be used in this connection.
   *
   * @param hosts the hosts to set
   */
  public void setHosts(String[] hosts) {
      this.hosts = hosts.clone();
  }

  /**
   * Returns the user name to use for authentication.
   *
   * @return the userName
   */
  public String getUserName() {
      return userName;
  }

  /**
   * Sets the user name to use for authentication.
   *
   * @param userName the user name to set
   */
  public void setUserName(String userName) {
      this.userName = userName;

  }

  /**
   * Returns the group the client will subscribe.
   *
   */
  public synchronized String getGroup() {
      String group = null;
      if (groups != null && ! groups.isEmpty()) {
          group = groups.get(0);
      }
      return group;
  }

  /**
   * Sets the group the client will subscribe.
   *
   */
  public synchronized void setGroup(String group) {
      if (groups == null) {
          groups = new ArrayList<String>();
      }
      groups.add(group);
  }

  /**
   * @return the associates
   */
  public String[] getAssociates() {
      if (associates == null) {
          return null;
      }
      return associates.clone();
  }

  /**
   * @param associates the associates to set
   */
  public void setAssociates(String[] associates) {
      this.associates = associates.clone();
  }

  /**
   * Returns the description for this client visible to other clients.
   *
   * @return description
   */
  public String getDescription() {
      return description;
  }

  /**
   * Sets the description for this client visible to other clients.
   *
   * @param description
   */
  public void setDescription(String description) {
      this.description = description;
  }

  /**
   * Returns the groups of this client.
   * Caution the same value from {@link #setGroup(String)}.
   *
   * @return the groups to join.
   */
  public List<String> getGroups() {
      return groups;
  }

  /**
   * Sets the groups the client will subscribe. This is an optional call.
   * Caution the same value from {@link #setGroup(String)}.
   *
   * @param groups the groups to join.
   */
  public void setGroups(List<String> groups) {
      this.groups = groups;
  }

  public SSLContext getSslContext() {
      return sslContext;
  }

  public void setSslContext(SSLContext sslContext) {
      this.sslContext = sslContext;
  }

  /**
   * Creates and connects to the server without a packet listener.
   *
   * @return the XMPP connection
   * @throws Exception if the configuration is invalid or the connection attempt failed
   * @see #connect(StanzaListener, StanzaFilter)
   */
  public final XMPPConnection connect() throws Exception {
    return connect(null, null);
  }

  /**
   * Creates and connects to the server. Each call uses the next host in the list, starting over
   * at the first host after the last one.
   *
   *<pre>
   * Sample usage to turn on debugging:
   * Exception sampleConnect() {
  MyPacketListener listener = new MyPacketListener();
  StanzaFilter filter = new MyPacketFilter();
  XMPPConnection connection;
  try {
    connection = config.connect(listener, filter);
  } catch (Exception e) {
    connection = null;
    System.setProperty("smack.debugEnabled", "true");
    GCLSmackInitializer.initialize();

    try {
      connection = config.connect(listener, filter);
      e = null;
    } catch (Exception e2) {
      e = e2;
    }
  }

  return e;
}
* </pre>
 * @param listener the packet listener
 * @param filter the packet filer
 * @return the XMPP connection
 * @throws GCLException if the connection attempt failed
 */
    public final XMPPTCPConnection connect(StanzaListener listener, StanzaFilter filter) throws GCLException {
      if (hosts == null || hosts.length == 0) {
        throw new IllegalStateException("configuration must contain one or more hosts");
      }

      // validate the configuration provided
      if (userName == null) {
        throw new IllegalStateException("configuration must contain a username");
      }

      if (! userName.matches(NAME_PATTERN)) {
        throw new IllegalStateException("username must match " + NAME_PATTERN);
      }

      if (userName.length() > NAME_MAXIMUM_LENGTH) {
        throw new IllegalStateException("username cannot exceed maximum length of " + NAME_MAXIMUM_LENGTH);
      }

      if (description != null && ! description.matches(DESCRIPTION_PATTERN)) {
        throw new IllegalStateException("description must match the regular expression " + DESCRIPTION_PATTERN);
      }

      if (description != null && description.length() > DESCRIPTION_MAXIMUM_LENGTH) {
        throw new IllegalStateException("description cannot exceed maximum length of " + DESCRIPTION_MAXIMUM_LENGTH);
      }

      if (groups != null) {
        for (String group : groups) {
          if (group != null && ! group.matches(GROUP_PATTERN)) {
            throw new IllegalStateException("group must match the regular expression " + GROUP_PATTERN);
          }

          if (group != null && group.length() > GROUP_MAXIMUM_LENGTH) {
            throw new IllegalStateException("group cannot exceed maximum length of " + GROUP_MAXIMUM_LENGTH);
          }
        }
      }

      // get our next host, if we run off the end go back to the first host ...
      String[] currentHosts = hosts;
      if (hostIndex >= currentHosts.length) {
          hostIndex = 0;
      }
      String host = currentHosts[hostIndex];
      hostIndex ++;

      XMPPTCPConnectionConfiguration.Builder confBuilder = XMPPTCPConnectionConfiguration.builder()
              .setHost(host).setPort(5222)
              .setResource("xgrid.cisco.com").setServiceName("xgrid.cisco.com")
              .setSecurityMode(ConnectionConfiguration.SecurityMode.required)
              .setSendPresence(true)
              .setHostnameVerifier(new HostnameVerifier() {
          @Override
          public boolean verify(String hostname, SSLSession session) {
              // Smack hands in the XMPP service name; the certificate must name the host connected to.
              return new DefaultHostnameVerifier().verify(host, session);
          }
      });

      confBuilder.setUsernameAndPassword(userName, null);
      confBuilder.setResource("gcl");

      setup(confBuilder);

      XMPPTCPConnectionConfiguration conf = confBuilder.build();
      XMPPTCPConnection xmpp = new XMPPTCPConnection(conf);

      // Establish logging.
      Logger.getLogger(XMPPTCPConnection.class.getName()).setLevel(Level.SEVERE);
      Logger.getLogger(AbstractXMPPConnection.class.getName()).setLevel(Level.SEVERE);

      if (listener != null && filter != null) {
        xmpp.addAsyncStanzaListener(listener, filter);
      }

      try {
        xmpp.connect();
        xmpp.login();
      }
      catch (XMPPException | SmackException | IOException e) {
        xmpp.disconnect();
        throw new GCLException(e.getMessage(), e);
      }

      return xmpp;
    }
}
