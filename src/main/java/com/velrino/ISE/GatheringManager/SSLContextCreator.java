/*
 * Builds a TLSv1.2 SSLContext for talking to an ISE server, using a JKS keystore as the client
 * identity and a JKS truststore for the server's certificates, both named in the server
 * configuration. Passwords come from the credentials manager, looked up by the configuration's
 * primary host: the client password for the keystore and the plain one for the truststore. create
 * calls getKeyManagers and getTrustManagers, and each checks that a file name is set and
 * trial-loads the file through isValid before loading it again for its factory. A failed check
 * logs, posts an activity-log message and returns null, which SSLContext.init treats as "use the
 * installed default managers".
 */
package com.velrino.ISE.GatheringManager;

import com.velrino.ISE.GatheringManager.Utils.Utilities;
import com.velrino.ISE.Logging.CPLogger;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class SSLContextCreator {
    private static final String CN = "SSLContextCreator";

    public SSLContext create(GatheringManager gm, ISEServerConf iseConf) throws IOException, GeneralSecurityException {
        String FN = "create";

        // The protocol is fixed to TLSv1.2, so a peer that only offers other versions fails the
        // handshake.
        SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
        // A null SecureRandom makes init use the platform default source of randomness.
        sslContext.init(getKeyManagers(gm, iseConf), getTrustManagers(gm, iseConf), null);

        return sslContext;
    }

    private static KeyManager[] getKeyManagers(GatheringManager gm, ISEServerConf iseConf) throws IOException, GeneralSecurityException {
        String FN = "getKeyManagers";
        CPLogger.cpLog(CN, FN, 0);

        String keystoreFilename = iseConf.getKeystoreFilename();
        // The password is fetched before the file name is checked; a null password is not rejected
        // here but makes isValid fail.
        String keystorePassword = gm.getCredentialsManager().getClientClearPasswordByIp(iseConf.getPrimaryHost());

        if (keystoreFilename == null || keystoreFilename.isEmpty()) {
            CPLogger.cpLog(CN, FN, "KEYSTORE CERT MISSING: Unable to read keystore (client)");
            Utilities.sendMessageToActivityLog(gm, "Missing or empty Keystore certificate (client)");
            return null;
        }

        CPLogger.cpLog(CN, FN, "Checking keystore...");

        // A store that cannot be opened or loaded becomes a logged null here rather than an
        // exception thrown to the caller of create.
        if (isValid(keystoreFilename, keystorePassword) == false) {
            CPLogger.cpLog(CN, FN, "ERROR: Unable to read keystore (client). please check the keystore filename and keystore password.");
            Utilities.sendMessageToActivityLog(gm, "Invalid client certificate or password!");
            return null;
        }

        CPLogger.cpLog(CN, FN, "Keystore check success!");

        KeyStore ks = KeyStore.getInstance("JKS");
        FileInputStream in = new FileInputStream(keystoreFilename);

        // This is the second load of the same file; an exception from this point on propagates out
        // of create.
        ks.load(in, keystorePassword.toCharArray());
        in.close();

        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        // The store password also unlocks the private key, so key entries must be protected by the
        // same password as the store itself.
        kmf.init(ks, keystorePassword.toCharArray());
        CPLogger.cpLog(CN, FN, 1);

        return kmf.getKeyManagers();
    }

    private static TrustManager[] getTrustManagers(GatheringManager gm, ISEServerConf iseConf) throws IOException, GeneralSecurityException {
        String FN = "getTrustManagers";
        CPLogger.cpLog(CN, FN, 0);

        String truststorePassword = gm.getCredentialsManager().getClearPasswordByIp(iseConf.getPrimaryHost());
        String truststoreFilename = iseConf.getTruststoreFilename();

        if (truststoreFilename == null || truststoreFilename.isEmpty()) {
            CPLogger.cpLog(CN, FN, "TRUSTSTORE CERT MISSING: Unable to read truststore (server)");
            Utilities.sendMessageToActivityLog(gm, "Missing or empty Truststore certificate (server)");
            return null;
        }

        CPLogger.cpLog(CN, FN, "Checking truststore...");

        if (isValid(truststoreFilename, truststorePassword) == false) {
            CPLogger.cpLog(CN, FN, "ERROR: Unable to read truststore (server). please check the truststore filename and truststore password.");
            Utilities.sendMessageToActivityLog(gm, "Invalid server certificate or password!");
            return null;
        }

        CPLogger.cpLog(CN, FN, "truststore check success!");

        KeyStore ks = KeyStore.getInstance("JKS");
        FileInputStream in = new FileInputStream(truststoreFilename);

        ks.load(in, truststorePassword.toCharArray());
        in.close();

        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Every trusted certificate entry in the truststore becomes an accepted issuer for the
        // server's chain.
        tmf.init(ks);
        CPLogger.cpLog(CN, FN, 1);

        return tmf.getTrustManagers();
    }

    /**
     * Returns true only when the file opens and loads as JKS with the given password. Any
     * exception, including one caused by a null name or password, is logged with its stack trace
     * and turned into false.
     */
    public static boolean isValid(String filename, String password) {
        String FN = "isValid";
        CPLogger.cpLog(CN, FN, 0);
        CPLogger.cpLog(CN, FN, "Validating file: " + filename);

        try {
            KeyStore ks = KeyStore.getInstance("JKS");
            try (FileInputStream in = new FileInputStream(filename)) {
                ks.load(in, password.toCharArray());
            }
            CPLogger.cpLog(CN, FN, "Validation for file: " + filename + " finished successfully!");
            CPLogger.cpLog(CN, FN, 1);

            return true;

        } catch (Exception e) {
            CPLogger.cpLog(CN, FN, "ERROR: Validation for file: " + filename + " encountered error!");
            e.printStackTrace();
            return false;
        }
    }
}
