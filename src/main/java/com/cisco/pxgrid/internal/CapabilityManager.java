/*
 * Records which capabilities the client has subscribed to and published, and replays them against
 * the grid controller each time a connection comes up. The outer manager keeps the wanted
 * subscriptions and publications in two maps that survive disconnects. A per-connection
 * ConnectionState is built and refreshed in onConnected and dropped in onDisconnected. Public
 * calls record the request first and forward it only while a state exists, so calls made while
 * disconnected take effect on the next refresh. The state caches publisher JIDs, subscribe topic
 * names and filter-to-subtopic links, kept current by two notification callbacks.
 */
package com.cisco.pxgrid.internal;

import com.cisco.pxgrid.CapabilityRef;
import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.GridConnection;
import com.cisco.pxgrid.TimeoutException;
import com.cisco.pxgrid.model.core.BaseContentFilter;
import com.cisco.pxgrid.model.core.BaseEventsCapability;
import com.cisco.pxgrid.model.core.BaseMsg;
import com.cisco.pxgrid.model.core.Capability;
import com.cisco.pxgrid.model.core.CapabilityPublisherInfo;
import com.cisco.pxgrid.model.core.CapabilityReference;
import com.cisco.pxgrid.model.core.ChangeType;
import com.cisco.pxgrid.model.core.CoreCapability;
import com.cisco.pxgrid.model.core.GetAllPublishersRequest;
import com.cisco.pxgrid.model.core.GetAllPublishersResponse;
import com.cisco.pxgrid.model.core.InitPublishRequest;
import com.cisco.pxgrid.model.core.PublishResponse;
import com.cisco.pxgrid.model.core.PublisherUpdateNotification;
import com.cisco.pxgrid.model.core.SubscribeRequest;
import com.cisco.pxgrid.model.core.SubscribeResponse;
import com.cisco.pxgrid.model.core.Subtopic;
import com.cisco.pxgrid.model.core.SubtopicUpdateNotification;
import com.cisco.pxgrid.model.core.UnPublishRequest;
import com.cisco.pxgrid.model.core.UnPublishResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jivesoftware.smack.XMPPConnection;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CapabilityManager {
	protected static final Logger log = LoggerFactory.getLogger(CapabilityManager.class);

	/**
	 * Capability name to fully qualified class name, filled once in the static block and only read
	 * afterwards.
	 */
	private static Map<String, String> capabilityNameToClassMap = new HashMap<String, String>();
	/**
	 * Cache of capability instances shared by every manager, created as a ConcurrentHashMap in the
	 * static block.
	 */
	private static Map<String, Capability> capabilityNameToInstanceMap;

	/**
	 * Resolves a name in three steps: cached instance, else a reflectively built instance of the
	 * mapped class, else a generic BaseEventsCapability carrying the name. The result is cached
	 * either way. For example, "SessionDirectory" yields a SessionDirectoryCapability with version
	 * "1.0", and an unmapped "Foo" yields a BaseEventsCapability named "Foo".
	 */
	private static Capability getInstanceForCapabilityName(String name) {
		Capability cap = capabilityNameToInstanceMap.get(name);
		if (cap == null) {
			String className = capabilityNameToClassMap.get(name);
			if (className != null) {
				try {
					Class capClass = Class.forName(className);
					// newInstance needs an accessible no-arg constructor; any failure here,
					// including a failed cast, drops to the generic fallback below.
					cap = (Capability) capClass.newInstance();
					cap.setVersion("1.0");
				} catch (Exception e) {
					cap = null;
				}
			}

			if (cap == null) {
				cap = new BaseEventsCapability();
				cap.setName(name);
				cap.setVersion("1.0");
			}

			capabilityNameToInstanceMap.put(name, cap);
		}
		return cap;
	}

	private GridConnection connection;
	
	// this is state related to a current connection. 
	private ConnectionState connectionState;

	/**
	 * Wanted subscriptions, whose filter may be null, guarded by synchronizing on the map itself;
	 * entries outlive disconnects and are replayed by refresh.
	 */
	private Map<CapabilityRef, BaseContentFilter> subscribedCapabilities = new HashMap<CapabilityRef, BaseContentFilter>();
	/**
	 * Wanted publications with their matchers, guarded by synchronizing on the map; replayed by
	 * refresh on each connect.
	 */
	private Map<CapabilityRef, FilterMatcher> publishedCapabilities = new HashMap<CapabilityRef, FilterMatcher>();

	public CapabilityManager(GridConnection connection) {
		this.connection = connection;
	}

	/**
	 * The new state is assigned before refresh runs, so other callers already forward to it during
	 * the replay; an exception from refresh leaves it partly refreshed.
	 */
	public void onConnected(XMPPConnection xmpp) throws GCLException {
		log.debug("refreshing connection state...");
		connectionState = new ConnectionState();
		connectionState.refresh();
		log.debug("done refreshing connection state.");
	}

	/**
	 * With no state, publish and subscribe only record their request, topic lookups return null or
	 * empty, and getJids throws.
	 */
	public void onDisconnected() {
		connectionState = null;
	}

	// mapping between capability name and capability class name
	static {
		capabilityNameToClassMap.put("SessionDirectory", "com.cisco.pxgrid.model.identity.SessionDirectoryCapability");
		capabilityNameToClassMap.put("GridControllerAdminService",
				"com.cisco.pxgrid.model.admin.GridControllerAdminServiceCapability");
		capabilityNameToClassMap.put("EndpointProtectionService",
				"com.cisco.pxgrid.model.eps.EndpointProtectionServiceCapability");
		capabilityNameToClassMap.put("IdentityGroup", "com.cisco.pxgrid.model.identity.IdentityGroupCapability");
		capabilityNameToClassMap.put("EndpointProfileMetaData",
				"com.cisco.pxgrid.model.ise.metadata.EndpointProfileMetaDataCapability");
		capabilityNameToClassMap.put("TrustSecMetaData",
				"com.cisco.pxgrid.model.ise.metadata.TrustSecMetaDataCapability");

		// Must be created here before any lookup, since getInstanceForCapabilityName reads it
		// unguarded.
		capabilityNameToInstanceMap = new ConcurrentHashMap<String, Capability>();

		BaseEventsCapability cap = new BaseEventsCapability();
		cap.setName("AdaptiveNetworkControl");
		cap.setVersion("1.0");
		capabilityNameToInstanceMap.put("AdaptiveNetworkControl", cap);

		cap = new BaseEventsCapability();
		cap.setName("Core");
		cap.setVersion("1.0");
		capabilityNameToInstanceMap.put("Core", cap);
	}

	/*
	 * provides information on whether specified capability is already subscribed.
	 */
	public boolean isSubscribed(CapabilityRef capRef) {
		synchronized (subscribedCapabilities) {
			return subscribedCapabilities.containsKey(capRef);
		}
	}

	/*
	 * add subscription to the server. We expect a response to return back the topic
	 * name to use. When there is no response but instead we get an exception,
	 * callers need to deal with the error.
	 */
	public void subscribe(CapabilityRef capRef, BaseContentFilter contentFilter) throws GCLException {
		// Recorded before the server call, so a failed call still leaves the entry to be retried
		// on the next connect.
		synchronized (subscribedCapabilities) {
			subscribedCapabilities.put(capRef, contentFilter);
		}

		// The field is read once into a local so a concurrent onDisconnected cannot null it
		// between the check and the call.
		ConnectionState state = connectionState;
		if (state != null) {
			state.subscribe(capRef, contentFilter);
		}
	}

	/*
	 * get all messages which will flow after publish a message with specified
	 * content filters.
	 */
	public Map<String, BaseMsg> getTopicsForPublish(CapabilityRef capRef, BaseMsg message) {

		// Maps topic name to the message to send there: the capability name always gets the
		// original message, and each filter the matcher reports gets its subtopic name with the
		// message the matcher returned. For example, "SessionDirectory" with one matching filter
		// linked to subtopic "S1" gives {"SessionDirectory": message, "S1": matched message}.
		// Filters with no known subtopic are skipped, and the map is empty while disconnected.
		Map<String, BaseMsg> topicMsgMap = new HashMap<String, BaseMsg>();

		ConnectionState state = connectionState;
		if (state != null) {
			topicMsgMap.put(capRef.getName(), message);

			FilterMatcher matcher;
			synchronized (publishedCapabilities) {
				matcher = publishedCapabilities.get(capRef);
			}

			if (matcher != null) {
				Map<BaseContentFilter, BaseMsg> matches = matcher.match(message);
				if (matches != null) {
					for (Map.Entry<BaseContentFilter, BaseMsg> entry : matches.entrySet()) {
						Subtopic s = state.mapOfFilterToSubtopic.get(entry.getKey());
						if (s != null) {
							topicMsgMap.put(s.getSubtopicName(), entry.getValue());
						}
					}
				}
			}
		}

		return topicMsgMap;
	}

	public String getTopicForSubscribe(CapabilityRef capRef) {
		ConnectionState state = connectionState;
		if (state != null) {
			// Null unless a subscribe on this connection succeeded, which also excludes a Core
			// subscribe that failed.
			return state.mapOfCapabilityToTopicSubscribe.get(capRef);
		}

		return null;
	}

	public String getTopicForSubscribeMeta(CapabilityRef capRef) {
		// TODO: currently we are following convention which may not be reliable.
		return CapabilityManager.deriveMetaTopic(capRef);
	}

	/**
	 * Publishing the same ref again replaces its matcher in the map and publishes again on the
	 * server.
	 */
	public void publish(CapabilityRef capRef, FilterMatcher matcher) throws GCLException {
		// TODO:we can optimize to ensure we do not publishe the same capability twice.
		synchronized (publishedCapabilities) {
			publishedCapabilities.put(capRef, matcher);
		}
		ConnectionState state = connectionState;
		if (state != null) {
			state.publish(capRef, matcher);
		}
	}

	/**
	 * The entry is removed even if the server call then fails, so it will not be republished on
	 * reconnect.
	 */
	public void unpublish(CapabilityRef capRef) throws GCLException {
		synchronized (publishedCapabilities) {
			publishedCapabilities.remove(capRef);
		}
		ConnectionState state = connectionState;
		if (state != null) {
			state.unpublish(capRef);
		}
	}

	/**
	 * Unlike the topic lookups, this throws instead of returning empty when disconnected.
	 */
	public List<String> getJids(CapabilityRef cap) throws GCLException {
		ConnectionState state = connectionState;
		if (state == null) {
			log.error("Not connected to pxGrid server");
			throw new GCLException("Not connected to pxGrid server");
		}

		return state.getJids(cap);
	}

	// uses the capability name if set, otherwise the class name without the "Capability" suffix.
	public static String deriveTopic(Capability cap) {
		if (cap.getName() != null && !cap.getName().isEmpty()) {
			log.trace("deriveTopic - cap.getName() != null " + cap.getName());
			return cap.getName();
		} else {
			// For example an unnamed BaseEventsCapability gives "BaseEvents"; the pattern is
			// anchored at the end, so only a trailing "Capability" is removed.
			String topicName = cap.getClass().getSimpleName();
			topicName = topicName.replaceAll("Capability$", "");
			log.trace("deriveTopic -  cap.getName() is null - returning " + topicName);
			return topicName;
		}
	}

	/*
	 * create meta topic for a topic.
	 */
	public static String deriveMetaTopic(CapabilityRef capRef) {
		// For example "SessionDirectory" gives "SessionDirectory-Metatopic".
		return capRef.getName() + "-Metatopic";
	}

	// all data related to connection.
	class ConnectionState {

		// maintain cache of jids for specified capability.
		private Map<CapabilityRef, Set<String>> mapOfCapabilityToJids;

		/**
		 * Topic name returned by the last successful subscribe for each capability on this
		 * connection.
		 */
		private Map<CapabilityRef, String> mapOfCapabilityToTopicSubscribe;
		/**
		 * Shared by all published capabilities; keys are compared by BaseContentFilter equality,
		 * so equal filters from different capabilities share one entry.
		 */
		private Map<BaseContentFilter, Subtopic> mapOfFilterToSubtopic;

		// single notificationCallback class to handle notification updates about
		// capability publisher.
		private PublisherNotificationCallback publisherNotification;

		// capabilities whose subtopic notification callback, with its own matcher, is registered.
		private Set<CapabilityRef> subtopicNotifications;

		/**
		 * The JID map is a plain HashMap guarded by synchronizing on itself; the others are
		 * concurrent because notification callbacks update them.
		 */
		public ConnectionState() {
			mapOfCapabilityToJids = new HashMap<CapabilityRef, Set<String>>();
			mapOfCapabilityToTopicSubscribe = new ConcurrentHashMap<CapabilityRef, String>();
			mapOfFilterToSubtopic = new ConcurrentHashMap<BaseContentFilter, Subtopic>();
			subtopicNotifications = ConcurrentHashMap.newKeySet();
		}

		/**
		 * The outer maps stay locked during the network queries, so outer publish and subscribe
		 * calls block until the replay ends; a GCLException stops the replay midway.
		 */
		public void refresh() throws GCLException {
			// get updated jid list, then re-publish and re-subscribe all capabilities.
			refreshPublisherJids();

			synchronized (publishedCapabilities) {
				for (CapabilityRef capRef : publishedCapabilities.keySet()) {
					FilterMatcher matcher = publishedCapabilities.get(capRef);
					// Resolves to ConnectionState.publish, which does not touch
					// publishedCapabilities, so iterating its key set here is not disturbed.
					publish(capRef, matcher);
				}
			}

			synchronized (subscribedCapabilities) {
				for (CapabilityRef capRef : subscribedCapabilities.keySet()) {
					BaseContentFilter contentFilter = subscribedCapabilities.get(capRef);
					subscribe(capRef, contentFilter);
				}
			}
		}

		// save the list of subtopics to cache to avoid a query later.
		public void publish(CapabilityRef capRef, FilterMatcher matcher) throws GCLException {
			log.debug("publishing capability");

			{
				// publish actual capability.
				InitPublishRequest req = new InitPublishRequest();
				req.setCapabilityRef(capRef.toCapabilityReference());
				req.setCapability(getInstanceForCapabilityName(capRef.getName()));

				// register existing subtopic notification before make query.
				if (matcher != null && subtopicNotifications.add(capRef)) {
					connection.registerMetatopicNotificationHandler(capRef, SubtopicUpdateNotification.class,
							new SubtopicNotificationCallback(capRef, matcher));
				}

				PublishResponse resp = (PublishResponse) connection.query(req, "grid_controller.xgrid.cisco.com");
				// On error the outer map still holds the publication, so it is tried again on the
				// next connect.
				if (resp.getError() != null) {
					throw new GCLException(resp.getError().getDescription());
				}

				// Each subtopic's filter is both linked to its subtopic and handed to the matcher,
				// in response order, which getTopicsForPublish relies on.
				if (matcher != null) {
					List<Subtopic> subtopics = resp.getSubtopics();
					LinkedList<BaseContentFilter> filters = new LinkedList<BaseContentFilter>();

					for (Subtopic s : subtopics) {
						BaseContentFilter filter = s.getSubtopicContentfilter();

						filters.add(filter);
						mapOfFilterToSubtopic.put(filter, s);
					}

					matcher.setup(filters);
				}

				log.debug("done publishing capability (num_subtopics= " + mapOfFilterToSubtopic.size() + ")");
			}
		}

		public void unpublish(CapabilityRef capRef) throws GCLException {
			UnPublishRequest req = new UnPublishRequest();
			req.setCapabilityRef(capRef.toCapabilityReference());
			req.setCapability(getInstanceForCapabilityName(capRef.getName()));

			UnPublishResponse resp = (UnPublishResponse) connection.query(req, "grid_controller.xgrid.cisco.com");
			if (resp.getError() != null) {
				throw new GCLException(resp.getError().getDescription());
			}
		}

		/*
		 * save the topic information from response to avoid query later.
		 */
		public void subscribe(CapabilityRef capRef, BaseContentFilter contentFilter) throws GCLException {
			// The capability instance comes from the shared cache; the filter is set only when one
			// is given.
			SubscribeRequest req = new SubscribeRequest();
			req.setCapabilityRef(capRef.toCapabilityReference());
			req.setCapability(getInstanceForCapabilityName(capRef.getName()));
			if (contentFilter != null) {
				req.setContentFilter(contentFilter);
			}
			try {
				SubscribeResponse resp = (SubscribeResponse) connection.query(req, "grid_controller.xgrid.cisco.com");
				if (resp.getError() != null) {
					// A Core error or timeout is only logged so connection setup can continue; no
					// topic or JIDs are stored for it then.
					if (capRef.getName().equals("Core")) {
						log.info("encountered an error for Core subscribe - ignoring : {}", resp.getError().getDescription());
					} else {
						throw new GCLException(resp.getError().getDescription());
					}
				} else {
					// JIDs returned with the subscription go into the same publisher cache that
					// refreshPublisherJids fills.
					mapOfCapabilityToTopicSubscribe.put(capRef, resp.getTopicName());

					log.debug("subscribed (topic=" + resp.getTopicName() + ")");
					List<String> jids = resp.getXmppDetails();
					for (String jid : jids) {
						addJid(capRef, jid);
					}
				}
			} catch (TimeoutException e) {
				if (capRef.getName().equals("Core")) {
					log.info("Caught timeout exception for Core subscribe - ignoring : {}", e.getMessage());
				} else {
					throw e;

				}
			}
		}

		/**
		 * Returns a copy in insertion order, or an empty immutable list when none are known.
		 */
		public List<String> getJids(CapabilityRef capRef) {
			List<String> jids = Collections.emptyList();
			synchronized (mapOfCapabilityToJids) {
				Set<String> storedJids = mapOfCapabilityToJids.get(capRef);
				if (storedJids != null) {
					jids = new ArrayList<String>(storedJids);
				}
			}
			return jids;
		}

		private void addJid(CapabilityRef capRef, String jid) {
			synchronized (mapOfCapabilityToJids) {
				Set<String> jids = mapOfCapabilityToJids.get(capRef);
				if (jids == null) {
					// linked hash set implementation as it maintains insertion order.
					jids = new LinkedHashSet<String>();
					mapOfCapabilityToJids.put(capRef, jids);
				}

				jids.add(jid);
			}
		}

		/**
		 * Emptied sets are removed so the map holds no keys without JIDs.
		 */
		private void removeJid(CapabilityRef capRef, String jid) {
			synchronized (mapOfCapabilityToJids) {
				Set<String> jids = mapOfCapabilityToJids.get(capRef);
				if (jids != null) {
					jids.remove(jid);
					if (jids.size() == 0) {
						mapOfCapabilityToJids.remove(capRef);
					}
				}
			}
		}

		/*
		 * This method is used at the time of init or re-init.
		 */
		private void refreshPublisherJids() throws GCLException {
			// setup handler to get updates about publishers.
			CapabilityRef coreCapRef = CapabilityRef.fromCapability(new CoreCapability());
			// A fresh callback is registered on the Core capability each refresh, before the
			// query, so publisher changes sent meanwhile are not lost.
			publisherNotification = new PublisherNotificationCallback();
			connection.registerNotificationHandler(coreCapRef, PublisherUpdateNotification.class, publisherNotification);

			// get list of publishers for all known capabilities.
			GetAllPublishersRequest request = new GetAllPublishersRequest();

			try {
				GetAllPublishersResponse response = (GetAllPublishersResponse) connection.query(request,
						"grid_controller.xgrid.cisco.com");
				for (CapabilityPublisherInfo info : response.getPublisherInfos()) {
					CapabilityRef capRef = CapabilityRef.fromCapabilityReference(info.getCapabilityRef());

					for (String jid : info.getPublisherJIDs()) {
						addJid(capRef, jid);
					}
				}
			} catch (TimeoutException e) {
				// A timeout leaves the cache to be filled by notifications and subscribe
				// responses; other GCLExceptions propagate and abort refresh.
				log.info("ignoring the timeout exception while getting publisher jids : {}", e.getMessage());
			}
		}

		/*
		 * One callback for all publishers update. Adds or removes the publisher jid
		 * in the cache for the notified capability.
		 */
		class PublisherNotificationCallback implements NotificationCallback {
			@Override
			public void handle(BaseMsg message) {
				log.debug("received notification of publisher change");

				// The cast holds because this callback is registered only for
				// PublisherUpdateNotification.
				PublisherUpdateNotification notf = (PublisherUpdateNotification) message;

				Capability cap = notf.getCapability();
				CapabilityReference ref = notf.getCapabilityRef();
				CapabilityRef capRef = null;

				// either reference or capability may be present; reference takes precedence.
				if (ref != null) {
					capRef = CapabilityRef.fromCapabilityReference(ref);
				} else if (cap != null) {
					capRef = CapabilityRef.fromCapability(cap);
				}

				if (capRef != null) {
					String jid = notf.getPublisherJID();

					// Any change other than ADD removes the JID; a notification with neither
					// reference nor capability is ignored.
					if (notf.getChange() == ChangeType.ADD) {
						addJid(capRef, jid);
					} else {
						removeJid(capRef, jid);
					}
				}
			}
		}

		// TODO: check if it would be safe to combine this with the originating
		// FilterMatcher.
		class SubtopicNotificationCallback implements NotificationCallback {
			/**
			 * One instance per published capability, holding the matcher passed on the first
			 * publish of this connection.
			 */
			private CapabilityRef capRef;
			private FilterMatcher matcher;

			public SubtopicNotificationCallback(CapabilityRef capRef, FilterMatcher matcher) {
				this.capRef = capRef;
				this.matcher = matcher;
			}

			@Override
			public void handle(BaseMsg message) {
				log.debug("received notification of subtopic change");

				SubtopicUpdateNotification notf = (SubtopicUpdateNotification) message;
				// every callback hears each subtopic change; one for another capability is not its own
				if (notf.getCapabilityRef() != null && !capRef.equals(CapabilityRef.fromCapabilityReference(notf.getCapabilityRef()))) {
					return;
				}
				// ADD and DELETE keep the matcher and the shared filter map in step; other change
				// types are ignored.
				switch (notf.getChange()) {
				case ADD:
					log.debug("adding subtopic(s)...");

					for (Subtopic s : notf.getSubtopics()) {
						BaseContentFilter filter = s.getSubtopicContentfilter();

						matcher.add(filter);
						mapOfFilterToSubtopic.put(filter, s);
					}
					break;

				case DELETE:
					log.debug("deleting subtopic(s)...");

					for (Subtopic s : notf.getSubtopics()) {
						BaseContentFilter filter = s.getSubtopicContentfilter();

						matcher.remove(filter);
						mapOfFilterToSubtopic.remove(filter);
					}
					break;

				default:
					// ignore.
					break;
				}
			}
		}
	}
}
