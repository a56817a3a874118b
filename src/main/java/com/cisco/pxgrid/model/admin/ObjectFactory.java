package com.cisco.pxgrid.model.admin;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.cisco.pxgrid.model.admin package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.cisco.pxgrid.model.admin
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link GetGridNodeListResponse }
     * 
     */
    public GetGridNodeListResponse createGetGridNodeListResponse() {
        // Each factory method returns a new, separate instance, so callers can fill it in without
        // affecting other callers.
        return new GetGridNodeListResponse();
    }

    /**
     * Create an instance of {@link GetCapabilityListResponse }
     * 
     */
    public GetCapabilityListResponse createGetCapabilityListResponse() {
        return new GetCapabilityListResponse();
    }

    /**
     * Create an instance of {@link SetGridNodeStateListResponse }
     * 
     */
    public SetGridNodeStateListResponse createSetGridNodeStateListResponse() {
        return new SetGridNodeStateListResponse();
    }

    /**
     * Create an instance of {@link SetGridNodeStateListRequest }
     * 
     */
    public SetGridNodeStateListRequest createSetGridNodeStateListRequest() {
        // Requests and responses come in pairs by operation name, for example
        // SetGridNodeStateListRequest and SetGridNodeStateListResponse. Operation lists which
        // response each request returns.
        return new SetGridNodeStateListRequest();
    }

    /**
     * Create an instance of {@link GetCapabilityStatusListResponse }
     * 
     */
    public GetCapabilityStatusListResponse createGetCapabilityStatusListResponse() {
        return new GetCapabilityStatusListResponse();
    }

    /**
     * Create an instance of {@link SetGridNodeStateResponse }
     * 
     */
    public SetGridNodeStateResponse createSetGridNodeStateResponse() {
        return new SetGridNodeStateResponse();
    }

    /**
     * Create an instance of {@link GetGridNodeBySessionIDRequest }
     * 
     */
    public GetGridNodeBySessionIDRequest createGetGridNodeBySessionIDRequest() {
        return new GetGridNodeBySessionIDRequest();
    }

    /**
     * Create an instance of {@link GetGCApprovalModeRequest }
     * 
     */
    public GetGCApprovalModeRequest createGetGCApprovalModeRequest() {
        return new GetGCApprovalModeRequest();
    }

    /**
     * Create an instance of {@link SetGCApprovalModeResponse }
     * 
     */
    public SetGCApprovalModeResponse createSetGCApprovalModeResponse() {
        return new SetGCApprovalModeResponse();
    }

    /**
     * Create an instance of {@link GroupStatusChangeNotification }
     * 
     */
    public GroupStatusChangeNotification createGroupStatusChangeNotification() {
        // The notification types have no matching request; they are created from incoming
        // notifications, not in reply to a call.
        return new GroupStatusChangeNotification();
    }

    /**
     * Create an instance of {@link GetCapabilityByNameRequest }
     * 
     */
    public GetCapabilityByNameRequest createGetCapabilityByNameRequest() {
        return new GetCapabilityByNameRequest();
    }

    /**
     * Create an instance of {@link NodeConnectionStatusChangeNotification }
     * 
     */
    public NodeConnectionStatusChangeNotification createNodeConnectionStatusChangeNotification() {
        return new NodeConnectionStatusChangeNotification();
    }

    /**
     * Create an instance of {@link GetGroupListResponse }
     * 
     */
    public GetGroupListResponse createGetGroupListResponse() {
        return new GetGroupListResponse();
    }

    /**
     * Create an instance of {@link SetGCRESTRegistrationModeResponse }
     * 
     */
    public SetGCRESTRegistrationModeResponse createSetGCRESTRegistrationModeResponse() {
        return new SetGCRESTRegistrationModeResponse();
    }

    /**
     * Create an instance of {@link TopicStatusChangeNotification }
     * 
     */
    public TopicStatusChangeNotification createTopicStatusChangeNotification() {
        return new TopicStatusChangeNotification();
    }

    /**
     * Create an instance of {@link GetCapabilityStatusByNameResponse }
     * 
     */
    public GetCapabilityStatusByNameResponse createGetCapabilityStatusByNameResponse() {
        return new GetCapabilityStatusByNameResponse();
    }

    /**
     * Create an instance of {@link SetLicenseStateResponse }
     * 
     */
    public SetLicenseStateResponse createSetLicenseStateResponse() {
        return new SetLicenseStateResponse();
    }

    /**
     * Create an instance of {@link LicenseState }
     * 
     */
    public LicenseState createLicenseState() {
        // LicenseState, GridControllerAdminServiceCapability and Group are building blocks used by
        // the messages, not messages themselves.
        return new LicenseState();
    }

    /**
     * Create an instance of {@link CapabilityStatusChangeNotification }
     * 
     */
    public CapabilityStatusChangeNotification createCapabilityStatusChangeNotification() {
        return new CapabilityStatusChangeNotification();
    }

    /**
     * Create an instance of {@link GetGroupListRequest }
     * 
     */
    public GetGroupListRequest createGetGroupListRequest() {
        return new GetGroupListRequest();
    }

    /**
     * Create an instance of {@link GetAuthorizedByCertificateResponse }
     * 
     */
    public GetAuthorizedByCertificateResponse createGetAuthorizedByCertificateResponse() {
        return new GetAuthorizedByCertificateResponse();
    }

    /**
     * Create an instance of {@link GetCapabilityListRequest }
     * 
     */
    public GetCapabilityListRequest createGetCapabilityListRequest() {
        return new GetCapabilityListRequest();
    }

    /**
     * Create an instance of {@link SetTopicStatusResponse }
     * 
     */
    public SetTopicStatusResponse createSetTopicStatusResponse() {
        return new SetTopicStatusResponse();
    }

    /**
     * Create an instance of {@link GetGridNodeListRequest }
     * 
     */
    public GetGridNodeListRequest createGetGridNodeListRequest() {
        return new GetGridNodeListRequest();
    }

    /**
     * Create an instance of {@link GetCapabilityStatusListRequest }
     * 
     */
    public GetCapabilityStatusListRequest createGetCapabilityStatusListRequest() {
        return new GetCapabilityStatusListRequest();
    }

    /**
     * Create an instance of {@link SetGridNodeStateRequest }
     * 
     */
    public SetGridNodeStateRequest createSetGridNodeStateRequest() {
        return new SetGridNodeStateRequest();
    }

    /**
     * Create an instance of {@link SetLicenseStateRequest }
     * 
     */
    public SetLicenseStateRequest createSetLicenseStateRequest() {
        return new SetLicenseStateRequest();
    }

    /**
     * Create an instance of {@link SetTopicStatusRequest }
     * 
     */
    public SetTopicStatusRequest createSetTopicStatusRequest() {
        return new SetTopicStatusRequest();
    }

    /**
     * Create an instance of {@link GetAuthorizedByUserResponse }
     * 
     */
    public GetAuthorizedByUserResponse createGetAuthorizedByUserResponse() {
        return new GetAuthorizedByUserResponse();
    }

    /**
     * Create an instance of {@link GetCapabilityByNameResponse }
     * 
     */
    public GetCapabilityByNameResponse createGetCapabilityByNameResponse() {
        return new GetCapabilityByNameResponse();
    }

    /**
     * Create an instance of {@link GetGCApprovalModeResponse }
     * 
     */
    public GetGCApprovalModeResponse createGetGCApprovalModeResponse() {
        return new GetGCApprovalModeResponse();
    }

    /**
     * Create an instance of {@link GetCapabilityStatusByNameRequest }
     * 
     */
    public GetCapabilityStatusByNameRequest createGetCapabilityStatusByNameRequest() {
        return new GetCapabilityStatusByNameRequest();
    }

    /**
     * Create an instance of {@link SetCapabilityStateResponse }
     * 
     */
    public SetCapabilityStateResponse createSetCapabilityStateResponse() {
        return new SetCapabilityStateResponse();
    }

    /**
     * Create an instance of {@link GetAuthorizedByUserRequest }
     * 
     */
    public GetAuthorizedByUserRequest createGetAuthorizedByUserRequest() {
        return new GetAuthorizedByUserRequest();
    }

    /**
     * Create an instance of {@link SetGCRESTRegistrationModeRequest }
     * 
     */
    public SetGCRESTRegistrationModeRequest createSetGCRESTRegistrationModeRequest() {
        return new SetGCRESTRegistrationModeRequest();
    }

    /**
     * Create an instance of {@link GetGCRESTRegistrationModeResponse }
     * 
     */
    public GetGCRESTRegistrationModeResponse createGetGCRESTRegistrationModeResponse() {
        return new GetGCRESTRegistrationModeResponse();
    }

    /**
     * Create an instance of {@link SetCapabilityStateRequest }
     * 
     */
    public SetCapabilityStateRequest createSetCapabilityStateRequest() {
        return new SetCapabilityStateRequest();
    }

    /**
     * Create an instance of {@link SetGCApprovalModeRequest }
     * 
     */
    public SetGCApprovalModeRequest createSetGCApprovalModeRequest() {
        return new SetGCApprovalModeRequest();
    }

    /**
     * Create an instance of {@link GetGCRESTRegistrationModeRequest }
     * 
     */
    public GetGCRESTRegistrationModeRequest createGetGCRESTRegistrationModeRequest() {
        return new GetGCRESTRegistrationModeRequest();
    }

    /**
     * Create an instance of {@link GetGridNodeBySessionIDResponse }
     * 
     */
    public GetGridNodeBySessionIDResponse createGetGridNodeBySessionIDResponse() {
        return new GetGridNodeBySessionIDResponse();
    }

    /**
     * Create an instance of {@link GetAuthorizedByCertificateRequest }
     * 
     */
    public GetAuthorizedByCertificateRequest createGetAuthorizedByCertificateRequest() {
        return new GetAuthorizedByCertificateRequest();
    }

    /**
     * Create an instance of {@link GridControllerAdminServiceCapability }
     * 
     */
    public GridControllerAdminServiceCapability createGridControllerAdminServiceCapability() {
        return new GridControllerAdminServiceCapability();
    }

    /**
     * Create an instance of {@link Group }
     * 
     */
    public Group createGroup() {
        return new Group();
    }

}
