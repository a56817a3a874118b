/*
 * Builds the pxGrid client Configuration for one server and provides helpers around it.
 * createConfig chooses password or certificate authentication from ISEServerConf and fills in the
 * hosts, the user, the single group "Session" and the SSL context. For password authentication it
 * then calls setupPassBasedAuth. That method takes the client password from the CredentialsManager
 * cache, or fetches it over HTTPS with createAccount and queues it for storage, and then installs
 * a callback handler that answers password prompts. The remaining static methods print a
 * configuration, test-load a keystore and join host names.
 */
package com.velrino.ISE.GatheringManager;

import com.velrino.ISE.GatheringManager.Utils.Utilities;
import com.velrino.ISE.Logging.CPLogger;
import com.cisco.pxgrid.CertificateAuthenticationConfiguration;
import com.cisco.pxgrid.Configuration;
import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.PasswordAuthenticationConfiguration;
import com.cisco.pxgrid.api.message.AccountCreateRequest;
import com.cisco.pxgrid.api.message.AccountCreateResponse;
import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

public class ConnectionHelper {

    private static final String CN="ConnectionHelper";

    /**
     * Returns a configuration even when no password could be obtained; in that case no callback
     * handler is set, and the failure is only logged and sent to the activity log.
     */
    public static Configuration createConfig(GatheringManager gm,ISEServerConf iseConf ,SSLContext sslContext) {
        String FN="createConfig";

        CPLogger.cpLog(CN, FN, 0);

        // Always has two entries with the primary first; createAccount and setupPassBasedAuth read
        // index 0, and getPrintableConfig also reads index 1.
        String[] hostnames = new String[] {iseConf.getPrimaryHost(), iseConf.getSecondaryHost()};
        String user = iseConf.getUsername();
        List<String> group = new ArrayList<String>();
        group.add("Session");

        Configuration config = null;
        boolean usePassBasedAuth = iseConf.isPassBasedAuth();
        CPLogger.cpLog(CN,FN,"Choosing ISE configuration for ISE: "+hostnames[0]+"...");
        if (usePassBasedAuth)
        {
            CPLogger.cpLog(CN,FN,"ISE configuration flavor: User and Password based authentication");
            config = new PasswordAuthenticationConfiguration();
        }
        else
        {
            CPLogger.cpLog(CN,FN,"ISE configuration flavor: Certificates based authentication");
            config = new CertificateAuthenticationConfiguration();
        }

        config.setHosts(hostnames);
        config.setUserName(user);
        // The list always holds "Session" at this point, so the guard never skips setGroups.
        if (group != null && !group.isEmpty()) {
            config.setGroups(group);
        }

        // Must be set before setupPassBasedAuth, because createAccount builds its HTTPS socket
        // factory from config.getSslContext().
        config.setSslContext(sslContext);
        CPLogger.cpLog(CN,FN,"ISE configuration created!");

        if (usePassBasedAuth) {
            CPLogger.cpLog(CN,FN,"Use password based auth. Trying to fetch client password from ISE: "+config.getHosts()[0]);
            setupPassBasedAuth(gm, config);
        }

        CPLogger.cpLog(CN, FN, 1);

        return config;
    }

    /**
     * Posts the configured user name to the primary host and returns the password from the JSON
     * reply. Status codes are logged and sent to the activity log; any but 200 is then thrown as
     * an IOException. These, connection and parsing errors propagate, and setupPassBasedAuth
     * treats them as a failed fetch.
     */
    private static String createAccount(GatheringManager gm,Configuration config) throws IOException, GCLException, ParseException, GeneralSecurityException
    {
        String FN="createAccount";

        CPLogger.cpLog(CN, FN, 0);

        // Only the primary host is asked; the secondary host is not tried when this request fails.
        String host=config.getHosts()[0];

        String url = "https://"+host+":8910/pxgrid/api/AccountCreate";
        URL conn = new URL(url);
        HttpsURLConnection https = (HttpsURLConnection) conn.openConnection();
        https.setRequestMethod("POST");
        https.setRequestProperty("Content-Type", "application/json");
        https.setRequestProperty("Accept", "application/json");
        // The server certificate is checked through the same SSL context the pxGrid connection
        // uses, not through the JVM default socket factory.
        https.setSSLSocketFactory(config.getSslContext().getSocketFactory());
        https.setDoInput(true);
        https.setDoOutput(true);
        AccountCreateRequest request = new AccountCreateRequest();
        request.setUserName(config.getUserName());

        // The JSON body has to be written and the writer closed before getResponseCode, which
        // sends the request and waits for the reply.
        OutputStreamWriter out = new OutputStreamWriter(https.getOutputStream());
        Gson gson = new Gson();
        gson.toJson(request, out);
        out.close();

        int statusCode=https.getResponseCode();

        String statusMsg;
        switch (statusCode)
        {
            case 200:   statusMsg="Password fetched successfully from ISE Server: "+host;
                        break;
            case 409:   statusMsg="ERROR: Password conflict, client already registered with password!";
                        break;
            case 503:   statusMsg="ERROR: Password based account creation is not enabled in pxGrid!";
                        break;
            default:    statusMsg="Unknown status returned from the ISE Server while requesting password!";
                        break;
        }

        CPLogger.cpLog(CN, FN, statusMsg + ", Status Code = " + statusCode);
        Utilities.sendMessageToActivityLog(gm, statusMsg);
        if (statusCode != 200) {
            https.disconnect();
            throw new IOException(statusMsg);
        }

        // Read only on status 200; a reply without a password field makes Gson leave it null, and
        // setupPassBasedAuth then reports the password as missing.
        InputStreamReader in = new InputStreamReader(https.getInputStream());
        AccountCreateResponse response = gson.fromJson(in, AccountCreateResponse.class);
        in.close();

        CPLogger.cpLog(CN, FN, 1);

        return response.getPassword();
    }

    private static void setupPassBasedAuth(GatheringManager gm,Configuration config)
    {
        String FN="setupPassBasedAuth";

        CPLogger.cpLog(CN, FN, 0);

        // The primary host serves both as the credentials cache key and as the address the account
        // request goes to.
        String iseIP = config.getHosts()[0];
        String accountPassword = gm.getCredentialsManager().getClientClearPasswordByIp(iseIP);
        // Null and empty cache entries are treated alike, and both trigger a fetch.
        if (accountPassword==null || accountPassword.isEmpty())
        {
            CPLogger.cpLog(CN, FN, "Account Password not found on cache, fetching from ISE Server: " + iseIP);
            try
            {
                accountPassword = createAccount(gm, config);
                CPLogger.cpLog(CN, FN,"Generated account password for ISE: "+iseIP);
                CPLogger.cpLog(CN, FN,"Sending account password to storage for ISE: "+iseIP);
                // Only a freshly fetched password is queued for storage; a cached one is used as
                // it is.
                gm.addPasswordStorageRequestMessage(iseIP,accountPassword);
            }
            catch (Exception e)
            {
                // A failed fetch leaves accountPassword at its cached null or empty value, so the
                // check below also logs it as missing.
                String errorMsg="Failed to fetch account password from: "+iseIP+" !";
                CPLogger.cpLog(CN, FN,errorMsg);
                Utilities.sendMessageToActivityLog(gm,errorMsg);
                CPLogger.cpLog(CN, FN, "Exception:\n" + e.getMessage());
                CPLogger.cpLog(CN, FN, "Stack trace:\n" + Arrays.toString(e.getStackTrace()));
            }
        }
        else
        {
            CPLogger.cpLog(CN, FN,"Account Password was found on cache, retrieving password for ISE Server: " + iseIP);
        }

        if(accountPassword!=null && !accountPassword.isEmpty()) {
            // The cast holds because createConfig calls this method only after it has built a
            // PasswordAuthenticationConfiguration.
            PasswordAuthenticationConfiguration pac = (PasswordAuthenticationConfiguration) config;
            CPLogger.cpLog(CN, FN, "Setting up account password for ISE Server: " + iseIP);
            // Copied to a final local so the anonymous handler can capture it.
            final String finalClientPassword = accountPassword;
            pac.setCallbackHandler(new CallbackHandler() {
                @Override
                public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException {
                    // Each PasswordCallback gets a new char array made from the same string; any
                    // other callback type is logged and left unanswered instead of raising
                    // UnsupportedCallbackException.
                    for (Callback callback : callbacks) {
                        if (callback instanceof PasswordCallback) {
                            PasswordCallback pcb = (PasswordCallback) callback;
                            pcb.setPassword(finalClientPassword.toCharArray());
                        } else {
                            CPLogger.cpLog(CN, FN,"ERROR: Unrecognized callback in password setup! Client password not set.");
                        }
                    }
                }
            });
        }
        else
        {
            String errorMsg="Account password from: "+iseIP+" is missing or empty !";
            CPLogger.cpLog(CN, FN,errorMsg);
            Utilities.sendMessageToActivityLog(gm,errorMsg);
        }

        CPLogger.cpLog(CN, FN, 1);

    }

    /**
     * Reads hosts[1] and groups.get(0), so it expects a configuration from createConfig, which
     * always sets two hosts and one group; the keystore and truststore names come from iseConf,
     * not from config.
     */
    public static String getPrintableConfig(Configuration config,ISEServerConf iseConf) {
        StringBuilder sb = new StringBuilder();
        sb.append("ISEServerConf{\n");
        sb.append("\tPrimary Host = '" + config.getHosts()[0] + "'\n");
        sb.append("\tSecondary Host = '" + config.getHosts()[1] + "'\n");
        sb.append("\tUsername = '" + config.getUserName() + "'\n");
        sb.append("\tGroups = '" + config.getGroups().get(0) + "'\n");
        sb.append("\tDescription = '" + config.getDescription() + "'\n");
        sb.append("\tKeystore Filename = '" + iseConf.getKeystoreFilename() + "'\n");
        sb.append("\tTruststore Filename = '" + iseConf.getTruststoreFilename() + "'\n");
        return sb.toString();
    }

    /**
     * Returns true only if the file opens and loads as a JKS keystore with the given password; a
     * missing file, a wrong password, another format or a null password all end in the catch and
     * return false.
     */
    public static boolean isValid(String filename,String password) {
        String FN="isValid";

        CPLogger.cpLog(CN, FN, 0);

        CPLogger.cpLog(CN, FN,"Validating file: "+filename);
        try
        {
            KeyStore ks = KeyStore.getInstance("JKS");
            try (FileInputStream in = new FileInputStream(filename)) {
                ks.load(in,password.toCharArray());
            }
            CPLogger.cpLog(CN, FN,"Validation for file: "+filename+" finished successfully!");
        }
        catch (Exception e)
        {
            CPLogger.cpLog(CN, FN,"ERROR: Validation for file: "+filename+" encountered error!");
            e.printStackTrace();
            return false;
        }

        CPLogger.cpLog(CN, FN, 1);

        return true;
    }

    /**
     * Joins the names with ", " in array order, e.g. {"a","b"} gives "a, b"; an empty array gives
     * null, and null elements appear as the text null.
     */
    public static String hostnamesToString(String[] hostnames)
    {
        String FN="hostnamesToString";

        CPLogger.cpLog(CN, FN, 0);

        CPLogger.cpLog(CN, FN,"Converting hostnames to strings: "+Arrays.toString(hostnames));

        String hostnamesStr=null;
        for (String hostname : hostnames) {
            if(hostnamesStr==null)
            {
                hostnamesStr=hostname;
            }
            else
            {
                hostnamesStr+=", ";
                hostnamesStr+=hostname;
            }
        }

        CPLogger.cpLog(CN, FN, 1);

        return hostnamesStr;
    }
}
