/*
 * Builds an MDM endpoint query from a grid connection that uses TLS settings. The connection's
 * TLSConfiguration supplies two JKS stores: a keystore, whose key managers carry the client
 * identity, and a truststore, from which the first X509 trust manager is taken. Both go, together
 * with the configured user name, into the query implementation. A configuration of any other type
 * is rejected with IllegalArgumentException before any file is read.
 */
package com.cisco.pxgrid.stub.identity;

import com.cisco.pxgrid.Configuration;
import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.GridConnection;
import com.cisco.pxgrid.TLSConfiguration;
import com.cisco.pxgrid.stub.identity.impl.MDMEndpointQueryImpl;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 
 * Provide static helper functions related to MDM
 *
 */
public class MdmFactory {

    /**
     * create an instance of MDM query interface.
     * @param grid grid connection
     * @return an instance of MDM query interface
     * @throws GCLException grid error
     * @throws IOException IO error
     * @throws GeneralSecurityException security error
     */
    public static MDMEndpointQuery createMdmQuery(GridConnection grid) throws GCLException, IOException,
            GeneralSecurityException {
        Configuration conf = grid.getConfig();

        // The cast below depends on this check, so a non-TLS configuration fails here rather than
        // with ClassCastException.
        if (!(conf instanceof TLSConfiguration)) {
            throw new IllegalArgumentException("illegal grid configuration type. must use TLSConfiguration.");
        }

        TLSConfiguration configuration = (TLSConfiguration) grid.getConfig();

        // setup security context
        KeyManagerFactory kmf = initKeyManagerFactory(configuration);

        TrustManager mntTm = getX509TrustManager(configuration);

        return new MDMEndpointQueryImpl(grid, configuration.getUserName(), kmf.getKeyManagers(), mntTm);

    }

    private static KeyManagerFactory initKeyManagerFactory(TLSConfiguration configuration) throws IOException,
            GeneralSecurityException {
        KeyStore ks = KeyStore.getInstance("JKS");
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(configuration.getKeystorePath());
            // The same passphrase opens the store here and unlocks its private keys in kmf.init
            // below. The finally block closes the stream even when load fails; if opening the file
            // throws, fis stays null and nothing is closed.
            ks.load(fis, configuration.getKeystorePassphrase().toCharArray());
        } finally {
            if (fis != null) {
                fis.close();
            }
        }

        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, configuration.getKeystorePassphrase().toCharArray());

        return kmf;
    }

    private static TrustManager getX509TrustManager(TLSConfiguration configuration) throws IOException,
            GeneralSecurityException {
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
        // The first X509TrustManager in the factory's returned order is used and the rest are
        // ignored. An empty or non-X509 result leads to the IllegalArgumentException below.
        for (TrustManager tm : mntTms) {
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
}
