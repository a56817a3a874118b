/*
 * Creates session-directory and identity-group query objects and registers session-directory and
 * identity-group notification handlers for a grid connection. Each query factory accepts only a
 * TLSConfiguration. It loads key managers from the JKS keystore, picks the first X509 trust
 * manager from the JKS truststore, and hands these with the configured user name to the query
 * implementation. Each registration builds a notification implementation from the connection, the
 * callback and, for session directory, an optional filter. It stores that implementation in a
 * static list shared by all callers of this class.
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

/**
 * Provides static helper functions to generate the session directory query and register session directory
 * notifications.
 * 
 */
public class SessionDirectoryFactory {

    /**
     * These static lists keep a reference to every notification implementation created here for as
     * long as the class is loaded. No shown method removes entries, so each registration call adds
     * one more, including repeated calls for the same callback.
     */
    private static List<SessionDirectoryNotificationImpl> notfs = new ArrayList<SessionDirectoryNotificationImpl>();
    private static List<IdentityGroupNotificationImpl> identityNotfs = new ArrayList<IdentityGroupNotificationImpl>();

    /**
     * Creates an instance of session directory query
     * 
     * @param grid
     *            the grid connection
     * @return an instance of session directory query
     * @throws GCLException
     * @throws IOException
     * @throws GeneralSecurityException
     */
    public static SessionDirectoryQuery createSessionDirectoryQuery(final GridConnection grid) throws GCLException,
            IOException, GeneralSecurityException {
        // The type is checked before any keystore work, so a wrong configuration type costs no
        // file access and gives IllegalArgumentException instead of ClassCastException.
        if (!(grid.getConfig() instanceof TLSConfiguration)) {
            throw new IllegalArgumentException("illegal grid configuration type. must use TLSConfiguration.");
        }

        TLSConfiguration configuration = (TLSConfiguration) grid.getConfig();

        // setup security context
        KeyManagerFactory kmf = initKeyManagerFactory(configuration);

        TrustManager mntTm = getX509TrustManager(configuration);

        return new SessionDirectoryImpl(grid, configuration.getUserName(), kmf.getKeyManagers(), mntTm);
    }

    /**
     * Same TLS setup as createSessionDirectoryQuery, but the result is an identity-group query
     * built from the same kind of key managers, trust manager and user name.
     */
    public static IdentityGroupQuery createIdentityGroupQuery(final GridConnection grid) throws GCLException,
            IOException, GeneralSecurityException {
        if (!(grid.getConfig() instanceof TLSConfiguration)) {
            throw new IllegalArgumentException("illegal grid configuration type. must use TLSConfiguration.");
        }

        TLSConfiguration configuration = (TLSConfiguration) grid.getConfig();

        // setup security context
        KeyManagerFactory kmf = initKeyManagerFactory(configuration);

        TrustManager mntTm = getX509TrustManager(configuration);

        return new IdentityGroupQueryImpl(grid, configuration.getUserName(), kmf.getKeyManagers(), mntTm);
    }

    private static KeyManagerFactory initKeyManagerFactory(TLSConfiguration configuration) throws IOException,
            GeneralSecurityException {
        KeyStore ks = KeyStore.getInstance("JKS");
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(configuration.getKeystorePath());
            // The keystore passphrase both opens the JKS store and, in kmf.init below, unlocks its
            // private keys, so the store and its keys must share it. The stream is closed in
            // finally even if load throws.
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
        // The first X509TrustManager returned is kept and the rest are ignored. If none is
        // returned, the method throws IllegalArgumentException.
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

    /**
     * Register session directory notification
     * 
     * @param grid
     *            the grid connection
     * @param notf
     *            notification callback
     * @throws GCLException
     */
    public static void registerNotification(final GridConnection grid, final SessionDirectoryNotification notf)
            throws GCLException {
        // Delegates to the three-argument form with a null filter, so this registration is stored
        // in the same session-directory list.
        registerNotification(grid, notf, null);

    }

    /**
     * Register session directory notification
     * 
     * @param grid
     *            the grid connection
     * @param notf
     *            notification callback
     * @param filter
     *            subnet filter based on session ipv4 address
     * @throws GCLException
     */
    public static void registerNotification(final GridConnection grid, final SessionDirectoryNotification notf,
            final SubnetContentFilter filter) throws GCLException {
        // If the implementation's constructor throws, nothing is added to the list, so a failed
        // registration leaves no entry.
        SessionDirectoryNotificationImpl notfImpl = new SessionDirectoryNotificationImpl(grid, notf, filter);
        notfs.add(notfImpl);
    }

    public static void registerNotification(final GridConnection grid, final IdentityGroupNotificationCallback notf)
            throws GCLException {
        // Identity-group registrations go to their own list, separate from the session-directory
        // ones, so the two kinds never mix.
        IdentityGroupNotificationImpl notfImpl = new IdentityGroupNotificationImpl(grid, notf);
        identityNotfs.add(notfImpl);
    }
}
