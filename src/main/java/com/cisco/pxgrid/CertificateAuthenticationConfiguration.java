/*
 * Prepares a Smack XMPP connection and an HTTPS connection to use the inherited SSL context, with
 * the XMPP login done by certificate instead of a password. setup on the builder replaces every
 * globally registered SASL mechanism with a single CustomSASLExternalMechanism, requires TLS, and
 * allows an empty username. The inner callback handler answers name requests with getUserName().
 * The SSL context must already be set on the instance before either setup runs.
 */
package com.cisco.pxgrid;

import com.cisco.pxgrid.internal.smack.CustomSASLExternalMechanism;

import java.io.IOException;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.SASLAuthentication;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

/**
 * Connection configuration for use with SSL certificate authentication.
 *
 * @see PasswordAuthenticationConfiguration
 * @see TLSConfiguration
 */
public class CertificateAuthenticationConfiguration extends Configuration {

  public CertificateAuthenticationConfiguration() {
	  super();
  }

  /**
   * @see Configuration#setup(org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration.Builder)
   *
   */
  @Override
  public void setup(XMPPTCPConnectionConfiguration.Builder confBuilder) {
      // Smack keeps SASL mechanism registration in static state, so this clears the process-wide
      // set. Connections built later in the same JVM see only the mechanism registered below until
      // something registers others.
      Map<String, String> mechs = SASLAuthentication.getRegisterdSASLMechanisms();
      for (String mech : mechs.keySet()) {
          SASLAuthentication.unregisterSASLMechanism(mech);
      }

      SASLAuthentication.registerSASLMechanism(new CustomSASLExternalMechanism());
      confBuilder.setCustomSSLContext(getSslContext());
      confBuilder.setSecurityMode(ConnectionConfiguration.SecurityMode.required);
      confBuilder.allowEmptyOrNullUsernames();
      confBuilder.setCallbackHandler(new MyCallbackHandler());
  }

  /**
   * @see Configuration#setup(HttpsURLConnection)
   *
   */
  @Override
  public void setup(HttpsURLConnection https) {
	  https.setSSLSocketFactory(getSslContext().getSocketFactory());
  }

  private class MyCallbackHandler implements CallbackHandler {
      @Override
      public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException {
          for (Callback callback : callbacks) {
              if (callback instanceof NameCallback) {
                  NameCallback ncb = (NameCallback)callback;
                  // Callbacks of any other type are ignored without raising
                  // UnsupportedCallbackException.
                  ncb.setName(getUserName());
              }
          }
      }
  }
}
