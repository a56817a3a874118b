package com.cisco.pxgrid;

import com.cisco.pxgrid.api.message.Service;
import com.cisco.pxgrid.internal.CapabilityManager;
import com.cisco.pxgrid.internal.Grid;
import com.cisco.pxgrid.internal.NotificationCallback;
import com.cisco.pxgrid.internal.ServiceManager;
import com.cisco.pxgrid.internal.smack.GridIQProvider;
import com.cisco.pxgrid.internal.smack.GridPacketExtensionProvider;
import com.cisco.pxgrid.internal.smack.NotificationHandlerSmack;
import com.cisco.pxgrid.internal.smack.QueryCallerSmack;
import com.cisco.pxgrid.model.core.BaseMsg;
import com.cisco.pxgrid.model.core.Capability;
import com.cisco.pxgrid.model.core.ConnectRequest;
import com.cisco.pxgrid.model.core.ConnectResponse;
import com.cisco.pxgrid.model.core.CoreCapability;
import com.cisco.pxgrid.model.core.GINodeInfo;
import com.cisco.pxgrid.model.core.GetAccessSecretRequest;
import com.cisco.pxgrid.model.core.GetAccessSecretResponse;
import com.cisco.pxgrid.model.core.GetAuthorizationRequest;
import com.cisco.pxgrid.model.core.GetAuthorizationResponse;
import com.cisco.pxgrid.model.core.NodeState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.jivesoftware.smack.AbstractConnectionListener;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The pxGrid 1 connection. connect logs in over XMPP, introduces the node to the grid controller
 * and, once the controller reports the account enabled, replays subscriptions, notification
 * handlers and services on the new XMPP connection. ReconnectionManager calls connect again while
 * isConnected is false.
 */
public class GridConnection extends Connection {
	protected static final Logger log = LoggerFactory.getLogger(GridConnection.class);

	static {
		ProviderManager.addIQProvider("grid", Grid.NAMESPACE, new GridIQProvider());
		ProviderManager.addExtensionProvider("grid", Grid.NAMESPACE, new GridPacketExtensionProvider());
	}

	/**
	 * Connection events. The account-state events come from the controller's answer to the
	 * ConnectRequest, and only when that state changes.
	 */
	public interface Listener {
		void beforeConnect();
		void onConnected();
		void onDisconnected();
		void onDeleted();
		void onDisabled();
		void onEnabled();
		void onAuthorizationChanged();
	}

	private final List<Listener> listeners = new CopyOnWriteArrayList<Listener>();
	private final CapabilityManager capabilityManager;
	private final QueryCallerSmack queryCaller;
	private final NotificationHandlerSmack notificationHandler;
	private final ServiceManager serviceManager;
	// Set only once a connect has fully succeeded; null while disconnected.
	private volatile XMPPTCPConnection xmpp;
	private NodeState nodeState;

	public GridConnection(Configuration config) throws GCLException {
		super(config);
		capabilityManager = new CapabilityManager(this);
		queryCaller = new QueryCallerSmack(capabilityManager);
		notificationHandler = new NotificationHandlerSmack(capabilityManager);
		serviceManager = new ServiceManager(this);
		// Publisher changes come on the Core topic. CapabilityManager ignores a failed Core subscribe.
		capabilityManager.subscribe(CapabilityRef.fromCapability(new CoreCapability()), null);
	}

	public void addListener(Listener listener) {
		listeners.add(listener);
	}

	private void fire(Consumer<Listener> event) {
		for (Listener listener : listeners) {
			event.accept(listener);
		}
	}

	public boolean isConnected() {
		XMPPTCPConnection conn = xmpp;
		return conn != null && conn.isConnected();
	}

	public synchronized void connect() throws GCLException {
		fire(Listener::beforeConnect);
		final XMPPTCPConnection conn;
		try {
			conn = getConfig().connect(null, null);
		} catch (RuntimeException e) {
			// e.g. Smack on an empty host; ReconnectionManager goes on to the next host only on GCLException
			throw new GCLException(e.toString(), e);
		}
		try {
			queryCaller.onConnected(conn);
			if (!introduce()) {
				throw new GCLException("node state is " + nodeState);
			}
			capabilityManager.onConnected(conn);
			notificationHandler.onConnected(conn);
			serviceManager.onConnected();
		} catch (GCLException | RuntimeException e) {
			capabilityManager.onDisconnected();
			notificationHandler.onDisconnected();
			conn.disconnect();
			throw e instanceof GCLException ? (GCLException) e : new GCLException(e.toString(), e);
		}

		xmpp = conn;
		conn.addConnectionListener(new AbstractConnectionListener() {
			@Override
			public void connectionClosed() {
				closed(conn);
			}

			@Override
			public void connectionClosedOnError(Exception e) {
				log.info("Connection closed on error", e);
				closed(conn);
			}
		});
		fire(Listener::onConnected);
	}

	private void closed(XMPPTCPConnection conn) {
		if (xmpp != conn) {
			return;
		}
		xmpp = null;
		capabilityManager.onDisconnected();
		notificationHandler.onDisconnected();
		// Told on another thread: a disconnect() may be called by a thread that holds the
		// listener's locks and waits for the one closing the connection.
		new Thread(() -> fire(Listener::onDisconnected)).start();
	}

	public synchronized void disconnect() throws GCLException {
		XMPPTCPConnection conn = xmpp;
		if (conn != null) {
			conn.disconnect();
		}
	}

	/**
	 * Sends the ConnectRequest, keeps the controller's version and tells the listeners about a
	 * changed account state. Returns whether the node may go on.
	 */
	private boolean introduce() throws GCLException {
		GINodeInfo info = new GINodeInfo();
		info.setName(getConfig().getUserName());
		info.setGroupName(getConfig().getGroup());
		info.setDescription(getConfig().getDescription());
		ConnectRequest req = new ConnectRequest();
		req.setGiNodeInfo(info);

		ConnectResponse resp = (ConnectResponse) queryController(req);
		setControllerVersion(resp.getControllerVersion());

		NodeState previous = nodeState;
		nodeState = resp.getNodeState();
		if (nodeState != null && nodeState != previous) {
			switch (nodeState) {
			case ENABLED:
				// The first enabled answer is a plain connect; a later one follows a pending or disabled state.
				if (previous != null) {
					fire(Listener::onEnabled);
				}
				break;
			case DISABLED:
				fire(Listener::onDisabled);
				break;
			case DELETED:
				fire(Listener::onDeleted);
				break;
			case AUTHORIZATION_CHANGED:
				fire(Listener::onAuthorizationChanged);
				break;
			default:
				break;
			}
		}
		return nodeState == NodeState.ENABLED || nodeState == NodeState.AUTHORIZATION_CHANGED;
	}

	/** The controller's answer; an answer that carries an error is thrown as GCLException. */
	private BaseMsg queryController(BaseMsg request) throws GCLException {
		BaseMsg resp = query(request, Grid.CONTROLLER_JID);
		if (resp.getError() != null) {
			throw new GCLException(resp.getError().getDescription());
		}
		return resp;
	}

	public BaseMsg query(CapabilityRef capRef, BaseMsg request) throws GCLException {
		return queryCaller.send(capRef, request);
	}

	public BaseMsg query(Capability cap, BaseMsg request) throws GCLException {
		return query(CapabilityRef.fromCapability(cap), request);
	}

	public BaseMsg query(BaseMsg request, String targetJid) throws GCLException {
		return queryCaller.send(request, targetJid);
	}

	public void subscribeCapability(CapabilityRef capRef) throws GCLException {
		capabilityManager.subscribe(capRef, null);
	}

	public void subscribeCapability(Capability cap) throws GCLException {
		capabilityManager.subscribe(CapabilityRef.fromCapability(cap), cap.getContentFilter());
	}

	public void registerNotificationHandler(CapabilityRef capRef, Class<? extends BaseMsg> clazz,
			NotificationCallback handler) throws GCLException {
		try {
			notificationHandler.register(capRef, clazz, handler);
		} catch (XMPPException e) {
			throw new GCLException(e);
		}
	}

	public void registerNotificationHandler(Capability cap, Class<? extends BaseMsg> clazz,
			NotificationCallback handler) throws GCLException {
		registerNotificationHandler(CapabilityRef.fromCapability(cap), clazz, handler);
	}

	public void registerMetatopicNotificationHandler(CapabilityRef capRef, Class<? extends BaseMsg> clazz,
			NotificationCallback handler) throws GCLException {
		try {
			notificationHandler.registerMeta(capRef, clazz, handler);
		} catch (XMPPException e) {
			throw new GCLException(e);
		}
	}

	@Override
	public void registerService(String serviceName, String serviceProperties) throws GCLException {
		serviceManager.register(serviceName, serviceProperties);
	}

	@Override
	public Service[] lookupService(String serviceName) throws GCLException {
		return serviceManager.lookup(serviceName);
	}

	@Override
	public String getAccessSecret(String peerNodeName) throws GCLException {
		GetAccessSecretRequest req = new GetAccessSecretRequest();
		req.setPeerNodeName(peerNodeName);
		return ((GetAccessSecretResponse) queryController(req)).getSecret();
	}

	/**
	 * The secret is not sent: GetAuthorizationRequest has no field for it.
	 */
	@Override
	public String getAuthorization(String peerNodeName, String secret, String topic) throws GCLException {
		GetAuthorizationRequest req = new GetAuthorizationRequest();
		req.setRequestNode(peerNodeName);
		req.setResource(topic);
		return ((GetAuthorizationResponse) queryController(req)).getAuthorization();
	}
}
