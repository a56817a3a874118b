package com.cisco.pxgrid.model.identity;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.cisco.pxgrid.model.identity package. 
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
     * Create an instance of {@link SXPBindingNotification }
     * 
     */
    public SXPBindingNotification createSXPBindingNotification() {
        // Each method builds a new instance through its no-argument constructor. The factory holds
        // no state, so one factory may be shared and no two calls return the same object.
        return new SXPBindingNotification();
    }

    /**
     * Create an instance of {@link GetSessionsByMdmAttributesResponse }
     * 
     */
    public GetSessionsByMdmAttributesResponse createGetSessionsByMdmAttributesResponse() {
        return new GetSessionsByMdmAttributesResponse();
    }

    /**
     * Create an instance of {@link SessionNotification }
     * 
     */
    public SessionNotification createSessionNotification() {
        return new SessionNotification();
    }

    /**
     * Create an instance of {@link GetSessionsByComplianceStatusResponse }
     * 
     */
    public GetSessionsByComplianceStatusResponse createGetSessionsByComplianceStatusResponse() {
        return new GetSessionsByComplianceStatusResponse();
    }

    /**
     * Create an instance of {@link GetSessionsByRegistrationStatusResponse }
     * 
     */
    public GetSessionsByRegistrationStatusResponse createGetSessionsByRegistrationStatusResponse() {
        return new GetSessionsByRegistrationStatusResponse();
    }

    /**
     * Create an instance of {@link MDMEndpointNotification }
     * 
     */
    public MDMEndpointNotification createMDMEndpointNotification() {
        // The returned notification has a null endpoint list. getMdmEndpoints() creates it on the
        // first call, so fill the list through that getter.
        return new MDMEndpointNotification();
    }

    /**
     * Create an instance of {@link GetMDMEndpointListResponsebyOS }
     * 
     */
    public GetMDMEndpointListResponsebyOS createGetMDMEndpointListResponsebyOS() {
        return new GetMDMEndpointListResponsebyOS();
    }

    /**
     * Create an instance of {@link GetSessionsByUserGroupResponse }
     * 
     */
    public GetSessionsByUserGroupResponse createGetSessionsByUserGroupResponse() {
        return new GetSessionsByUserGroupResponse();
    }

    /**
     * Create an instance of {@link IdentityGroupNotification }
     * 
     */
    public IdentityGroupNotification createIdentityGroupNotification() {
        return new IdentityGroupNotification();
    }

    /**
     * Create an instance of {@link GetNonCompliantMDMEndpointListResponse }
     * 
     */
    public GetNonCompliantMDMEndpointListResponse createGetNonCompliantMDMEndpointListResponse() {
        return new GetNonCompliantMDMEndpointListResponse();
    }

    /**
     * Create an instance of {@link GetIdentityGroupListResponse }
     * 
     */
    public GetIdentityGroupListResponse createGetIdentityGroupListResponse() {
        return new GetIdentityGroupListResponse();
    }

    /**
     * Create an instance of {@link GetSessionListByTimeResponse }
     * 
     */
    public GetSessionListByTimeResponse createGetSessionListByTimeResponse() {
        return new GetSessionListByTimeResponse();
    }

    /**
     * Create an instance of {@link GetMDMEndpointListResponseFilterMultipleAttrs }
     * 
     */
    public GetMDMEndpointListResponseFilterMultipleAttrs createGetMDMEndpointListResponseFilterMultipleAttrs() {
        // This response's list is reached through getMdmEndpointList(), not getMdmEndpoints() as
        // on the other endpoint responses.
        return new GetMDMEndpointListResponseFilterMultipleAttrs();
    }

    /**
     * Create an instance of {@link GetRegisteredMDMEndpointListResponse }
     * 
     */
    public GetRegisteredMDMEndpointListResponse createGetRegisteredMDMEndpointListResponse() {
        return new GetRegisteredMDMEndpointListResponse();
    }

    /**
     * Create an instance of {@link SXPGetAllLocalAndLearnedBindingsResponse }
     * 
     */
    public SXPGetAllLocalAndLearnedBindingsResponse createSXPGetAllLocalAndLearnedBindingsResponse() {
        return new SXPGetAllLocalAndLearnedBindingsResponse();
    }

    /**
     * A JAXBContext built from this package name finds its classes through this registry. A new
     * model class in the package therefore needs a create method here as well.
     */
    public GetSessionDirectoryHostnamesResponse createGetSessionDirectoryHostnamesResponse() {
        return new GetSessionDirectoryHostnamesResponse();
    }

    public GetSessionsByMobileOSTypeResponse createGetSessionsByMobileOSTypeResponse() {
        return new GetSessionsByMobileOSTypeResponse();
    }

    /**
     * As with the other endpoint responses, the new object's list field stays null until its
     * getter is first called.
     */
    public GetAllMDMEndpointListResponse createGetAllMDMEndpointListResponse() {
        return new GetAllMDMEndpointListResponse();
    }

    public GetCompliantMDMEndpointListResponse createGetCompliantMDMEndpointListResponse() {
        return new GetCompliantMDMEndpointListResponse();
    }

    public GetSessionsByRegistrationStatusRequest createGetSessionsByRegistrationStatusRequest() {
        return new GetSessionsByRegistrationStatusRequest();
    }

    public GetIdentityGroupListRequest createGetIdentityGroupListRequest() {
        return new GetIdentityGroupListRequest();
    }

    public GetIdentityGroupResponse createGetIdentityGroupResponse() {
        return new GetIdentityGroupResponse();
    }

    public GetCompliantMDMEndpointListRequest createGetCompliantMDMEndpointListRequest() {
        return new GetCompliantMDMEndpointListRequest();
    }

    public GetRegisteredMDMEndpointListRequest createGetRegisteredMDMEndpointListRequest() {
        return new GetRegisteredMDMEndpointListRequest();
    }

    public GetMDMEndpointListRequestFilterMultipleAttrs createGetMDMEndpointListRequestFilterMultipleAttrs() {
        return new GetMDMEndpointListRequestFilterMultipleAttrs();
    }

    public GetSessionByGIDRequest createGetSessionByGIDRequest() {
        return new GetSessionByGIDRequest();
    }

    public GetSessionsByComplianceStatusRequest createGetSessionsByComplianceStatusRequest() {
        return new GetSessionsByComplianceStatusRequest();
    }

    public SXPGetAllLocalAndLearnedBindingsRequest createSXPGetAllLocalAndLearnedBindingsRequest() {
        return new SXPGetAllLocalAndLearnedBindingsRequest();
    }

    public GetSessionsByMobileOSTypeRequest createGetSessionsByMobileOSTypeRequest() {
        return new GetSessionsByMobileOSTypeRequest();
    }

    public GetAllMDMEndpointListRequest createGetAllMDMEndpointListRequest() {
        return new GetAllMDMEndpointListRequest();
    }

    public GetSessionsByMdmAttributesRequest createGetSessionsByMdmAttributesRequest() {
        return new GetSessionsByMdmAttributesRequest();
    }

    public GetSessionByGIDResponse createGetSessionByGIDResponse() {
        return new GetSessionByGIDResponse();
    }

    public GetMDMEndpointRequestByMacAddress createGetMDMEndpointRequestByMacAddress() {
        return new GetMDMEndpointRequestByMacAddress();
    }

    public GetSessionDirectoryHostnamesRequest createGetSessionDirectoryHostnamesRequest() {
        return new GetSessionDirectoryHostnamesRequest();
    }

    public GetSessionListByTimeRequest createGetSessionListByTimeRequest() {
        return new GetSessionListByTimeRequest();
    }

    public GetMDMEndpointResponseByMacAddress createGetMDMEndpointResponseByMacAddress() {
        return new GetMDMEndpointResponseByMacAddress();
    }

    public GetActiveSessionByIPAddressRequest createGetActiveSessionByIPAddressRequest() {
        return new GetActiveSessionByIPAddressRequest();
    }

    public GetMDMEndpointListRequestbyOS createGetMDMEndpointListRequestbyOS() {
        return new GetMDMEndpointListRequestbyOS();
    }

    public GetIdentityGroupRequest createGetIdentityGroupRequest() {
        return new GetIdentityGroupRequest();
    }

    public GetSessionsByUserGroupRequest createGetSessionsByUserGroupRequest() {
        return new GetSessionsByUserGroupRequest();
    }

    public GetNonCompliantMDMEndpointListRequest createGetNonCompliantMDMEndpointListRequest() {
        return new GetNonCompliantMDMEndpointListRequest();
    }

    public GetActiveSessionByIPAddressResponse createGetActiveSessionByIPAddressResponse() {
        return new GetActiveSessionByIPAddressResponse();
    }

    /**
     * Registration is not limited to top-level messages; the binding, event and capability types
     * below are listed here too.
     */
    public SXPBinding createSXPBinding() {
        return new SXPBinding();
    }

    public SXPBindingEvent createSXPBindingEvent() {
        return new SXPBindingEvent();
    }

    public IdentityGroupCapability createIdentityGroupCapability() {
        return new IdentityGroupCapability();
    }

    public SessionDirectoryCapability createSessionDirectoryCapability() {
        return new SessionDirectoryCapability();
    }

}
