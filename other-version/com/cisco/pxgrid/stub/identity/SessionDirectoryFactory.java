/*
 * Builds the identity query and notification objects for a grid connection. Both query factories
 * require a TLSConfiguration. They load a JKS keystore into a key manager factory and a JKS
 * truststore into a single X509 trust manager, then pass these with the user name to the
 * implementation. Notification registration wraps each callback in its implementation object and
 * stores that object in a static list.
 */
package com.cisco.pxgrid.stub.identity;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.GridConnection;
import com.cisco.pxgrid.TLSConfiguration;
import com.cisco.pxgrid.model.core.SubnetContentFilter;
import com.cisco.pxgrid.stub.identity.impl.IdentityGroupNotificationImpl;
import com.cisco.pxgrid.stub.identity.impl.IdentityGroupQueryImpl;
import com.cisco.pxgrid.stub.identity.impl.SessionDirectoryImpl;
import com.cisco.pxgrid.stub.identity.impl.SessionDirectoryNotificationImpl;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SessionDirectoryFactory {
  /**
   * Both lists are only appended to; no method here removes an entry, so every registration stays
   * referenced while the class is loaded.
   */
  private static List<SessionDirectoryNotificationImpl> notfs = new ArrayList<>();
  private static List<IdentityGroupNotificationImpl> identityNotfs = new ArrayList<>();

  public static SessionDirectoryQuery createSessionDirectoryQuery(GridConnection grid)
      throws GCLException, IOException, GeneralSecurityException {
    // Checked explicitly so that a wrong config type fails with a clear IllegalArgumentException
    // instead of a ClassCastException on the cast below.
    if (!(grid.getConfig() instanceof TLSConfiguration)) {
      throw new IllegalArgumentException("illegal grid configuration type. must use TLSConfiguration.");
    }
    TLSConfiguration configuration = (TLSConfiguration)grid.getConfig();
    KeyManagerFactory kmf = SessionDirectoryFactory.initKeyManagerFactory(configuration);
    TrustManager mntTm = SessionDirectoryFactory.getX509TrustManager(configuration);

    // Key managers are taken from the factory at this point, and the factory itself is not kept.
    return new SessionDirectoryImpl(grid, configuration.getUserName(), kmf.getKeyManagers(), mntTm);
  }

  public static IdentityGroupQuery createIdentityGroupQuery(GridConnection grid)
      throws GCLException, IOException, GeneralSecurityException {
    if (!(grid.getConfig() instanceof TLSConfiguration)) {
      throw new IllegalArgumentException("illegal grid configuration type. must use TLSConfiguration.");
    }
    TLSConfiguration configuration = (TLSConfiguration)grid.getConfig();
    KeyManagerFactory kmf = SessionDirectoryFactory.initKeyManagerFactory(configuration);
    TrustManager mntTm = SessionDirectoryFactory.getX509TrustManager(configuration);

    return new IdentityGroupQueryImpl(grid, configuration.getUserName(), kmf.getKeyManagers(), mntTm);
  }

  /**
   * The same passphrase unlocks the keystore and its keys, and the file is closed in finally even
   * when loading fails.
   */
  private static KeyManagerFactory initKeyManagerFactory(TLSConfiguration configuration)
    throws IOException, GeneralSecurityException {
    KeyStore ks = KeyStore.getInstance("JKS");
    FileInputStream fis  = null;
    try {
      fis = new FileInputStream(configuration.getKeystorePath());
      ks.load(fis, configuration.getKeystorePassphrase().toCharArray());
    }
    finally {
      if (fis != null) {
        fis.close();
      }
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(ks, configuration.getKeystorePassphrase().toCharArray());
    return kmf;
  }

  private static TrustManager getX509TrustManager(TLSConfiguration configuration)
    throws IOException, GeneralSecurityException {
    KeyStore mntTs = KeyStore.getInstance("JKS");
    FileInputStream tfis = null;
    try {
      tfis = new FileInputStream(configuration.getTruststorePath());
      mntTs.load(tfis, configuration.getTruststorePassphrase().toCharArray());
    } finally {
      if (tfis != null) {
        tfis.close();
      }
    }
    TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    tmf.init(mntTs);
    TrustManager[] mntTms = tmf.getTrustManagers();
    TrustManager mntTm = null;
    // The first X509TrustManager wins. If the default algorithm yields none, an
    // IllegalArgumentException is thrown below.
    for (TrustManager tm: mntTms) {
      if (tm instanceof X509TrustManager) {
        mntTm = tm;
        break;
      }
    }
    if (mntTm == null) {
      throw new IllegalArgumentException("unable to find adequate truststore");
    }
    return mntTm;
  }

  public static void registerNotification(GridConnection grid, SessionDirectoryNotification notf)
    throws GCLException {
    // Delegates to the filtered overload with a null filter.
    registerNotification(grid, notf, null);
  }

  public static void registerNotification(GridConnection grid, SessionDirectoryNotification notf,
                                          SubnetContentFilter filter)
      throws GCLException {
    // If the implementation's constructor throws, the exception propagates and nothing is added to
    // the list.
    SessionDirectoryNotificationImpl notfImpl = new SessionDirectoryNotificationImpl(grid, notf, filter);
    notfs.add(notfImpl);
  }

  public static void registerNotification(GridConnection grid, IdentityGroupNotificationCallback notf)
    throws GCLException {
    // As with session notifications, the wrapper is kept in its own static list once it is built.
    IdentityGroupNotificationImpl notfImpl = new IdentityGroupNotificationImpl(grid, notf);
    identityNotfs.add(notfImpl);
  }
}
