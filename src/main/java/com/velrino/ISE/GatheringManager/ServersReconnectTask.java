/*
 * A timer task that keeps the ISE server configurations which stopped responding, keyed by primary
 * host, and on each run tries connectToIseServer on every one of them. add, remove and contains
 * share the map under its own lock with run, which holds that lock through all the connection
 * attempts, so callers on other threads wait until a pass ends. In run, a true return from
 * connectToIseServer puts the server back on the list, while a false return leaves it removed.
 */
package com.velrino.ISE.GatheringManager;

import com.velrino.ISE.Logging.CPLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

public class ServersReconnectTask extends TimerTask {
    private static final String CN = "serversReconnectTask";
    /**
     * Keyed by primary host, so adding a second configuration with the same host replaces the
     * first one.
     */
    private final Map<String, ISEServerConf> m_notRespondingServers;
    private final GatheringManager m_gatheringManager;

    public ServersReconnectTask(GatheringManager gatheringManager)
    {
        m_gatheringManager = gatheringManager;
        m_notRespondingServers = new HashMap<String, ISEServerConf>();
    }

    @Override
    public void run() {
        String FN = "run";
        CPLogger.cpLog(CN, FN, 0);

        List<ISEServerConf> retryList = new ArrayList<ISEServerConf>();

        synchronized(m_notRespondingServers)
        {
            Iterator<ISEServerConf> iseServerConfIt = m_notRespondingServers.values().iterator();
            while (iseServerConfIt.hasNext())
            {
                ISEServerConf iseServerConf = iseServerConfIt.next();
                CPLogger.cpLog(CN, FN, "Connecting to: " + iseServerConf.getPrimaryHost());

                // The entry is removed through the iterator before connecting. Servers to keep are
                // gathered in retryList and re-added only after the loop, because calling add
                // while iterating would modify the map under the iterator.
                iseServerConfIt.remove();
                if(m_gatheringManager.connectToIseServer(iseServerConf))
                {
                    CPLogger.cpLog(CN, FN, "Failed to connect to: " + iseServerConf.getPrimaryHost() + " will be added to notRespondingServers list.");
                    retryList.add(iseServerConf);
                }
            }

            for(ISEServerConf server : retryList)
            {
                add(server);
            }
        }

        CPLogger.cpLog(CN, FN, "notRespondingServers list is empty");

        CPLogger.cpLog(CN, FN, 1);
    }

    public void add(ISEServerConf iseServerConf)
    {
        synchronized(m_notRespondingServers)
        {
            String FN = "add";
            String primaryHost = iseServerConf.getPrimaryHost();
            CPLogger.cpLog(CN, FN, "Adding ISEServer to reconnection list: " + primaryHost);
            // A re-added server overwrites any entry already stored for the same host.
            m_notRespondingServers.put(primaryHost, iseServerConf);
        }
    }

    public void remove(String primaryHost)
    {
        synchronized(m_notRespondingServers)
        {
            String FN = "remove";
            if (m_notRespondingServers.remove(primaryHost) != null) {
                CPLogger.cpLog(CN, FN, "Removed ISEServer from reconnection list: " + primaryHost);
            } else {
                CPLogger.cpLog(CN, FN, "ISEServer not found in reconnection list: " + primaryHost);
            }
        }
    }

    /**
     * The key being looked up is the primary host that add stored.
     */
    public boolean contains(String ip) { synchronized(m_notRespondingServers) { return m_notRespondingServers.containsKey(ip); } }
}
