/*
 * JAXB uses this registry to create the message types of this package while unmarshalling. Each
 * method returns a new, empty instance, and callers set the fields afterwards. It keeps no state,
 * so one factory can serve any number of calls.
 */
package com.cisco.pxgrid.model.eps;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * The annotation lets a JAXB context built on this package find these factory methods.
 */
@XmlRegistry
public class ObjectFactory {
	
	public GetMitigationActionStatusResponse createGetMitigationActionStatusResponse() {
		return new GetMitigationActionStatusResponse();
	}
	
	public SendMitigationActionByIPRequest createSendMitigationActionByIPRequest() {
		return new SendMitigationActionByIPRequest();
	}
	
	/**
	 * The base request is instantiated directly here, so it cannot be abstract.
	 */
	public BaseMitigationActionRequest createBaseMitigationActionRequest() {
		return new BaseMitigationActionRequest();
	}
	
	public SendMitigationActionByMACRequest createSendMitigationActionByMACRequest() {
		return new SendMitigationActionByMACRequest();
	}
	
	public SendMitigationActionResponse createSendMitigationActionResponse() {
		return new SendMitigationActionResponse();
	}
	
	public GetMitigationActionStatusByGIDRequest createGetMitigationActionStatusByGIDRequest() {
		return new GetMitigationActionStatusByGIDRequest();
	}
	
	public GetMitigationActionStatusByMACRequest createGetMitigationActionStatusByMACRequest() {
		return new GetMitigationActionStatusByMACRequest();
	}
	
	public GetMitigationActionStatusByIPRequest createGetMitigationActionStatusByIPRequest() {
		return new GetMitigationActionStatusByIPRequest();
	}
	
	public SendMitigationActionByGIDRequest createSendMitigationActionByGIDRequest() {
		return new SendMitigationActionByGIDRequest();
	}
	
	/**
	 * The capability type is created the same way as the request and response messages.
	 */
	public EndpointProtectionServiceCapability createEndpointProtectionServiceCapability() {
		return new EndpointProtectionServiceCapability();
	}
	
}
