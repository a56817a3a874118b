/*
 * Holds two credentials per key in memory and hands them out by key. The single instance comes
 * from credentialsManagerFactory. updateCredentials replaces the whole map from a list of Fwset
 * entries, passing each credential through Utilities.decodeBase64Msg, and flushCreds empties it.
 * ConnectionHelper reads cred2 through getClientClearPasswordByIp, using the server's primary host
 * as the key.
 */
package com.velrino.ISE.GatheringManager;

import com.velrino.ISE.GatheringManager.Utils.Utilities;
import com.velrino.ISE.Logging.CPLogger;
import com.velrino.infrastructure.Fwset.Fwset;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

//Singleton
public class CredentialsManager {

    private static final String CN = "CredentialsManager";
    private static final String DOMAIN_ATTRIBUTE= "sDomain";
    private static final String CRED1_ATTRIBUTE= "cred1";
    private static final String CRED2_ATTRIBUTE= "cred2";
    private static boolean isExist = false;
    private static CredentialsManager credsManager;
    /**
     * Keyed by each set's sDomain value, which a lookup must match exactly, e.g. the primary host
     * string passed by ConnectionHelper; LinkedHashMap keeps the load order.
     */
    private HashMap<String,CredStore> credsMap = new LinkedHashMap<String, CredStore>(); // <ip,credentials>

    private CredentialsManager() {}

    /**
     * Returns cred1 for the key, or null when the key is absent or its cred1 is null; both cases
     * log the same error.
     */
    public String getClearPasswordByIp(String ip) {
        String FN = "getClearPasswordByIp";
        CPLogger.cpLog(CN, FN, 0);
        CPLogger.cpLog(CN,FN,"Fetching cred1 for ISE: "+ip+"...");
        CredStore store = this.credsMap.get(ip);
        String cred = store == null ? null : store.getCred1();
        if(cred==null)
        {
            CPLogger.cpLog(CN,FN,"Error: Fetching cred1 for ISE: "+ip+" failed! key does not exist!");
        }
        CPLogger.cpLog(CN, FN, 1);
        return cred;
    }

    /**
     * Same lookup as getClearPasswordByIp but returns cred2; setupPassBasedAuth treats a null
     * result as a cache miss and fetches the password from the server.
     */
    public String getClientClearPasswordByIp(String ip) {
        String FN = "getClientClearPasswordByIp";
        CPLogger.cpLog(CN, FN, 0);
        CPLogger.cpLog(CN,FN,"Fetching cred2 for ISE: "+ip+"...");
        CredStore store = this.credsMap.get(ip);
        String cred = store == null ? null : store.getCred2();
        if(cred==null)
        {
            CPLogger.cpLog(CN,FN,"Error: Fetching cred2 for ISE: "+ip+" failed! key does not exist!");
        }
        CPLogger.cpLog(CN,FN,1);
        return cred;
    }

    public static CredentialsManager credentialsManagerFactory() {
        String FN = "credentialsManagerFactory";
        CPLogger.cpLog(CN, FN, 0);

        //Singleton
        CPLogger.cpLog(CN, FN,"Getting Credentials Manager instance...");
        // Later calls get the first instance; the error log does not stop them from receiving it.
        if (isExist) {
            CPLogger.cpLog(CN, FN,"Error: Credentials Manager instance already exists!");
            return credsManager;
        }
        credsManager = new CredentialsManager();
        isExist = true;
        CPLogger.cpLog(CN, FN,"Created a Credentials Manager for the first time!");
        CPLogger.cpLog(CN, FN,1);

        return credsManager;
    }

    /**
     * Clears the map first, so keys missing from credList are dropped; if two sets share an
     * sDomain value, the later one wins.
     */
    public void updateCredentials(List<Fwset> credList)
    {
        String FN = "updateCredentials";

        CPLogger.cpLog(CN, FN, 0);

        CPLogger.cpLog(CN, FN,"Clearing credentials store!");
        this.credsMap.clear();
        CPLogger.cpLog(CN, FN,"Num of credentials: " + credList.size() + ", loading new credentials...");

        for (Fwset set : credList) {
            String domain = set.get(DOMAIN_ATTRIBUTE).getName();
            String cred1 = Utilities.decodeBase64Msg(set.get(CRED1_ATTRIBUTE).getName());
            String cred2 = Utilities.decodeBase64Msg(set.get(CRED2_ATTRIBUTE).getName());
            CredStore credentials = new CredStore(cred1, cred2);
            this.credsMap.put(domain, credentials);
        }

        CPLogger.cpLog(CN, FN, "Credentials loaded successfully!");
        CPLogger.cpLog(CN, FN, 1);
    }

    public void flushCreds()
    {
       String FN="flushCreds";
       CPLogger.cpLog(CN, FN, 0);
       CPLogger.cpLog(CN, FN,"Clearing credentials store!");
       this.credsMap.clear();
       CPLogger.cpLog(CN, FN, 1);
    }


    class CredStore {

        private String cred1;

        private String cred2;

        public CredStore(String cred1, String cred2) {
            this.cred1 = cred1;
            this.cred2 = cred2;
        }

        public String getCred1() { return this.cred1; }

        public String getCred2() { return this.cred2; }
    }


}
