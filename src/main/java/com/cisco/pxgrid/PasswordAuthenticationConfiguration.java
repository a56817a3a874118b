/*
 * Configures XMPP and HTTPS connections to log in with a username and password over TLS, with the
 * password always taken from a caller-supplied CallbackHandler. Both the SSL context and that
 * handler must be set before setup(Builder). That method replaces every globally registered SASL
 * mechanism with Smack's PLAIN and installs an inner handler, which fills in the username itself
 * and forwards password requests to the supplied handler. setup(HttpsURLConnection) asks the same
 * handler for the password and sends it in an HTTP Basic Authorization header.
 */
package com.cisco.pxgrid;

import java.io.IOException;
import java.util.Base64;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.SASLAuthentication;
import org.jivesoftware.smack.sasl.javax.SASLPlainMechanism;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

/**
 * Connection configuration for use with password authentication.
 *
 * @see CertificateAuthenticationConfiguration
 * @see TLSConfiguration
 */
public class PasswordAuthenticationConfiguration extends Configuration {

    /**
     * Supplied by the caller; asked for the password on each setup(HttpsURLConnection) call and on
     * each PasswordCallback during XMPP login.
     */
    private CallbackHandler callbackHandler;

    /**
     * @see Configuration#setup(org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration.Builder)
     *
     */
    @Override
    public void setup(XMPPTCPConnectionConfiguration.Builder confBuilder) {
        if (getSslContext() == null) {
            throw new IllegalStateException("sslContext must be set");
        }

        if (callbackHandler == null) {
            throw new IllegalStateException("callbackHandler must be set");
        }

        Map<String, String> mechs = SASLAuthentication.getRegisterdSASLMechanisms();
        for (String mech : mechs.keySet()) {
            SASLAuthentication.unregisterSASLMechanism(mech);
        }

        SASLAuthentication.registerSASLMechanism(new SASLPlainMechanism());
        confBuilder.setCustomSSLContext(getSslContext());
        confBuilder.setSecurityMode(ConnectionConfiguration.SecurityMode.required);
        confBuilder.setCallbackHandler(new MyCallbackHandler());
    }

    /**
     * @see Configuration#setup(HttpsURLConnection)
     *
     */
    @Override
    public void setup(HttpsURLConnection https) throws GCLException {
        try {
            https.setSSLSocketFactory(getSslContext().getSocketFactory());

            CallbackHandler handler = getCallbackHandler();
            PasswordCallback pcb = new PasswordCallback("Enter password: ", false);
            handler.handle(new Callback[] { pcb });
            String password = new String(pcb.getPassword());

            // HTTP Basic authentication header
            String userPassword = getUserName() + ":" + password;
            // Example: user "user" with password "pw" gives "user:pw", which encodes to
            // "dXNlOnB3", so the header is "Basic dXNlOnB3". getBytes() uses the platform default
            // charset, so how non-ASCII characters are encoded depends on JVM settings.
            String encoded = Base64.getEncoder().encodeToString((userPassword).getBytes());
            https.setRequestProperty("Authorization", "Basic " + encoded);
        } catch (IOException e) {
            throw new GCLException(e);
        } catch (UnsupportedCallbackException e) {
            throw new GCLException(e);
        }
    }

    public CallbackHandler getCallbackHandler() {
        return callbackHandler;
    }

    public void setCallbackHandler(CallbackHandler callbackHandler) {
        this.callbackHandler = callbackHandler;
    }

    private class MyCallbackHandler implements CallbackHandler {
        @Override
        public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException {
            for (Callback callback : callbacks) {
                if (callback instanceof NameCallback) {
                    NameCallback ncb = (NameCallback)callback;
                    ncb.setName(getUserName());
                } else if (callback instanceof PasswordCallback) {
                    // Only the PasswordCallback is forwarded, in its own one-element array, so on
                    // this path the supplied handler never sees the NameCallback answered above.
                    Callback[] pcb = {callback};
                    callbackHandler.handle(pcb);
                }
            }
        }
    }
}
