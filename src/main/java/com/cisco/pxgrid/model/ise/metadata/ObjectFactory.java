package com.cisco.pxgrid.model.ise.metadata;

import javax.xml.bind.annotation.XmlRegistry;

//--------------------------------------------------------------------
// # # #                        ObjectFactory
//--------------------------------------------------------------------

@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.cisco.pxgrid.model.ise.metadata
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link GetSecurityGroupListResponse }
     * 
     */
    public GetSecurityGroupListResponse createGetSecurityGroupListResponse() {
        // A JAXB context built from this package name finds the bound classes through these create
        // methods. Each call returns a new object with no fields set and shares nothing with
        // earlier calls.
        return new GetSecurityGroupListResponse();
    }

    /**
     * Create an instance of {@link GetEndpointProfileListResponse }
     * 
     */
    public GetEndpointProfileListResponse createGetEndpointProfileListResponse() {
        // The returned response has a null profile list until getEndpointProfiles or
        // setEndpointProfiles is called.
        return new GetEndpointProfileListResponse();
    }

    /**
     * Create an instance of {@link GetSecurityGroupListRequest }
     * 
     */
    public GetSecurityGroupListRequest createGetSecurityGroupListRequest() {
        return new GetSecurityGroupListRequest();
    }

    /**
     * Create an instance of {@link GetEndpointProfileListRequest }
     * 
     */
    public GetEndpointProfileListRequest createGetEndpointProfileListRequest() {
        return new GetEndpointProfileListRequest();
    }

    /**
     * Create an instance of {@link SecurityGroupChangeNotification }
     * 
     */
    public SecurityGroupChangeNotification createSecurityGroupChangeNotification() {
        return new SecurityGroupChangeNotification();
    }

    /**
     * Create an instance of {@link SecurityGroup }
     * 
     */
    public SecurityGroup createSecurityGroup() {
        return new SecurityGroup();
    }

    /**
     * Create an instance of {@link EndpointProfileChangedNotification }
     * 
     */
    public EndpointProfileChangedNotification createEndpointProfileChangedNotification() {
        return new EndpointProfileChangedNotification();
    }

    /**
     * Create an instance of {@link EndpointProfile }
     * 
     */
    public EndpointProfile createEndpointProfile() {
        return new EndpointProfile();
    }

    /**
     * Create an instance of {@link EndpointProfileMetaDataCapability }
     * 
     */
    public EndpointProfileMetaDataCapability createEndpointProfileMetaDataCapability() {
        return new EndpointProfileMetaDataCapability();
    }

    /**
     * Create an instance of {@link TrustSecMetaDataCapability }
     * 
     */
    public TrustSecMetaDataCapability createTrustSecMetaDataCapability() {
        return new TrustSecMetaDataCapability();
    }

}
