/*
 * Builds a TLS 1.2 SSLContext from a JKS keystore file (client key material) and a JKS truststore
 * file (accepted peer certificates), stores it with setSslContext, then hands over to the
 * certificate-authentication setup for the XMPP builder. All four path and passphrase settings
 * must be set before setup(Builder), and each missing one raises IllegalStateException. I/O and
 * security failures while loading the stores or initialising the context are rethrown the same
 * way. The context is rebuilt, re-reading both files, on each setup(Builder) call. The inherited
 * HTTPS setup uses whichever context was set last, so setup(Builder) must run first for HTTPS to
 * use these stores.
 */
package com.cisco.pxgrid;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509KeyManager;
import javax.net.ssl.X509TrustManager;

import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TLS Connection configuration - builds the SSL context from a JKS keystore and a JKS truststore.
 *
 * @see CertificateAuthenticationConfiguration
 * @see PasswordAuthenticationConfiguration
 */
public class TLSConfiguration extends CertificateAuthenticationConfiguration {
  private String keystorePath;
  private String keystorePassphrase;
  private String truststorePath;
  private String truststorePassphrase;

  private static final Logger log = LoggerFactory.getLogger(TLSConfiguration.class);

  public TLSConfiguration() {
  }

  /**
   * @see Configuration#setup(org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration.Builder)
   *
   */
    @Override
    public void setup(XMPPTCPConnectionConfiguration.Builder confBuilder) {

        if (keystorePath == null) {
            throw new IllegalStateException("configuration must contain a keystore path");
        }

        if (keystorePassphrase == null) {
            throw new IllegalStateException("configuration must contain a keystore passphrase");
        }

        if (truststorePath == null) {
            throw new IllegalStateException("configuration must contain a truststore path");
        }

        if (truststorePassphrase == null) {
            throw new IllegalStateException("configuration must contain a truststore passphrase");
        }

        // These are single-element arrays because SSLContext.init takes arrays; each slot gets the
        // first X509 manager chosen by the helpers below.
        final KeyManager[] keyManager = new KeyManager[1];
        final TrustManager[] trustManager = new TrustManager[1];

        // setup the SSLSocketFactory for the XMPPConnection
        SSLContext sslContext;
        try {
            sslContext = SSLContext.getInstance("TLSv1.2");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("No such algorithm exception while initializing SSLContext", e);
        }

        try {
            keyManager[0] = getKeyManager();
            trustManager[0] = getTrustManager();
        } catch (IOException e) {
            throw new IllegalStateException("IOException while initializing key/trust managers", e);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Security exception while initializing key/trust managers", e);
        }

        try {
            // A null SecureRandom makes the JSSE provider use its default source of randomness.
            sslContext.init(keyManager, trustManager, null);
        } catch (KeyManagementException e) {
            throw new IllegalStateException("Key management exception while initializing SSLContext", e);
        }

        // Must be stored before super.setup, which reads the context back through getSslContext().
        setSslContext(sslContext);

        super.setup(confBuilder);
    }

    private KeyManager getKeyManager() throws IOException, GeneralSecurityException {
        KeyStore ks = KeyStore.getInstance("JKS");

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(keystorePath);
            ks.load(fis, keystorePassphrase.toCharArray());
        } finally {
            try {
                if (fis != null) {  // this can be null if file can't be opened
                    fis.close();
                }
            } catch (IOException e) {
                log.error("Cannot close keystore for read");
            }
        }

        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        // The same passphrase that opened the store is used here to recover the private keys, so a
        // key entry protected by a different password cannot be recovered.
        kmf.init(ks, keystorePassphrase.toCharArray());
        KeyManager[] kms = kmf.getKeyManagers();

        KeyManager km = null;
        // Takes the first X509KeyManager the factory returns. If there is none, the method throws
        // IllegalArgumentException, which setup does not catch, so it reaches the caller
        // unwrapped.
        for (KeyManager k : kms) {
          if (k instanceof X509KeyManager) {
            km = k;
            break;
          }
        }

        if (km == null) {
          throw new IllegalArgumentException("unable to find adequate keystore");
        }

        return km;
    }

    private TrustManager getTrustManager() throws IOException, GeneralSecurityException {
        KeyStore mntTs = KeyStore.getInstance("JKS");
        FileInputStream tfis = null;
        try {
            tfis = new FileInputStream(truststorePath);
            mntTs.load(tfis, truststorePassphrase.toCharArray());
        } finally {
            try {
                if (tfis != null) { // this can be null if file can't be opened
                    tfis.close();
                }
            } catch (Exception e) {
                log.error("Cannot close truststore for read");
            }
        }

        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Trust-manager initialisation takes no passphrase; the truststore passphrase is used only
        // when loading the store above.
        tmf.init(mntTs);

        TrustManager[] tms = tmf.getTrustManagers();
        TrustManager tm = null;
        // As with the key manager, the first X509TrustManager is used, and finding none raises
        // IllegalArgumentException.
        for (TrustManager t : tms) {
            if (t instanceof X509TrustManager) {
            tm = t;
            break;
            }
        }

        if (tm == null) {
            throw new IllegalArgumentException("unable to find adequate truststore");
        }

        return tm;
    }

    public String getKeystorePath() {
        return keystorePath;
    }

    /**
     * Read only when setup(Builder) runs; changing it afterwards has no effect until setup is
     * called again.
     */
    public void setKeystorePath(String keystorePath) {
        this.keystorePath = keystorePath;
    }

    public String getKeystorePassphrase() {
        return keystorePassphrase;
    }

    public void setKeystorePassphrase(String keystorePassphrase) {
        this.keystorePassphrase = keystorePassphrase;
    }

    public String getTruststorePath() {
        return truststorePath;
    }

    public void setTruststorePath(String truststorePath) {
        this.truststorePath = truststorePath;
    }

    public String getTruststorePassphrase() {
        return truststorePassphrase;
    }

    public void setTruststorePassphrase(String truststorePassphrase) {
        this.truststorePassphrase = truststorePassphrase;
    }
}
