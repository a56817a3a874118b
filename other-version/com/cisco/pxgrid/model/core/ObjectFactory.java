package com.cisco.pxgrid.model.core;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the com.cisco.pxgrid.model.core package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Shared by every call to createEvent. It names the global "event" element in the pxgrid
     * namespace declared below.
     */
    private final static QName _Event_QNAME = new QName("http://www.cisco.com/pxgrid", "event");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.cisco.pxgrid.model.core
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link SubscribeResponse }
     * 
     */
    public SubscribeResponse createSubscribeResponse() {
        // Each factory method returns a fresh instance with fields at their Java defaults.
        // Required schema elements therefore start out null, and the caller has to fill them in
        // before marshalling.
        return new SubscribeResponse();
    }

    /**
     * Create an instance of {@link Credentials }
     * 
     */
    public Credentials createCredentials() {
        return new Credentials();
    }

    /**
     * Create an instance of {@link GINodeInfo }
     * 
     */
    public GINodeInfo createGINodeInfo() {
        return new GINodeInfo();
    }

    /**
     * Create an instance of {@link CapabilityLicensePermission }
     * 
     */
    public CapabilityLicensePermission createCapabilityLicensePermission() {
        return new CapabilityLicensePermission();
    }

    /**
     * Create an instance of {@link License }
     * 
     */
    public License createLicense() {
        return new License();
    }

    /**
     * Create an instance of {@link CapabilityLicense }
     * 
     */
    public CapabilityLicense createCapabilityLicense() {
        return new CapabilityLicense();
    }

    /**
     * Create an instance of {@link GetCapabilityListResponse }
     * 
     */
    public GetCapabilityListResponse createGetCapabilityListResponse() {
        return new GetCapabilityListResponse();
    }

    /**
     * Create an instance of {@link BaseError }
     * 
     */
    public BaseError createBaseError() {
        return new BaseError();
    }

    /**
     * Create an instance of {@link SchemaFilterDefinition }
     * 
     */
    public SchemaFilterDefinition createSchemaFilterDefinition() {
        return new SchemaFilterDefinition();
    }

    /**
     * Create an instance of {@link ObjectSchemaFilterElement }
     * 
     */
    public ObjectSchemaFilterElement createObjectSchemaFilterElement() {
        // matchElement is a primitive, so an instance from this method already reads false for it
        // rather than absent.
        return new ObjectSchemaFilterElement();
    }

    /**
     * Create an instance of {@link GetAllPublishersRequest }
     * 
     */
    public GetAllPublishersRequest createGetAllPublishersRequest() {
        return new GetAllPublishersRequest();
    }

    /**
     * Create an instance of {@link GetRegisteredCapabilitiesRequest }
     * 
     */
    public GetRegisteredCapabilitiesRequest createGetRegisteredCapabilitiesRequest() {
        return new GetRegisteredCapabilitiesRequest();
    }

    /**
     * Create an instance of {@link GetAllPublishersResponse }
     * 
     */
    public GetAllPublishersResponse createGetAllPublishersResponse() {
        return new GetAllPublishersResponse();
    }

    /**
     * Create an instance of {@link CapabilityPublisherInfo }
     * 
     */
    public CapabilityPublisherInfo createCapabilityPublisherInfo() {
        return new CapabilityPublisherInfo();
    }

    /**
     * Create an instance of {@link UnPublishRequest }
     * 
     */
    public UnPublishRequest createUnPublishRequest() {
        return new UnPublishRequest();
    }

    /**
     * Create an instance of {@link CapabilityReference }
     * 
     */
    public CapabilityReference createCapabilityReference() {
        return new CapabilityReference();
    }

    /**
     * Create an instance of {@link GenericMessage }
     * 
     */
    public GenericMessage createGenericMessage() {
        // Every bound class in this package needs a factory method here, because a JAXBContext
        // built from the package name discovers types through this registry. A class left out of
        // it cannot be bound that way.
        return new GenericMessage();
    }

    /**
     * Create an instance of {@link GetCapabilityStatusRequest }
     * 
     */
    public GetCapabilityStatusRequest createGetCapabilityStatusRequest() {
        return new GetCapabilityStatusRequest();
    }

    /**
     * Create an instance of {@link ConnectResponse }
     * 
     */
    public ConnectResponse createConnectResponse() {
        return new ConnectResponse();
    }

    /**
     * Create an instance of {@link InitPublishRequest }
     * 
     */
    public InitPublishRequest createInitPublishRequest() {
        return new InitPublishRequest();
    }

    /**
     * Create an instance of {@link SchemaFilterObjectByExampleDefinition }
     * 
     */
    public SchemaFilterObjectByExampleDefinition createSchemaFilterObjectByExampleDefinition() {
        return new SchemaFilterObjectByExampleDefinition();
    }

    /**
     * Create an instance of {@link GetObjectClassCountRequest }
     * 
     */
    public GetObjectClassCountRequest createGetObjectClassCountRequest() {
        return new GetObjectClassCountRequest();
    }

    /**
     * Create an instance of {@link RegisteredCapabilityUpdateNotification }
     * 
     */
    public RegisteredCapabilityUpdateNotification createRegisteredCapabilityUpdateNotification() {
        return new RegisteredCapabilityUpdateNotification();
    }

    /**
     * Create an instance of {@link RegisteredCapability }
     * 
     */
    public RegisteredCapability createRegisteredCapability() {
        return new RegisteredCapability();
    }

    /**
     * Create an instance of {@link UnPublishResponse }
     * 
     */
    public UnPublishResponse createUnPublishResponse() {
        return new UnPublishResponse();
    }

    /**
     * Create an instance of {@link UpdateCapabilityRequest }
     * 
     */
    public UpdateCapabilityRequest createUpdateCapabilityRequest() {
        return new UpdateCapabilityRequest();
    }

    /**
     * Create an instance of {@link GetCapabilityStatusResponse }
     * 
     */
    public GetCapabilityStatusResponse createGetCapabilityStatusResponse() {
        return new GetCapabilityStatusResponse();
    }

    /**
     * Create an instance of {@link RegisteredAndPendingStatus }
     * 
     */
    public RegisteredAndPendingStatus createRegisteredAndPendingStatus() {
        return new RegisteredAndPendingStatus();
    }

    /**
     * Create an instance of {@link CapabilityRegistration }
     * 
     */
    public CapabilityRegistration createCapabilityRegistration() {
        return new CapabilityRegistration();
    }

    /**
     * Create an instance of {@link BaseEvent }
     * 
     */
    public BaseEvent createBaseEvent() {
        return new BaseEvent();
    }

    /**
     * Create an instance of {@link SubtopicUpdateNotification }
     * 
     */
    public SubtopicUpdateNotification createSubtopicUpdateNotification() {
        return new SubtopicUpdateNotification();
    }

    /**
     * Create an instance of {@link Subtopic }
     * 
     */
    public Subtopic createSubtopic() {
        return new Subtopic();
    }

    /**
     * Create an instance of {@link UpdateCapabilityResponse }
     * 
     */
    public UpdateCapabilityResponse createUpdateCapabilityResponse() {
        return new UpdateCapabilityResponse();
    }

    /**
     * Create an instance of {@link GetCapabilityListRequest }
     * 
     */
    public GetCapabilityListRequest createGetCapabilityListRequest() {
        return new GetCapabilityListRequest();
    }

    /**
     * Create an instance of {@link GetRegisteredCapabilitiesResponse }
     * 
     */
    public GetRegisteredCapabilitiesResponse createGetRegisteredCapabilitiesResponse() {
        return new GetRegisteredCapabilitiesResponse();
    }

    /**
     * Create an instance of {@link UnSubscribeRequest }
     * 
     */
    public UnSubscribeRequest createUnSubscribeRequest() {
        return new UnSubscribeRequest();
    }

    /**
     * Create an instance of {@link ConnectionUpdateNotification }
     * 
     */
    public ConnectionUpdateNotification createConnectionUpdateNotification() {
        return new ConnectionUpdateNotification();
    }

    /**
     * Create an instance of {@link EventNotification }
     * 
     */
    public EventNotification createEventNotification() {
        return new EventNotification();
    }

    /**
     * Create an instance of {@link SubscribeRequest }
     * 
     */
    public SubscribeRequest createSubscribeRequest() {
        return new SubscribeRequest();
    }

    /**
     * Create an instance of {@link BaseContentFilter }
     * 
     */
    public BaseContentFilter createBaseContentFilter() {
        return new BaseContentFilter();
    }

    /**
     * Create an instance of {@link ConnectRequest }
     * 
     */
    public ConnectRequest createConnectRequest() {
        return new ConnectRequest();
    }

    /**
     * Create an instance of {@link GetObjectClassCountResponse }
     * 
     */
    public GetObjectClassCountResponse createGetObjectClassCountResponse() {
        return new GetObjectClassCountResponse();
    }

    /**
     * Create an instance of {@link PublishResponse }
     * 
     */
    public PublishResponse createPublishResponse() {
        return new PublishResponse();
    }

    /**
     * Create an instance of {@link Filter }
     * 
     */
    public Filter createFilter() {
        return new Filter();
    }

    /**
     * Create an instance of {@link UpdateSubscribeRequest }
     * 
     */
    public UpdateSubscribeRequest createUpdateSubscribeRequest() {
        return new UpdateSubscribeRequest();
    }

    /**
     * Create an instance of {@link GetObjectClassResponse }
     * 
     */
    public GetObjectClassResponse createGetObjectClassResponse() {
        return new GetObjectClassResponse();
    }

    /**
     * Create an instance of {@link ProposeCapabilityRequest }
     * 
     */
    public ProposeCapabilityRequest createProposeCapabilityRequest() {
        // The queryMethods and publishNotifications lists start null here. They are only created
        // on the first call to their getters.
        return new ProposeCapabilityRequest();
    }

    /**
     * Create an instance of {@link GetObjectClassRequest }
     * 
     */
    public GetObjectClassRequest createGetObjectClassRequest() {
        return new GetObjectClassRequest();
    }

    /**
     * Create an instance of {@link SubscribeResponse.SubscriptionError }
     * 
     */
    public SubscribeResponse.SubscriptionError createSubscribeResponseSubscriptionError() {
        // The nested class is reached through its outer class name, and the method name joins both
        // names so it stays unique in this registry.
        return new SubscribeResponse.SubscriptionError();
    }

    /**
     * Create an instance of {@link UpdatePublishRequest }
     * 
     */
    public UpdatePublishRequest createUpdatePublishRequest() {
        return new UpdatePublishRequest();
    }

    /**
     * Create an instance of {@link PublisherUpdateNotification }
     * 
     */
    public PublisherUpdateNotification createPublisherUpdateNotification() {
        return new PublisherUpdateNotification();
    }

    /**
     * Create an instance of {@link ProposeCapabilityResponse }
     * 
     */
    public ProposeCapabilityResponse createProposeCapabilityResponse() {
        return new ProposeCapabilityResponse();
    }

    /**
     * Create an instance of {@link GINodeState }
     * 
     */
    public GINodeState createGINodeState() {
        return new GINodeState();
    }

    /**
     * Create an instance of {@link CapabilityPolicy }
     * 
     */
    public CapabilityPolicy createCapabilityPolicy() {
        return new CapabilityPolicy();
    }

    /**
     * Create an instance of {@link GenericCapability }
     * 
     */
    public GenericCapability createGenericCapability() {
        return new GenericCapability();
    }

    /**
     * Create an instance of {@link UserIdentity }
     * 
     */
    public UserIdentity createUserIdentity() {
        return new UserIdentity();
    }

    /**
     * Create an instance of {@link GenericAttribute }
     * 
     */
    public GenericAttribute createGenericAttribute() {
        return new GenericAttribute();
    }

    /**
     * Create an instance of {@link ChangeElement }
     * 
     */
    public ChangeElement createChangeElement() {
        return new ChangeElement();
    }

    /**
     * Create an instance of {@link CapabilityPolicyDefinition }
     * 
     */
    public CapabilityPolicyDefinition createCapabilityPolicyDefinition() {
        return new CapabilityPolicyDefinition();
    }

    /**
     * Create an instance of {@link Subnet }
     * 
     */
    public Subnet createSubnet() {
        return new Subnet();
    }

    /**
     * Create an instance of {@link MessageFilter }
     * 
     */
    public MessageFilter createMessageFilter() {
        // filterName and filterType are required by the schema but start null.
        return new MessageFilter();
    }

    /**
     * Create an instance of {@link BaseMsgReference }
     * 
     */
    public BaseMsgReference createBaseMsgReference() {
        return new BaseMsgReference();
    }

    /**
     * Create an instance of {@link BaseEventsCapability }
     * 
     */
    public BaseEventsCapability createBaseEventsCapability() {
        return new BaseEventsCapability();
    }

    /**
     * Create an instance of {@link ChangeReln }
     * 
     */
    public ChangeReln createChangeReln() {
        return new ChangeReln();
    }

    /**
     * Create an instance of {@link RegisteredCapabilityStatus }
     * 
     */
    public RegisteredCapabilityStatus createRegisteredCapabilityStatus() {
        return new RegisteredCapabilityStatus();
    }

    /**
     * Create an instance of {@link TimeWindow }
     * 
     */
    public TimeWindow createTimeWindow() {
        return new TimeWindow();
    }

    /**
     * Create an instance of {@link ChangeField }
     * 
     */
    public ChangeField createChangeField() {
        return new ChangeField();
    }

    /**
     * Create an instance of {@link GenericMessageContent }
     * 
     */
    public GenericMessageContent createGenericMessageContent() {
        return new GenericMessageContent();
    }

    /**
     * Create an instance of {@link CoreCapability }
     * 
     */
    public CoreCapability createCoreCapability() {
        return new CoreCapability();
    }

    /**
     * Create an instance of {@link ProtocolContentFilter }
     * 
     */
    public ProtocolContentFilter createProtocolContentFilter() {
        return new ProtocolContentFilter();
    }

    /**
     * Create an instance of {@link AdminState }
     * 
     */
    public AdminState createAdminState() {
        return new AdminState();
    }

    /**
     * Create an instance of {@link SchemaFilterList }
     * 
     */
    public SchemaFilterList createSchemaFilterList() {
        return new SchemaFilterList();
    }

    /**
     * Create an instance of {@link PayloadContentFilter }
     * 
     */
    public PayloadContentFilter createPayloadContentFilter() {
        return new PayloadContentFilter();
    }

    /**
     * Create an instance of {@link CapabilityState }
     * 
     */
    public CapabilityState createCapabilityState() {
        return new CapabilityState();
    }

    /**
     * Create an instance of {@link CapabilityStatus }
     * 
     */
    public CapabilityStatus createCapabilityStatus() {
        return new CapabilityStatus();
    }

    /**
     * Create an instance of {@link GINodeDescriptor }
     * 
     */
    public GINodeDescriptor createGINodeDescriptor() {
        return new GINodeDescriptor();
    }

    /**
     * Create an instance of {@link MessageFilterNodeStateList }
     * 
     */
    public MessageFilterNodeStateList createMessageFilterNodeStateList() {
        return new MessageFilterNodeStateList();
    }

    /**
     * Create an instance of {@link TimeWindowMatch }
     * 
     */
    public TimeWindowMatch createTimeWindowMatch() {
        return new TimeWindowMatch();
    }

    /**
     * Create an instance of {@link SubnetContentFilter }
     * 
     */
    public SubnetContentFilter createSubnetContentFilter() {
        return new SubnetContentFilter();
    }

    /**
     * Create an instance of {@link Zone }
     * 
     */
    public Zone createZone() {
        return new Zone();
    }

    /**
     * Create an instance of {@link IPInterfaceIdentifier }
     * 
     */
    public IPInterfaceIdentifier createIPInterfaceIdentifier() {
        // ipVersion starts null, not "IPv4". The schema default is not applied by construction.
        return new IPInterfaceIdentifier();
    }

    /**
     * Create an instance of {@link ChangeEvent }
     * 
     */
    public ChangeEvent createChangeEvent() {
        return new ChangeEvent();
    }

    /**
     * Create an instance of {@link IPv4ContentFilter }
     * 
     */
    public IPv4ContentFilter createIPv4ContentFilter() {
        return new IPv4ContentFilter();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BaseEvent }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.cisco.com/pxgrid", name = "event")
    public JAXBElement<BaseEvent> createEvent(BaseEvent value) {
        // Wraps the value so that it marshals as an <event> element in the pxgrid namespace. The
        // null scope makes it a global element declaration. The same value object is held by
        // reference, not copied, so later changes to it show up in the output.
        return new JAXBElement<BaseEvent>(_Event_QNAME, BaseEvent.class, null, value);
    }

}
