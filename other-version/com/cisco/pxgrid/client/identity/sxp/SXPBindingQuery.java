/*
 * Prepares and runs the bulk query for SXP bindings. The constructor reads the grid's TLS
 * configuration once, builds a key manager array and a single X509 trust manager from JKS stores,
 * takes the user name, and subscribes to the session directory capability. Each
 * getAllLocalAndLearnedBindings call asks the grid for the session directory hostnames. It then
 * hands them, with the stored credentials, to a new SXPBindingIterator that performs the HTTPS
 * request.
 */
package com.cisco.pxgrid.client.identity.sxp;

import com.cisco.pxgrid.CapabilityRef;
import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.GridConnection;
import com.cisco.pxgrid.TLSConfiguration;
import com.cisco.pxgrid.model.identity.GetSessionDirectoryHostnamesRequest;
import com.cisco.pxgrid.model.identity.GetSessionDirectoryHostnamesResponse;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SXPBindingQuery {
  private GridConnection grid;
  private CapabilityRef cap = new CapabilityRef("SessionDirectory");

  String user;
  KeyManager[] keyManagers;
  TrustManager trustManager;

  /**
   * Loads the keystore, opening and then closing the file even when loading fails. The same
   * passphrase unlocks both the store and its private keys.
   */
  private static KeyManager[] getKeyManagers(TLSConfiguration configuration)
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
    return kmf.getKeyManagers();
  }

  private static TrustManager getTrustManager(TLSConfiguration configuration)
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
    // Only the first X509TrustManager from the default factory is kept. If the result is empty or
    // has no X509 manager, an IllegalArgumentException is raised.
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

  public SXPBindingQuery(GridConnection grid)
    throws GCLException, IOException, GeneralSecurityException {
    this.grid = grid;
    this.user = grid.getConfig().getUserName();
    // The config must be a TLSConfiguration; any other type fails here with a ClassCastException.
    this.keyManagers = SXPBindingQuery.getKeyManagers((TLSConfiguration)grid.getConfig());
    this.trustManager = SXPBindingQuery.getTrustManager((TLSConfiguration)grid.getConfig());
    grid.subscribeCapability(cap);
  }

  public SXPBindingIterator getAllLocalAndLearnedBindings()
    throws GCLException {
    GetSessionDirectoryHostnamesResponse resp = null;
    GetSessionDirectoryHostnamesRequest req = new GetSessionDirectoryHostnamesRequest();
    // Hostnames are fetched from the grid on each call, and an empty list makes the iterator
    // constructor throw.
    resp = (GetSessionDirectoryHostnamesResponse)grid.query(cap, req);
    return new SXPBindingIterator(resp.getHostnames(), user, keyManagers, trustManager);
  }
}
