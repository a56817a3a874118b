package com.cisco.pxgrid.model.identity;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * com.cisco.pxgrid.model.identity package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: com.cisco.pxgrid.model.identity
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link SXPBindingNotification }
     * 
     */
    public SXPBindingNotification createSXPBindingNotification() {
        // JAXB reads the create methods of this @XmlRegistry class to find the types in the
        // package. A new bound type needs its own method here, or a context built from the package
        // name will not know it.
        return new SXPBindingNotification();
    }

    /**
     * Create an instance of {@link GetSessionListByTimeResponse }
     * 
     */
    public GetSessionListByTimeResponse createGetSessionListByTimeResponse() {
        // Each method returns a new, empty object on every call. Nothing is cached, so two callers
        // never share an instance.
        return new GetSessionListByTimeResponse();
    }

    /**
     * Create an instance of {@link SessionNotification }
     * 
     */
    public SessionNotification createSessionNotification() {
        return new SessionNotification();
    }

    /**
     * Create an instance of {@link SXPGetAllLocalAndLearnedBindingsResponse }
     * 
     */
    public SXPGetAllLocalAndLearnedBindingsResponse createSXPGetAllLocalAndLearnedBindingsResponse() {
        return new SXPGetAllLocalAndLearnedBindingsResponse();
    }

    /**
     * Create an instance of {@link GetSessionDirectoryHostnamesResponse }
     * 
     */
    public GetSessionDirectoryHostnamesResponse createGetSessionDirectoryHostnamesResponse() {
        return new GetSessionDirectoryHostnamesResponse();
    }

    /**
     * Create an instance of {@link IdentityGroupNotification }
     * 
     */
    public IdentityGroupNotification createIdentityGroupNotification() {
        return new IdentityGroupNotification();
    }

    /**
     * Create an instance of {@link GetIdentityGroupListResponse }
     * 
     */
    public GetIdentityGroupListResponse createGetIdentityGroupListResponse() {
        return new GetIdentityGroupListResponse();
    }

    /**
     * Create an instance of {@link GetSessionByGIDResponse }
     * 
     */
    public GetSessionByGIDResponse createGetSessionByGIDResponse() {
        return new GetSessionByGIDResponse();
    }

    /**
     * Create an instance of {@link GetSessionDirectoryHostnamesRequest }
     * 
     */
    public GetSessionDirectoryHostnamesRequest createGetSessionDirectoryHostnamesRequest() {
        return new GetSessionDirectoryHostnamesRequest();
    }

    /**
     * Create an instance of {@link GetSessionListByTimeRequest }
     * 
     */
    public GetSessionListByTimeRequest createGetSessionListByTimeRequest() {
        return new GetSessionListByTimeRequest();
    }

    /**
     * Create an instance of {@link GetActiveSessionByIPAddressRequest }
     * 
     */
    public GetActiveSessionByIPAddressRequest createGetActiveSessionByIPAddressRequest() {
        return new GetActiveSessionByIPAddressRequest();
    }

    /**
     * Create an instance of {@link GetIdentityGroupListRequest }
     * 
     */
    public GetIdentityGroupListRequest createGetIdentityGroupListRequest() {
        return new GetIdentityGroupListRequest();
    }

    /**
     * Create an instance of {@link GetIdentityGroupResponse }
     * 
     */
    public GetIdentityGroupResponse createGetIdentityGroupResponse() {
        return new GetIdentityGroupResponse();
    }

    /**
     * Create an instance of {@link GetSessionByGIDRequest }
     * 
     */
    public GetSessionByGIDRequest createGetSessionByGIDRequest() {
        return new GetSessionByGIDRequest();
    }

    /**
     * Create an instance of {@link GetIdentityGroupRequest }
     * 
     */
    public GetIdentityGroupRequest createGetIdentityGroupRequest() {
        return new GetIdentityGroupRequest();
    }

    /**
     * Create an instance of {@link SXPGetAllLocalAndLearnedBindingsRequest }
     * 
     */
    public SXPGetAllLocalAndLearnedBindingsRequest createSXPGetAllLocalAndLearnedBindingsRequest() {
        return new SXPGetAllLocalAndLearnedBindingsRequest();
    }

    /**
     * Create an instance of {@link GetActiveSessionByIPAddressResponse }
     * 
     */
    public GetActiveSessionByIPAddressResponse createGetActiveSessionByIPAddressResponse() {
        return new GetActiveSessionByIPAddressResponse();
    }

    /**
     * Create an instance of {@link SXPBinding }
     * 
     */
    public SXPBinding createSXPBinding() {
        // The returned binding has ipPrefix, source and peerSequence null and tag 0. The schema
        // requires the three strings, so set them before marshalling.
        return new SXPBinding();
    }

    /**
     * Create an instance of {@link SXPBindingEvent }
     * 
     */
    public SXPBindingEvent createSXPBindingEvent() {
        return new SXPBindingEvent();
    }

    /**
     * Create an instance of {@link SessionDirectoryCapability }
     * 
     */
    public SessionDirectoryCapability createSessionDirectoryCapability() {
        return new SessionDirectoryCapability();
    }

    /**
     * Create an instance of {@link IdentityGroupCapability }
     * 
     */
    public IdentityGroupCapability createIdentityGroupCapability() {
        return new IdentityGroupCapability();
    }

}
