/*
 * Holds the connection settings for one ISE server: primary and secondary host names, a username,
 * keystore and truststore file names, an authentication mode and state flags. The constructor
 * fills both host slots and starts connectedHost at the primary host, and setConnectedHost can
 * point it elsewhere later. Accessors are synchronized on the instance, so readers on other
 * threads see values written under the same lock.
 */
package com.velrino.ISE.GatheringManager;

public class ISEServerConf {
    protected String server_name;
    protected String home_directory;
    protected String connectedHost;
    protected String[] hosts;
    protected String username;
    protected String keystoreFilename;
    protected String truststoreFilename;
    protected boolean modified;
    protected boolean inQueryPool;
    protected boolean isPassBasedAuth;
    public boolean shouldDisconnect = false;
    
    ConnectionStatus connStatus;
    
    private static final String CN = "ISEServerConf";


    public ISEServerConf(String home_directory, String server_name, String primaryHost, String secondaryHost, String username, String keystoreFilename, String truststoreFilename, String modified, boolean isPassBasedAuth) {
        this.home_directory = home_directory;
        this.server_name = server_name;
        // hosts always has length two: index 0 is the primary host and index 1 the secondary host,
        // and getPrimaryHost and getSecondaryHost read those slots.
        hosts = new String[2];
        this.hosts[0] = primaryHost;
        this.hosts[1] = secondaryHost;
        this.connectedHost = primaryHost;
        this.username = username;
        this.keystoreFilename = keystoreFilename;
        this.truststoreFilename = truststoreFilename;
        // A new configuration always starts as DISCONNECTED.
        this.connStatus = ConnectionStatus.DISCONNECTED;
        // modified arrives as text and becomes true only for the exact string "true", so "TRUE"
        // gives false and a null argument throws NullPointerException.
        this.modified = modified.equals("true");
        this.inQueryPool = false;
        this.isPassBasedAuth = isPassBasedAuth;
    }


    @Override
    public synchronized String toString() {
        return "ISEServerConf{" +
                "home_directory='" + home_directory + '\'' +
                ", primaryHost='" + hosts[0] + '\'' +
                ", secondaryHost='" + hosts[1] + '\'' +
                ", username='" + username + '\'' +
                ", keystoreFilename='" + keystoreFilename + '\'' +
                ", truststoreFilename='" + truststoreFilename + '\'' +
                ", shouldDisconnect=" + shouldDisconnect +
                ", isPassBasedAuth=" + isPassBasedAuth +
                '}';
    }
    
    /**
     * Renders the same fields as toString, but each on its own line; neither form includes
     * server_name or connectedHost.
     */
    public synchronized String prettyPrinting() {
        return "ISEServerConf{" +
                "\nhome_directory='" + home_directory + '\'' +
                "\nprimaryHost='" + hosts[0] + '\'' +
                "\nsecondaryHost='" + hosts[1] + '\'' +
                "\nusername='" + username + '\'' +
                "\nkeystoreFilename='" + keystoreFilename + '\'' +
                "\ntruststoreFilename='" + truststoreFilename + '\'' +
                "\nshouldDisconnect=" + shouldDisconnect +
                "\nisPassBasedAuth=" + isPassBasedAuth +
                "\n}";
    }


    public synchronized String getPrimaryHost() {
        return hosts[0];
    }

    public synchronized String getSecondaryHost() {
        return hosts[1];
    }

    public synchronized String getUsername() {
        return username;
    }

    public synchronized String getKeystoreFilename() {
        return keystoreFilename;
    }

    public synchronized String getTruststoreFilename() {
        return truststoreFilename;
    }

    public synchronized String getServer_name() {
        return server_name;
    }

    public synchronized boolean isPassBasedAuth() {
        return isPassBasedAuth;
    }

	public synchronized String getConnectedHost() {
		return connectedHost;
	}

	/**
	 * Changes only the recorded connected host; the hosts array is left as it is.
	 */
	public synchronized void setConnectedHost(String connectedHost) {
		this.connectedHost = connectedHost;
	}

	/**
	 * Returns the internal array itself, so writes to it change what getPrimaryHost and
	 * getSecondaryHost return.
	 */
	public synchronized String[] getHosts() {
		return hosts;
	}
}
