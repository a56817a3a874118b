/*
 * Gives JAXB one factory method per admin message or model type. Each method builds a new, empty
 * object with its no-argument constructor and returns it, with no fields set and no state kept
 * between calls. The @XmlRegistry mark lets a JAXB context built from this package find these
 * classes through the methods, so a type that should be bound this way needs its create method
 * listed here. Callers fill the returned object through its setters before marshalling.
 */
package com.cisco.pxgrid.model.admin;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * The registry holds no state, so one instance can serve any number of calls, and every call hands
 * back a distinct object rather than a shared one.
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Request and response types are listed separately and in no fixed order, so the request for
     * this response, createGetGridNodeListRequest, sits further down; when adding an operation,
     * add both halves.
     */
    public GetGridNodeListResponse createGetGridNodeListResponse() {
        return new GetGridNodeListResponse();
    }

    public GetCapabilityListResponse createGetCapabilityListResponse() {
        return new GetCapabilityListResponse();
    }


    public SetGridNodeStateListResponse createSetGridNodeStateListResponse() {
        return new SetGridNodeStateListResponse();
    }

    /**
     * The returned request starts with a null grid node state list. It becomes an empty list only
     * when getGridNodeStates is first called, and items are then added to that list directly.
     */
    public SetGridNodeStateListRequest createSetGridNodeStateListRequest() {
        return new SetGridNodeStateListRequest();
    }

    /**
     * Like the list request above, this response keeps its status list null until
     * getCapabilityStatuses is called, so a freshly created response and one whose getter has been
     * called compare unequal.
     */
    public GetCapabilityStatusListResponse createGetCapabilityStatusListResponse() {
        return new GetCapabilityStatusListResponse();
    }

    public SetGridNodeStateResponse createSetGridNodeStateResponse() {
        return new SetGridNodeStateResponse();
    }

    public GetGridNodeBySessionIDRequest createGetGridNodeBySessionIDRequest() {
        return new GetGridNodeBySessionIDRequest();
    }

    public GetGCApprovalModeRequest createGetGCApprovalModeRequest() {
        return new GetGCApprovalModeRequest();
    }

    public SetGCApprovalModeResponse createSetGCApprovalModeResponse() {
        return new SetGCApprovalModeResponse();
    }

    /**
     * Notifications such as this one have no request partner. They are single messages, alongside
     * the topic, node-connection and capability status notifications created below.
     */
    public GroupStatusChangeNotification createGroupStatusChangeNotification() {
        return new GroupStatusChangeNotification();
    }

    public GetCapabilityByNameRequest createGetCapabilityByNameRequest() {
        return new GetCapabilityByNameRequest();
    }

    public NodeConnectionStatusChangeNotification createNodeConnectionStatusChangeNotification() {
        return new NodeConnectionStatusChangeNotification();
    }

    public GetGroupListResponse createGetGroupListResponse() {
        return new GetGroupListResponse();
    }

    public TopicStatusChangeNotification createTopicStatusChangeNotification() {
        return new TopicStatusChangeNotification();
    }

    public GetCapabilityStatusByNameResponse createGetCapabilityStatusByNameResponse() {
        return new GetCapabilityStatusByNameResponse();
    }

    public SetLicenseStateResponse createSetLicenseStateResponse() {
        return new SetLicenseStateResponse();
    }

    public LicenseState createLicenseState() {
        return new LicenseState();
    }

    public CapabilityStatusChangeNotification createCapabilityStatusChangeNotification() {
        return new CapabilityStatusChangeNotification();
    }

    public GetGroupListRequest createGetGroupListRequest() {
        return new GetGroupListRequest();
    }

    public GetAuthorizedByCertificateResponse createGetAuthorizedByCertificateResponse() {
        return new GetAuthorizedByCertificateResponse();
    }

    public GetCapabilityListRequest createGetCapabilityListRequest() {
        return new GetCapabilityListRequest();
    }

    public SetTopicStatusResponse createSetTopicStatusResponse() {
        return new SetTopicStatusResponse();
    }

    public GetGridNodeListRequest createGetGridNodeListRequest() {
        return new GetGridNodeListRequest();
    }

    public GetCapabilityStatusListRequest createGetCapabilityStatusListRequest() {
        return new GetCapabilityStatusListRequest();
    }

    public SetGridNodeStateRequest createSetGridNodeStateRequest() {
        return new SetGridNodeStateRequest();
    }

    public SetLicenseStateRequest createSetLicenseStateRequest() {
        return new SetLicenseStateRequest();
    }

    public SetTopicStatusRequest createSetTopicStatusRequest() {
        return new SetTopicStatusRequest();
    }

    public GetAuthorizedByUserResponse createGetAuthorizedByUserResponse() {
        return new GetAuthorizedByUserResponse();
    }

    public GetCapabilityByNameResponse createGetCapabilityByNameResponse() {
        return new GetCapabilityByNameResponse();
    }

    public GetGCApprovalModeResponse createGetGCApprovalModeResponse() {
        return new GetGCApprovalModeResponse();
    }

    public GetCapabilityStatusByNameRequest createGetCapabilityStatusByNameRequest() {
        return new GetCapabilityStatusByNameRequest();
    }

    public SetCapabilityStateResponse createSetCapabilityStateResponse() {
        return new SetCapabilityStateResponse();
    }

    public GetAuthorizedByUserRequest createGetAuthorizedByUserRequest() {
        return new GetAuthorizedByUserRequest();
    }

    public SetCapabilityStateRequest createSetCapabilityStateRequest() {
        return new SetCapabilityStateRequest();
    }

    public SetGCApprovalModeRequest createSetGCApprovalModeRequest() {
        return new SetGCApprovalModeRequest();
    }

    public GetGridNodeBySessionIDResponse createGetGridNodeBySessionIDResponse() {
        return new GetGridNodeBySessionIDResponse();
    }

    public GetAuthorizedByCertificateRequest createGetAuthorizedByCertificateRequest() {
        return new GetAuthorizedByCertificateRequest();
    }

    /**
     * Group is a plain complex type with no root-element annotation, so a Group object is
     * marshalled only inside another element, not as a document of its own.
     */
    public Group createGroup() {
        return new Group();
    }

    public GridControllerAdminServiceCapability createGridControllerAdminServiceCapability() {
        return new GridControllerAdminServiceCapability();
    }

}
