/*
 * Sets up on-demand retrieval of all SXP bindings through a grid connection. The constructor reads
 * the user name, keystore and truststore from the connection's configuration, which must be a
 * TLSConfiguration. It builds the key and trust managers once and subscribes to the
 * SessionDirectory capability. Each call to getAllLocalAndLearnedBindings asks the grid for the
 * session directory hostnames. It then passes those hostnames and the stored credentials to a new
 * SXPBindingIterator, which fetches the bindings over HTTPS.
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
	private CapabilityRef cap;
	String user;
	KeyManager[] keyManagers;
	TrustManager trustManager;

	/**
	 * Loads the JKS keystore and opens its keys with the same passphrase used for the store; the
	 * finally block closes the file even when loading fails.
	 */
	private static KeyManager[] getKeyManagers(TLSConfiguration configuration) throws IOException, GeneralSecurityException {
		KeyStore ks = KeyStore.getInstance("JKS");
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(configuration.getKeystorePath());
			ks.load(fis, configuration.getKeystorePassphrase().toCharArray());
		} finally {
			if (fis != null) {
				fis.close();
			}
		}

		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, configuration.getKeystorePassphrase().toCharArray());

		return kmf.getKeyManagers();
	}

	/**
	 * Returns the first X509TrustManager the factory builds from the JKS truststore, and throws
	 * IllegalArgumentException if it builds none.
	 */
	private static TrustManager getTrustManager(TLSConfiguration configuration) throws IOException, GeneralSecurityException {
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
		TrustManager mntTms[] = tmf.getTrustManagers();

		TrustManager mntTm = null;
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

    public SXPBindingQuery(GridConnection grid) throws GCLException, IOException, GeneralSecurityException {
		this.grid = grid;
		cap = new CapabilityRef("SessionDirectory");
		user = grid.getConfig().getUserName();
		// A configuration that is not a TLSConfiguration fails here with ClassCastException,
		// before any subscription is made.
		keyManagers = getKeyManagers((TLSConfiguration)grid.getConfig());
		trustManager = getTrustManager((TLSConfiguration)grid.getConfig());

		grid.subscribeCapability(cap);
    }

    public SXPBindingIterator getAllLocalAndLearnedBindings() throws GCLException {
	GetSessionDirectoryHostnamesResponse resp = null;

        GetSessionDirectoryHostnamesRequest req = new GetSessionDirectoryHostnamesRequest();
        // The returned hostname list may be empty, in which case the iterator constructor throws
        // GCLException.
        resp = (GetSessionDirectoryHostnamesResponse) grid.query(cap, req);
	return new SXPBindingIterator(resp.getHostnames(), user, keyManagers, trustManager);
    }
}
