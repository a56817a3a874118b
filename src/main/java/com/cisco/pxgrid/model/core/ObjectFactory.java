/*
 * Registry that JAXB reads when a context is built for this package. Each create method returns a
 * new, default-constructed instance of one bound type. The single element declaration maps the
 * event element name to BaseEvent. No method keeps state or reuses an instance, so every call
 * yields an independent object whose fields are still unset. Callers fill these objects through
 * their setters and list getters before marshalling.
 */
package com.cisco.pxgrid.model.core;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.cisco.pxgrid.model.core package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of
 * the Java representation for XML content. The Java representation of XML
 * content can consist of schema derived interfaces and classes representing
 * the binding of schema type definitions, element declarations and model
 * groups. Factory methods for each of these are provided in this class.
 */

@XmlRegistry
public class ObjectFactory {

    /**
     * Shared by every createEvent call. Its namespace and local name must match the element
     * declaration on createEvent, or the wrapper would name a different element than the one
     * registered.
     */
    private final static QName _Event_QNAME = new QName("http://www.cisco.com/pxgrid", "event");

    /**
     * JAXB instantiates the registry through this public no-argument constructor, so it has to
     * remain.
     */
    public ObjectFactory() {
    }

    public ServiceType createServiceType() {
        return new ServiceType();
    }

    public GenericMessageContent createGenericMessageContent() {
        return new GenericMessageContent();
    }

    /**
     * Each call returns a fresh response. Objects from separate calls never share fields, so
     * filling one leaves another untouched.
     */
    public SubscribeResponse createSubscribeResponse() {
        return new SubscribeResponse();
    }

    /**
     * Produces the object that ConnectRequest expects in its credentials field, with no values set
     * yet.
     */
    public Credentials createCredentials() {
        return new Credentials();
    }

    /**
     * Its three lists start null and are created by their getters, so the new node can be filled
     * at once by adding to them.
     */
    public GINodeInfo createGINodeInfo() {
        return new GINodeInfo();
    }

    public CapabilityLicensePermission createCapabilityLicensePermission() {
        return new CapabilityLicensePermission();
    }

    public License createLicense() {
        return new License();
    }

    public CapabilityLicense createCapabilityLicense() {
        return new CapabilityLicense();
    }

    public GetCapabilityListResponse createGetCapabilityListResponse() {
        return new GetCapabilityListResponse();
    }

    /**
     * Fills the optional error element of any BaseMsg. A message whose error stays null writes no
     * error element.
     */
    public BaseError createBaseError() {
        return new BaseError();
    }

    public SchemaFilterDefinition createSchemaFilterDefinition() {
        return new SchemaFilterDefinition();
    }

    public ObjectSchemaFilterElement createObjectSchemaFilterElement() {
        return new ObjectSchemaFilterElement();
    }

    public GetAllPublishersRequest createGetAllPublishersRequest() {
        return new GetAllPublishersRequest();
    }

    public GetRegisteredCapabilitiesRequest createGetRegisteredCapabilitiesRequest() {
        return new GetRegisteredCapabilitiesRequest();
    }

    public GetAllPublishersResponse createGetAllPublishersResponse() {
        return new GetAllPublishersResponse();
    }

    public CapabilityPublisherInfo createCapabilityPublisherInfo() {
        return new CapabilityPublisherInfo();
    }

    public UnPublishRequest createUnPublishRequest() {
        return new UnPublishRequest();
    }

    public CapabilityReference createCapabilityReference() {
        return new CapabilityReference();
    }

    /**
     * One of the BaseMsg subclasses. Its header fields start null, and its extra-attribute list is
     * created on the first read.
     */
    public GenericMessage createGenericMessage() {
        return new GenericMessage();
    }

    public GetCapabilityStatusRequest createGetCapabilityStatusRequest() {
        return new GetCapabilityStatusRequest();
    }

    public ConnectResponse createConnectResponse() {
        return new ConnectResponse();
    }

    public InitPublishRequest createInitPublishRequest() {
        return new InitPublishRequest();
    }

    public LookupServiceRequest createLookupServiceRequest() {
        return new LookupServiceRequest();
    }

    public SchemaFilterObjectByExampleDefinition createSchemaFilterObjectByExampleDefinition() {
        return new SchemaFilterObjectByExampleDefinition();
    }

    public GetObjectClassCountRequest createGetObjectClassCountRequest() {
        return new GetObjectClassCountRequest();
    }

    public RegisteredCapabilityUpdateNotification createRegisteredCapabilityUpdateNotification() {
        return new RegisteredCapabilityUpdateNotification();
    }

    public RegisteredCapability createRegisteredCapability() {
        return new RegisteredCapability();
    }

    public UnPublishResponse createUnPublishResponse() {
        return new UnPublishResponse();
    }

    public UpdateCapabilityRequest createUpdateCapabilityRequest() {
        return new UpdateCapabilityRequest();
    }

    public LookupServiceResponse createLookupServiceResponse() {
        return new LookupServiceResponse();
    }

    public GetCapabilityStatusResponse createGetCapabilityStatusResponse() {
        return new GetCapabilityStatusResponse();
    }

    public RegisteredAndPendingStatus createRegisteredAndPendingStatus() {
        return new RegisteredAndPendingStatus();
    }

    public GetAccessSecretRequest createGetAccessSecretRequest() {
        return new GetAccessSecretRequest();
    }

    public CapabilityRegistration createCapabilityRegistration() {
        return new CapabilityRegistration();
    }

    /**
     * Plain instance of the event type. To marshal it under the event element name, pass it
     * through createEvent.
     */
    public BaseEvent createBaseEvent() {
        return new BaseEvent();
    }

    public SubtopicUpdateNotification createSubtopicUpdateNotification() {
        return new SubtopicUpdateNotification();
    }

    public Subtopic createSubtopic() {
        return new Subtopic();
    }

    public UpdateCapabilityResponse createUpdateCapabilityResponse() {
        return new UpdateCapabilityResponse();
    }

    public RegisterServiceRequest createRegisterServiceRequest() {
        return new RegisterServiceRequest();
    }

    public GetCapabilityListRequest createGetCapabilityListRequest() {
        return new GetCapabilityListRequest();
    }

    public GetRegisteredCapabilitiesResponse createGetRegisteredCapabilitiesResponse() {
        return new GetRegisteredCapabilitiesResponse();
    }

    public UnSubscribeRequest createUnSubscribeRequest() {
        return new UnSubscribeRequest();
    }

    public ConnectionUpdateNotification createConnectionUpdateNotification() {
        return new ConnectionUpdateNotification();
    }

    public EventNotification createEventNotification() {
        return new EventNotification();
    }

    public SubscribeRequest createSubscribeRequest() {
        return new SubscribeRequest();
    }

    public BaseContentFilter createBaseContentFilter() {
        return new BaseContentFilter();
    }

    /**
     * Returns a connect message with node info, credentials and version unset. Both required
     * fields have to be set by the caller, since nothing here fills them.
     */
    public ConnectRequest createConnectRequest() {
        return new ConnectRequest();
    }

    public GetObjectClassCountResponse createGetObjectClassCountResponse() {
        return new GetObjectClassCountResponse();
    }

    public PublishResponse createPublishResponse() {
        return new PublishResponse();
    }

    public Filter createFilter() {
        return new Filter();
    }

    public GetAccessSecretResponse createGetAccessSecretResponse() {
        return new GetAccessSecretResponse();
    }

    public UpdateSubscribeRequest createUpdateSubscribeRequest() {
        return new UpdateSubscribeRequest();
    }

    public GetObjectClassResponse createGetObjectClassResponse() {
        return new GetObjectClassResponse();
    }

    public ProposeCapabilityRequest createProposeCapabilityRequest() {
        return new ProposeCapabilityRequest();
    }

    public GetObjectClassRequest createGetObjectClassRequest() {
        return new GetObjectClassRequest();
    }

    public RegisterServiceResponse createRegisterServiceResponse() {
        return new RegisterServiceResponse();
    }

    /**
     * Returns an authorization request whose own three fields are all null, including the two the
     * schema marks as required.
     */
    public GetAuthorizationRequest createGetAuthorizationRequest() {
        return new GetAuthorizationRequest();
    }

    /**
     * SubscriptionError is a static nested class of SubscribeResponse, which is why this method
     * name joins both class names.
     */
    public SubscribeResponse.SubscriptionError createSubscribeResponseSubscriptionError() {
        return new SubscribeResponse.SubscriptionError();
    }

    public UpdatePublishRequest createUpdatePublishRequest() {
        return new UpdatePublishRequest();
    }

    public GetAuthorizationResponse createGetAuthorizationResponse() {
        return new GetAuthorizationResponse();
    }

    public PublisherUpdateNotification createPublisherUpdateNotification() {
        return new PublisherUpdateNotification();
    }

    public ProposeCapabilityResponse createProposeCapabilityResponse() {
        return new ProposeCapabilityResponse();
    }

    public GINodeState createGINodeState() {
        return new GINodeState();
    }

    public CapabilityPolicy createCapabilityPolicy() {
        return new CapabilityPolicy();
    }

    public GenericCapability createGenericCapability() {
        return new GenericCapability();
    }

    public UserIdentity createUserIdentity() {
        return new UserIdentity();
    }

    /**
     * Items for the extra-attribute list of BaseMsg. Add them to the list returned by
     * getExtraAttributes, which creates that list on demand.
     */
    public GenericAttribute createGenericAttribute() {
        return new GenericAttribute();
    }

    public ChangeElement createChangeElement() {
        return new ChangeElement();
    }

    public CapabilityPolicyDefinition createCapabilityPolicyDefinition() {
        return new CapabilityPolicyDefinition();
    }

    public Subnet createSubnet() {
        return new Subnet();
    }

    public MessageFilter createMessageFilter() {
        return new MessageFilter();
    }

    public BaseMsgReference createBaseMsgReference() {
        return new BaseMsgReference();
    }

    public BaseEventsCapability createBaseEventsCapability() {
        return new BaseEventsCapability();
    }

    public ChangeReln createChangeReln() {
        return new ChangeReln();
    }

    public RegisteredCapabilityStatus createRegisteredCapabilityStatus() {
        return new RegisteredCapabilityStatus();
    }

    public TimeWindow createTimeWindow() {
        return new TimeWindow();
    }

    public ChangeField createChangeField() {
        return new ChangeField();
    }

    public CoreCapability createCoreCapability() {
        return new CoreCapability();
    }

    public ProtocolContentFilter createProtocolContentFilter() {
        return new ProtocolContentFilter();
    }

    public AdminState createAdminState() {
        return new AdminState();
    }

    public SchemaFilterList createSchemaFilterList() {
        return new SchemaFilterList();
    }

    public PayloadContentFilter createPayloadContentFilter() {
        return new PayloadContentFilter();
    }

    public CapabilityState createCapabilityState() {
        return new CapabilityState();
    }

    public CapabilityStatus createCapabilityStatus() {
        return new CapabilityStatus();
    }

    public GINodeDescriptor createGINodeDescriptor() {
        return new GINodeDescriptor();
    }

    public MessageFilterNodeStateList createMessageFilterNodeStateList() {
        return new MessageFilterNodeStateList();
    }

    public TimeWindowMatch createTimeWindowMatch() {
        return new TimeWindowMatch();
    }

    public SubnetContentFilter createSubnetContentFilter() {
        return new SubnetContentFilter();
    }

    public Zone createZone() {
        return new Zone();
    }

    /**
     * Items for a node's management IP interfaces. Add them through getMgmtIPInterfaces on
     * GINodeInfo, since that list has no setter.
     */
    public IPInterfaceIdentifier createIPInterfaceIdentifier() {
        return new IPInterfaceIdentifier();
    }

    public ChangeEvent createChangeEvent() {
        return new ChangeEvent();
    }

    public IPv4ContentFilter createIPv4ContentFilter() {
        return new IPv4ContentFilter();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BaseEvent }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.cisco.com/pxgrid", name = "event")
    public JAXBElement<BaseEvent> createEvent(BaseEvent value) {
        // The null scope makes this a global element. The declared type is BaseEvent, so a
        // subclass instance is still written under the event element, with its actual type marked
        // by an xsi:type attribute.
        return new JAXBElement<>(_Event_QNAME, BaseEvent.class, null, value);
    }

}
