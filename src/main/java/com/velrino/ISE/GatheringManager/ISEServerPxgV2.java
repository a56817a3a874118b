/*
 * Connects to an ISE pxGrid 2 controller and turns its session events into ISE sessions for the
 * gathering manager. createISEConnection builds the REST control and the connection listener, then
 * startConnection calls connectPxgridClient repeatedly until the status held by the base class
 * reads CONNECTED. Each pass waits for account activation, looks up the session and pubsub
 * services, reads registry settings and opens a STOMP WebSocket that subscribes to the session
 * topic. Incoming frames go to SessionHandler, which hands each session to processSession. The
 * fields are shared under the monitor on this, and that monitor is also used to wait between
 * attempts.
 */
package com.velrino.ISE.GatheringManager;

import com.velrino.ISE.GatheringManager.Utils.Utilities;
import com.velrino.ISE.Logging.CPLogger;
import com.velrino.ISE.model.AccountState;
import com.velrino.ISE.model.IseSessionResponse;
import com.velrino.ISE.model.IseSessionsListResponse;
import com.velrino.ISE.model.Service;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.SSLContext;

import org.eclipse.jetty.util.ssl.SslContextFactory;
import org.eclipse.jetty.websocket.client.ClientUpgradeRequest;
import org.eclipse.jetty.websocket.client.WebSocketClient;
import org.stringtemplate.v4.misc.ArrayIterator;

public class ISEServerPxgV2 extends ISEServer
{
    //Class name
    private static String CN = "ISEServerPxgV2";
    private static int Minute = 60 * 1000;									// One minute (in milliseconds)

	private final static String REG_KEY_MAX_BINARY_MSG_SIZE = "MaximumBinaryMessageSize";
	private final static String REG_KEY_ENABLE_ISE_POSTURE = "EnableIsePosturedEvents";
	private final static String REG_KEY_ACCEPTABLE_POSTURE_EVENTS = "AcceptablePostureEvents";
	/**
	 * Pattern for the posture list: one or more word-character tokens joined by single semicolons,
	 * so "A;B" matches but "A; B" and "A;" do not.
	 */
	private final static String REG_KEY_ACCEPTABLE_POSTURE_EVENTS_REGEX = "^(\\w+)(;\\w+)*$";

    /**
     * Created once in createISEConnection and reused for account activation, service lookups, node
     * secrets, lookups by IP and bulk downloads.
     */
    private PxgridControl m_pxgridControl;
	private StompPubsubClientWebSocket m_webSocket;
	/**
	 * Read again from the session service's properties on every connect pass, and reused by
	 * sessionSubscribe.
	 */
	private String m_sessionTopic;
    private	ConnectionListener m_listener;								// Handles all Web-Socket client events (connection, disconnection, etc.)
    private WebSocketClient m_webSocketClient;
	private boolean m_isePosturedEnabled = false;
	/**
	 * Empty until a non-empty list is given; the setter replaces the whole set instead of adding
	 * to it.
	 */
	private Set<String> m_acceptableIsePostureEvents = new HashSet<>();

	public boolean isIsePosturedEnabled() { return m_isePosturedEnabled; }
	public void setIsePosturedEnabled(boolean isePosturedEnabled) { this.m_isePosturedEnabled = isePosturedEnabled; }
	/**
	 * Splits on ';' and trims each token, so duplicates collapse: "A; B;A" gives {A, B}. An inner
	 * empty token, as in "A;;B", adds an empty string. A caller still holding the old set sees no
	 * change.
	 */
	public void setAcceptableIsePostureEvents(String acceptablePostureEventString) {
		String FN = "setAcceptableIsePostureEvents";
		// A null or empty string keeps the previous set and only logs.
		if (acceptablePostureEventString != null && !acceptablePostureEventString.isEmpty()) {
			this.m_acceptableIsePostureEvents = new HashSet<>();
			String[] parts = acceptablePostureEventString.split(";");
			for (String part : parts) {
				m_acceptableIsePostureEvents.add(part.trim());
			}
			CPLogger.cpLog(CN, FN, "Will treat events with the following posture statuses as login events: " +
												String.join(" ", m_acceptableIsePostureEvents));
		}
		else {
			CPLogger.cpLog(CN, FN, "null or empty acceptablePostureEvents");
		}
	}

	public Set<String> getAcceptableIsePostureEvents() { return m_acceptableIsePostureEvents; }

    public ISEServerPxgV2(GatheringManager gatheringManager, ISEServerConf iseConfig, SSLContext sslContext, IseThread thread)
    {
        super(gatheringManager, iseConfig, sslContext, thread);
    }

    @Override
    public void createISEConnection() throws Exception
    {
        String FN = "createISEConnection";
        CPLogger.cpLog(CN, FN, 0);

        CPLogger.cpLog(CN, FN, "Initializing new grid connection...");
        // The control object is built before the listener, and startConnection needs both fields
        // set before it runs.
        synchronized (this)
        {
            m_pxgridControl = new PxgridControl(m_iseServerConf, m_sslContext);

        }

        CPLogger.cpLog(CN, FN, "Adding listener to grid connection...");
        synchronized (this)
        {
            this.m_listener = new ConnectionListener(this);
        }

        startConnection();

        CPLogger.cpLog(CN, FN, 1);
    }

    @Override
    public void startConnection () throws Exception
    {
        synchronized (this)
        {
            // Runs once per startConnection call, under the monitor, before any attempt in the
            // loop.
            m_listener.beforeConnect();
        }

        // connectPxgridClient returns quietly when a service is missing, so this loop retries it.
        // Each pass waits up to 20 s, or less if notified on this. An interrupt ends the loop and
        // stays set for the caller.
        while (!this.isConnected())
        {
            // No connection yet, try to connect
            this.connectPxgridClient();
            try
            {
                synchronized (this)
                {
                    // Give them time to activate
                    this.wait(20000L);
                }
            } catch (InterruptedException e)
            {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Synchronized, so the waits below release the monitor while they block. It returns without
     * connecting when either service lookup is empty, and startConnection then tries again. An
     * InterruptedException from the activation wait passes up to the caller as a thrown Exception.
     */
    private synchronized void connectPxgridClient() throws Exception
    {
        String FN = "connectPxgridClient";
        CPLogger.cpLog(CN, FN, 0);

		// Wait until the account is enabled
        while (this.m_pxgridControl.accountActivate() != AccountState.ENABLED)
        {
            this.wait(10*1000L); // 10 seconds
        }
        CPLogger.cpLog(CN, FN, "pxGrid controller version="+this.m_pxgridControl.getControllerVersion());

        String sessionServiceName = "com.cisco.ise.session";
        Service[] services = this.m_pxgridControl.serviceLookup(sessionServiceName);
        if (services.length == 0) {
            CPLogger.cpLog(CN, FN, "Session service unAvailable");
            return;
        }

        // Picks the entry whose name matches. If none matches, the loop ends on the last entry,
        // and that entry is used.
        Service sessionService = null;
        for (int i=0; i<services.length; i++) {
            sessionService = services[i];
            if (sessionServiceName.equals(sessionService.getName())) {
                break;
            }
        }
        String nodeName = sessionService.getNodeName();
        this.m_pxgridControl.setSessionsNodeName(nodeName);

        // The REST base URL and the node name set here are used by later REST calls such as
        // getSessionByIP and downloadSessions.
        this.m_pxgridControl.setRestUrl((String)sessionService.getProperties().get("restBaseUrl"));

        String wsPubsubServiceName = (String)sessionService.getProperties().get("wsPubsubService");
        this.m_sessionTopic = (String)sessionService.getProperties().get("sessionTopic");
        CPLogger.cpLog(CN, FN, "wsPubsubServiceName="+wsPubsubServiceName+" sessionTopic="+this.m_sessionTopic);

        //Find the pubsub service
        services = this.m_pxgridControl.serviceLookup(wsPubsubServiceName);
        if (services.length == 0) {
            CPLogger.cpLog(CN, FN, "Pubsub service unAvailabe");
            return;
        }

        //Take the first service
        Service wsPubsubService = services[0];
        String wsURL = (String)wsPubsubService.getProperties().get("wsUrl");
        CPLogger.cpLog(CN, FN, "wsUrl="+wsURL);

        // This per-node secret serves as the password in the Basic header below.
        String secret = this.m_pxgridControl.getAccessSecret(wsPubsubService.getNodeName());

        SslContextFactory.Client ssl = new SslContextFactory.Client();
        ssl.setSslContext(this.m_sslContext); //Use the generated SSLContext
        // Setting "HTTPS" makes the TLS handshake check the server certificate against the host
        // name in wsUrl.
        ssl.setEndpointIdentificationAlgorithm("HTTPS");

        if (this.m_webSocketClient != null) {
            // the client of an earlier pass that did not connect is stopped before it is replaced
            this.m_webSocketClient.stop();
        }
        this.m_webSocketClient = new WebSocketClient(ssl);
		// trying to read maximum binary message size from the registry
		try {
			// Any failure, such as a missing key, keeps Jetty's default size, and the log shows
			// that value.
			int maxBinaryMsgSize = Utilities.runRegistryQuery(REG_KEY_MAX_BINARY_MSG_SIZE);
			this.m_webSocketClient.getPolicy().setMaxBinaryMessageSize(maxBinaryMsgSize);
			CPLogger.cpLog(CN, FN, "maximum binary message size is set to " + maxBinaryMsgSize);

		}catch (Exception e){
			CPLogger.cpLog(CN, FN, "Unable to read " +REG_KEY_MAX_BINARY_MSG_SIZE+
					" from registry, rolling back to default value: " + m_webSocketClient.getPolicy().getMaxBinaryMessageSize());
		}

		// Starts at 0 on each pass. If the read fails, the flag keeps its earlier value, which is
		// false when no read has succeeded yet.
		int isPosturedEventsEnabled = 0;
		// trying to read enable ise posture events from the registry
		try {
			isPosturedEventsEnabled = Utilities.runRegistryQuery(REG_KEY_ENABLE_ISE_POSTURE);
			this.setIsePosturedEnabled(isPosturedEventsEnabled == 1);
			CPLogger.cpLog(CN, FN, "isPosturedEventsEnabled set to " + (isPosturedEventsEnabled == 1));
		}catch (Exception e){
			CPLogger.cpLog(CN, FN, "Unable to read " +REG_KEY_ENABLE_ISE_POSTURE+
					" from registry, rolling back to default value: " + this.isIsePosturedEnabled());
		}

		// trying to read acceptablePostureEvents from the registry
		if (isPosturedEventsEnabled == 1) {
			try {
				String iseAcceptablePostureEvents = Utilities.runStringRegistryQuery(REG_KEY_ACCEPTABLE_POSTURE_EVENTS, REG_KEY_ACCEPTABLE_POSTURE_EVENTS_REGEX);
				this.setAcceptableIsePostureEvents(iseAcceptablePostureEvents);
			}catch (Exception e){
				CPLogger.cpLog(CN, FN, "Unable to read " + REG_KEY_ACCEPTABLE_POSTURE_EVENTS +
						" from registry\n" + e);
			}
		}

        CPLogger.cpLog(CN, FN, "Client start");

        // The client must be started before connect is called on it.
        this.m_webSocketClient.start();

        ClientUpgradeRequest clientUpgradeRequest = new ClientUpgradeRequest();
        clientUpgradeRequest.setSubProtocols("xsCrossfire");

        // Builds "username:secret" and Base64-encodes it. getBytes uses the platform default
        // charset.
        String userPassword = this.m_iseServerConf.getUsername()+":"+secret;
        String encoded = Base64.getEncoder().encodeToString(userPassword.getBytes());
        clientUpgradeRequest.setHeader("Authorization", "Basic "+encoded);

        URI wsUri = new URI(wsURL);
        //Subscribe the sessionTopic together with the STOMP connection
        this.m_webSocket = new StompPubsubClientWebSocket(wsUri.getHost(), this.m_listener, new StompSubscription(m_sessionTopic, new SessionHandler(this)));
        CPLogger.cpLog(CN, FN, "Client connect");
        // The future returned by connect is not awaited. The retry loop in startConnection checks
        // the status after its wait.
        this.m_webSocketClient.connect(this.m_webSocket, URI.create(wsURL), clientUpgradeRequest);

        CPLogger.cpLog(CN, FN, 1);
    }

    @Override
    public synchronized void sessionSubscribe() throws Exception {

        String FN = "sessionSubscribe";
        CPLogger.cpLog(CN, FN, 0);

        if (this.getConnectionStatus() == ConnectionStatus.CONNECTED)
        {
            StompSubscription subscription = new StompSubscription(this.m_sessionTopic, new SessionHandler(this));
            this.m_webSocket.subscribe(subscription);

        }
        CPLogger.cpLog(CN, FN, 1);
    }

    @Override
    public IseSession querySessionByIp(String sessionIp) throws IOException {
        String FN = "querySessionByIp";

        if (!this.isConnected()) {
            CPLogger.cpLog(CN, FN, "there is no connection to ISE Server");
            return null;
        }

        IseSessionResponse session;
        synchronized (this)
        {
            session = this.m_pxgridControl.getSessionByIP(sessionIp);
        }
        return IseSession.parsePxGridV2Session(session,
				this.getPrimaryHost(),
				this.isIsePosturedEnabled(),
				this.getAcceptableIsePostureEvents());

    }

    private boolean isConnected()
    {
        String FN = "isConnected";
        return this.getConnectionStatus() == ConnectionStatus.CONNECTED;
    }

    @Override
    public synchronized void sessionUnsubscribe() throws Exception
    {
        String FN = "sessionUnsubscribe";
        // The base class step runs first, then the socket is disconnected and the client stopped.
        // Errors from stop are only printed, but errors from disconnect are thrown to the caller.
        super.sessionUnsubscribe();
        CPLogger.cpLog(CN, FN, 0);

        CPLogger.cpLog(CN, FN, "Disconnecting from ISE server: " + this.getPrimaryHost());
        this.m_webSocket.disconnect();

        CPLogger.cpLog(CN, FN, "Stopping webClient component");
        try {
            this.m_webSocketClient.stop();

        }catch (Exception e){
            e.printStackTrace();
        }

        CPLogger.cpLog(CN, FN, 1);
    }

    @Override
    public void downloadSessionsSinceTime(Calendar entryTime)
    {
        String FN = "downloadSessionsSinceTime";

        CPLogger.cpLog(CN, FN, "Thread is going to sleep...");
        // Polls every 100 ms with no timeout until connected. An interrupt is printed and ends the
        // download.
        while (!this.isConnected()) {
            try {
                synchronized (this) {
                    this.wait(100);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                return;
            }
        }

        // A null time becomes the epoch (time 0), so every session the node holds is requested.
        if (entryTime == null)
        {
            entryTime = Calendar.getInstance();
            entryTime.setTime(new Date(0L));
        }

        this.beforeBulkDownload(entryTime);
        try
        {
            // The whole list is fetched in one call, then walked with an iterator over its array.
            IseSessionsListResponse sessions = this.m_pxgridControl.downloadSessions(entryTime);

            BulkDownloader.downloadSessionsLoop(entryTime, this.getPrimaryHost(), this.m_gatheringManager,
												new ArrayIterator(sessions.getSessions()),
												this.getDownloadSessionThread()::isShouldRun,
												this.isIsePosturedEnabled(),
												this.getAcceptableIsePostureEvents());
        }
        catch (IOException e)
        {
            e.printStackTrace();
            // On an IOException the activity log gets a message and the method returns. The
            // finally block still runs, but afterBulkDownload is skipped.
            m_gatheringManager.sendActivityLogMessage("Failed to download sessions for " + this.getPrimaryHost() + ", check certificates and verify the ISE MnT node FQDN is resolvable");
            return;
        }
        finally
        {
            // Runs on success and on any exception, so the download thread's state is always
            // cleared. afterBulkDownload is reached only when no exception occurred.
            this.getDownloadSessionThread().setState(false);
        }
        this.afterBulkDownload(true);

        CPLogger.cpLog(CN, FN, 1);
    }

    @Override
    protected void updateConnectionStatus(ConnectionStatus newStatus)
    {
        String FN = "updateConnectionStatus";

        CPLogger.cpLog(CN, "updateConnectionStatus", 0);

        ConnectionStatus currStatus = this.getConnectionStatus();
        super.updateConnectionStatus(newStatus);

        if (newStatus != currStatus)
        {
            if (newStatus == ConnectionStatus.DISCONNECTED)
            {
                this.m_gatheringManager.addServerToReconnectionList(this.m_iseServerConf);
            }
        }

        CPLogger.cpLog(CN, "updateConnectionStatus", 1);
    }

    /**
     * Callback for the session topic. It keeps the server so it can read the host and posture
     * settings for each frame.
     */
    private static class SessionHandler implements StompSubscription.Handler {
        private final ISEServerPxgV2 m_iseServer;

        public SessionHandler(ISEServerPxgV2 iseServer) {
            this.m_iseServer = iseServer;
        }

        @Override
        public void onChange(StompFrame message) {
            String FN = "SessionHandler::onChange";
            CPLogger.cpLog(CN, FN, 0);

            // The frame body is decoded as UTF-8 before JSON parsing.
            String messageStr = new String(message.getContent(), StandardCharsets.UTF_8);

            //trying to pretty print the json body
            String prettyMessage = messageStr;
            // This step only affects the log. The JsonWriter indent gives tab-indented output, and
            // on a syntax error the raw text is logged.
            try {
                JsonElement parsed = JsonParser.parseString(messageStr);
                Gson prettyGson = new GsonBuilder().create();
                StringWriter sw = new StringWriter();
                JsonWriter jw = new JsonWriter(sw);
                jw.setIndent("\t");

                prettyGson.toJson(parsed, jw);
                try {
                    jw.close();
                }catch (IOException ioe){
                    CPLogger.cpLog(CN, FN, "failed to close JsonWriter");
                }
                prettyMessage = sw.toString();
            }catch (JsonSyntaxException ex) {
                CPLogger.cpLog(CN, FN, "failed to parse JSON, keeping the original string");
            }

            CPLogger.cpLog(CN, FN, "Content=\n" + prettyMessage);
            // Reading the message using Gson library
            Gson gson = new Gson();
            // Getting the message list

            IseSessionResponse[] sessions = gson.fromJson(messageStr, IseSessionsListResponse.class).getSessions();
            for (IseSessionResponse session : sessions) {
                IseSession iseSession = IseSession.parsePxGridV2Session(session,
						this.m_iseServer.getPrimaryHost(),
						m_iseServer.isIsePosturedEnabled(),
						m_iseServer.getAcceptableIsePostureEvents());
                this.m_iseServer.processSession(iseSession);
            }

            CPLogger.cpLog(CN, FN, 1);
        }
    }
}
