package com.cisco.pxgrid.anc.impl;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.GridConnection;
import com.cisco.pxgrid.anc.ANCQuery;
import com.cisco.pxgrid.anc.ApplyEndpointPolicyNotifHandler;
import com.cisco.pxgrid.anc.ClearEndpointPolicyNotifHandler;
import com.cisco.pxgrid.anc.CreatePolicyNotifHandler;
import com.cisco.pxgrid.anc.DeletePolicyNotifHandler;
import com.cisco.pxgrid.anc.UpdatePolicyNotifHandler;
import com.cisco.pxgrid.model.anc.ANCFailure;
import com.cisco.pxgrid.model.anc.ANCPolicy;
import com.cisco.pxgrid.model.anc.ANCResponse;
import com.cisco.pxgrid.model.anc.ANCResult;
import com.cisco.pxgrid.model.anc.ANCStatus;
import com.cisco.pxgrid.model.anc.AdaptiveNetworkControlCapability;
import com.cisco.pxgrid.model.anc.ApplyEndpointPolicyByIPRequest;
import com.cisco.pxgrid.model.anc.ApplyEndpointPolicyByMACRequest;
import com.cisco.pxgrid.model.anc.ClearEndpointPolicyByIPRequest;
import com.cisco.pxgrid.model.anc.ClearEndpointPolicyByMACRequest;
import com.cisco.pxgrid.model.anc.CreatePolicyRequest;
import com.cisco.pxgrid.model.anc.DeletePolicyRequest;
import com.cisco.pxgrid.model.anc.GetAllEndpointsRequest;
import com.cisco.pxgrid.model.anc.GetAllPoliciesRequest;
import com.cisco.pxgrid.model.anc.GetEndpointByIPRequest;
import com.cisco.pxgrid.model.anc.GetEndpointByMACRequest;
import com.cisco.pxgrid.model.anc.GetEndpointByPolicyRequest;
import com.cisco.pxgrid.model.anc.GetPolicyByNameRequest;
import com.cisco.pxgrid.model.anc.UpdatePolicyRequest;
import com.cisco.pxgrid.model.core.IPInterfaceIdentifier;

import javax.xml.bind.JAXBException;

/**
 * Query and notification APIs related to ANC (Adaptive Network Control).
 *
 */
public class ANCQueryImpl implements ANCQuery {
	private GridConnection grid;
	private AdaptiveNetworkControlCapability cap;
	/**
	 * Constructor
	 * @param grid Grid connection used by this ANCService
	 * @throws GCLException Thrown to indicate an error with the grid connection
	 * @throws JAXBException Thrown to indicate an error during XML marshalling/unmarshalling
	 */
	public ANCQueryImpl(GridConnection grid) throws GCLException, JAXBException {
		// The same cap object is later passed to every query and notification registration, so it
		// must be set up before any of them run.
		this.grid = grid;
		this.cap = new AdaptiveNetworkControlCapability();
		// The version is set before subscribing, so the subscription carries it.
		this.cap.setVersion("1.0");
		grid.subscribeCapability(this.cap);
	}

	/**
	 * Rule: the name must be 1 to 64 characters after trimming, so "  a  " passes as 1 character
	 * while the untrimmed string is what gets sent. On failure the method sets INVALID_POLICY and
	 * a description, and returns false; the caller's status is left as it was.
	 */
	boolean validatePolicyName(String policyName, ANCResult ancResult){
		if (policyName==null ||
				policyName.trim().length() == 0 ||
				policyName.trim().length() > 64 ){
			ancResult.setAncFailure(ANCFailure.INVALID_POLICY);
			ancResult.setFailureDescription("Policy name is not within the range."
								+ "Name should be between 1 and 64 characters");
			return false;
		}
		return true;
	}

	/**
	 * Fails only on null or on a string that is blank after trimming. Any other non-blank string
	 * passes, whatever its form.
	 */
	boolean validateIpAddressForNull(String ipAddress, ANCResult ancResult){
		if (ipAddress==null ||
				ipAddress.trim().length() == 0) {
		        ancResult.setAncFailure(ANCFailure.INVALID_IP_ADDRESS);
		        ancResult.setFailureDescription("Invalid IP address is null or empty");
		        return false;
		}

		return true;
	}
	/**
	 * Apply an ANC policy on an endpoint with the specified MAC address.
	 * @param policy Name of the policy.
	 * @param macAddress MAC address of the endpoint
	 * @return {@link ANCResult} object.
	 * @throws GCLException when grid connection is lost or disconnected.
	 */
	@Override
	public ANCResult applyEndpointPolicyByMAC(String policy,String macAddress) throws GCLException {
		// Starts as FAILURE, so a validation failure or a null response still returns a failure
		// result rather than an empty one.
		ANCResult ancResult = new ANCResult();
	        ancResult.setAncStatus(ANCStatus.FAILURE);
		if(validatePolicyName(policy, ancResult)) {
		    ApplyEndpointPolicyByMACRequest req = new ApplyEndpointPolicyByMACRequest();
		    req.setPolicyName(policy);
		    req.setMacAddress(macAddress);
		    // Blocks until grid.query answers or gives up with the 75000 argument. A null response
		    // keeps the preset failure.
		    ANCResponse resp = (ANCResponse)grid.query(cap, req, 75000);
		    if(resp!=null){
			// The server's result replaces the preset one entirely. The preset FAILURE is returned
			// only when validation fails or no response arrives.
			ancResult = resp.getAncResult();
		    }
		}
		return ancResult;
	}
	/**
	 * Clear ANC policy from an endpoint on the specified MAC address.
	 * @param macAddress MAC address.
	 * @return {@link ANCResult}
	 * @throws GCLException when grid connection is lost or disconnected.
	 */
	@Override
	public ANCResult clearEndpointPolicyByMAC(String macAddress) throws GCLException {
		ClearEndpointPolicyByMACRequest req = new ClearEndpointPolicyByMACRequest();
		req.setMacAddress(macAddress);
	    	ANCResult ancResult = new ANCResult();
	    	ancResult.setAncStatus(ANCStatus.FAILURE);
	    	ANCResponse resp = (ANCResponse)grid.query(cap, req, 75000);
		if(resp!=null){
			ancResult = resp.getAncResult();
		}
		return ancResult;
	}
	/**
	 * Apply an ANC policy on the endpoint with the specified IP address.
	 * @param policyName Policy name.
	 * @param ipAddress IP address of the endpoint.
	 * @return {@link ANCResult} object.
	 * @throws GCLException when grid connection is lost or disconnected.
	 */
	@Override
	public ANCResult applyEndpointPolicyByIP(String policyName,String ipAddress) throws GCLException {
		ANCResult ancResult = new ANCResult();
	        ancResult.setAncStatus(ANCStatus.FAILURE);
		// Short-circuit order: if the policy name fails, the IP address is never checked. The
		// result then reports INVALID_POLICY even when both values are bad.
		if(validatePolicyName(policyName, ancResult)
				&& validateIpAddressForNull(ipAddress,ancResult)) {
		    ApplyEndpointPolicyByIPRequest req = new ApplyEndpointPolicyByIPRequest();
		    // The IP address travels inside an IPInterfaceIdentifier rather than as a plain field
		    // on the request.
		    IPInterfaceIdentifier ipintf = new IPInterfaceIdentifier();
		    ipintf.setIpAddress(ipAddress);
		    req.setPolicyName(policyName);
		    req.setIpIdentifier(ipintf);
		    ANCResponse resp = (ANCResponse)grid.query(cap, req, 75000);
		    if(resp!=null){
			    ancResult = resp.getAncResult();
		    }
		}
		return ancResult;
	}
	/**
	* Clear an ANC policy on an endpoint with the specified IP address.
	* @param ipAddress IP address of the endpoint.
	* @return{@link ANCResult} object.
	* @throws GCLException when grid connection is lost or disconnected.
	*/
	@Override
	public ANCResult clearEndpointPolicyByIP(String ipAddress) throws GCLException {
		ANCResult ancResult = new ANCResult();
	        ancResult.setAncStatus(ANCStatus.FAILURE);
	        // A null or blank address returns INVALID_IP_ADDRESS without contacting the grid.
	        if(!validateIpAddressForNull(ipAddress,ancResult)) {
	            	 return ancResult;
	        }
		ClearEndpointPolicyByIPRequest req = new ClearEndpointPolicyByIPRequest();
		IPInterfaceIdentifier ipintf = new IPInterfaceIdentifier();
		ipintf.setIpAddress(ipAddress);
		req.setIpIdentifier(ipintf);
	    	ANCResponse resp = (ANCResponse)grid.query(cap, req, 75000);
		if (resp!=null) {
		    	ancResult = resp.getAncResult();
		}
	    	return ancResult;
	}
	/**
	 * retrieve an endpoint based on the IP address.
	 * @param ipAddress IP address of the endpoint.
	 * @return {@link ANCResult} object.
	 * @throws GCLException when grid connection is lost or disconnected.
	 */
	@Override
	public ANCResult getEndpointByIP(String ipAddress) throws GCLException {
		ANCResult ancResult = new ANCResult();
	        ancResult.setAncStatus(ANCStatus.FAILURE);
        	// Same guard as for clearing by IP: a blank address never reaches the grid.
        	if(!validateIpAddressForNull(ipAddress,ancResult)) {
            		return ancResult;
        	}
		GetEndpointByIPRequest req = new GetEndpointByIPRequest();
		IPInterfaceIdentifier ipintf = new IPInterfaceIdentifier();
		ipintf.setIpAddress(ipAddress);
		req.setIpIdentifier(ipintf);
	        ANCResponse resp = (ANCResponse)grid.query(cap, req, 75000);
		if(resp!=null) {
			ancResult = resp.getAncResult();
		}
	    	return ancResult;
	}
	/**
	* To retrieve an endpoint based on MAC address.
	* @param macAddress MAC address of the endpoint.
	* @return {@link ANCResult} object.
	* @throws GCLException when grid connection is lost or disconnected.
	*/
	@Override
	public ANCResult getEndpointByMAC(String macAddress) throws GCLException {
		ANCResult ancResult = new ANCResult();
	        ancResult.setAncStatus(ANCStatus.FAILURE);
		GetEndpointByMACRequest req = new GetEndpointByMACRequest();
		req.setMacAddress(macAddress);
		ANCResponse resp = (ANCResponse)grid.query(cap, req, 75000);
		if(resp!=null){
		  	  ancResult = resp.getAncResult();
		}
	    	return ancResult;
	}
	/**
	* Get all the available endpoints.
	* @return {@link ANCResult} object.
	* @throws GCLException when grid connection is lost or disconnected.
	*/
	@Override
	public ANCResult getAllEndpoints() throws GCLException {
		ANCResult ancResult = new ANCResult();
	   	ancResult.setAncStatus(ANCStatus.FAILURE);
		// Takes no parameters, so nothing is validated before the query.
		GetAllEndpointsRequest req = new GetAllEndpointsRequest();
		ANCResponse resp = (ANCResponse)grid.query(cap, req, 75000);
		if(resp!=null){
		    ancResult = resp.getAncResult();
		 }
		 return ancResult;
	}

	/**
	* Create a new policy
	* @param policy <code>ANCPolicy</code> with the policy name specified is to be created.
	* @return {@link ANCResult} object.
	* @throws GCLException when grid connection is lost or disconnected.
	*/
	@Override
	public ANCResult createPolicy(ANCPolicy policy) throws GCLException {
		ANCResult ancResult = new ANCResult();
	   	ancResult.setAncStatus(ANCStatus.FAILURE);
	   	// Precondition: policy is non-null, because getName() is called before any check.
	   	if(!validatePolicyName(policy.getName(), ancResult)){
	     		return ancResult;
	   	}
	    	CreatePolicyRequest req = new CreatePolicyRequest();
		// The whole policy object is sent, but only its name is validated here.
		req.setPolicy(policy);
		ANCResponse resp = (ANCResponse)grid.query(cap, req, 75000);
		if(resp!=null){
		    ancResult = resp.getAncResult();
		}
	    	return ancResult;
	}

	/**
	* Update a policy.
	* @param policy <code>ANCPolicy</code> with the policy name specified is to be updated.
	* @return {@link ANCResult} object.
	* @throws GCLException when grid connection is lost or disconnected.
	*/
	@Override
	public ANCResult updatePolicy(ANCPolicy policy) throws GCLException {
		ANCResult ancResult = new ANCResult();
	   	ancResult.setAncStatus(ANCStatus.FAILURE);
	   	// Precondition: policy is non-null. The name is checked just as in createPolicy.
	   	if(!validatePolicyName(policy.getName(), ancResult)){
	        	return ancResult;
	   	}
	   	UpdatePolicyRequest req = new UpdatePolicyRequest();
	    	req.setPolicy(policy);
		ANCResponse resp = (ANCResponse)grid.query(cap, req, 75000);
		if(resp!=null){
		    ancResult = resp.getAncResult();
		}
		return ancResult;
	}
	/**
	* Delete a policy
	* @param policyName Policy name.
	* @return {@link ANCResult} object.
	* @throws GCLException when grid connection is lost or disconnected.
	*/
	@Override
	public ANCResult deletePolicy(String policyName) throws GCLException {
		ANCResult ancResult = new ANCResult();
	   	ancResult.setAncStatus(ANCStatus.FAILURE);
	   	// Only the name is sent, so it is the only thing that needs validating.
	   	if(!validatePolicyName(policyName, ancResult)){
	        	return ancResult;
	   	}
	   	DeletePolicyRequest req = new DeletePolicyRequest();
	   	req.setName(policyName);
	   	ANCResponse resp = (ANCResponse)grid.query(cap, req, 75000);
	   	if(resp!=null){
	    ancResult = resp.getAncResult();
	   	}
	   	return ancResult;
	}
	/**
	* Retrieve a policy given the policy name
	* @param policyName Policy name.
	* @return {@link ANCResult} object.
	* @throws GCLException when grid connection is lost or disconnected.
	*/
	@Override
	public ANCResult retrievePolicyByName(String policyName) throws GCLException {
		ANCResult ancResult = new ANCResult();
	   	ancResult.setAncStatus(ANCStatus.FAILURE);
	   	if(!validatePolicyName(policyName, ancResult)){
	        	return ancResult;
	   	}
		GetPolicyByNameRequest req = new GetPolicyByNameRequest();
		req.setName(policyName);
		ANCResponse resp = (ANCResponse)grid.query(cap, req, 75000);
		if(resp!=null){
		    ancResult = resp.getAncResult();
		}
		return ancResult;
	}
	/**
	* Retrieve all policies
	* @return {@link ANCResult} object.
	* @throws GCLException when grid connection is lost or disconnected.
	*/
	@Override
	public ANCResult retrieveAllPolicies() throws GCLException {
		ANCResult ancResult = new ANCResult();
		ancResult.setAncStatus(ANCStatus.FAILURE);
		GetAllPoliciesRequest req = new GetAllPoliciesRequest();
		ANCResponse resp = (ANCResponse)grid.query(cap, req, 75000);
		if(resp!=null){
		    ancResult = resp.getAncResult();
		}
		return ancResult;
	}
	/**
	* Register a callback handler to receive notification when apply ANC policy on an endpoint.
	* @param grid connection.
	* @param callback notification callback handler.
	* @throws GCLException when grid connection is lost or disconnected.
	*/
	@Override
	public void registerNotification(GridConnection grid,ApplyEndpointPolicyNotifHandler callback) throws GCLException {
		// The handler object is not stored. It stays reachable through the callback it registers
		// with the grid passed in, which uses this instance's capability.
		new ApplyEndpointPolicyNotifHandlerImpl(grid,callback,cap);
	}
	/**
	* Register a callback handler to receive notification on clear ANC policy from an endpoint.
	* @param grid connection.
	* @param callback notification callback handler.
	* @throws GCLException when grid connection is lost or disconnected.
	*/
	@Override
	public void registerNotification(GridConnection grid,ClearEndpointPolicyNotifHandler callback) throws GCLException {
		new ClearEndpointPolicyNotifHandlerImpl(grid,callback,cap);
	}
	/**
	* Register a callback handler to receive notification when a policy is created.
	* @param grid connection
	* @param callback notification callback handler.
	* @throws GCLException when grid connection is lost or disconnected.
	*/
	@Override
	public void registerNotification(GridConnection grid,CreatePolicyNotifHandler callback) throws GCLException {
		new CreatePolicyNotifHandlerImpl(grid,callback,cap);
	}
	/**
	* Register a callback handler to receive notification when a policy is updated.
	* @param grid connection
	* @param callback notification callback handler.
	* @throws GCLException when grid connection is lost or disconnected.
	*/
	@Override
	public void registerNotification(GridConnection grid,UpdatePolicyNotifHandler callback) throws GCLException {
		new UpdatePolicyNotifHandlerImpl(grid,callback,cap);
	}
	/**
	* Register a callback handler to receive notification when a policy is deleted.
	* @param grid connection.
	* @param callback notification callback handler.
	* @throws GCLException when grid connection is lost or disconnected.
	*/
	@Override
	public void registerNotification(GridConnection grid,DeletePolicyNotifHandler callback) throws GCLException {
		new DeletePolicyNotifHandlerImpl(grid,callback,cap);
	}
	/**
	* To retrieve a set of active endpoints that are on the same policy
	* @param policyName Policy name
	* @return {@link ANCResult} object.
	* @throws GCLException when grid connection is lost or disconnected.
	*/
	@Override
	public ANCResult retrieveEndpointByPolicy(String policyName) throws GCLException {
		ANCResult ancResult = new ANCResult();
		ancResult.setAncStatus(ANCStatus.FAILURE);
	   	// An invalid name returns INVALID_POLICY without querying the grid.
	   	if(!validatePolicyName(policyName, ancResult)){
	       		return ancResult;
		}        
	    	GetEndpointByPolicyRequest req = new GetEndpointByPolicyRequest();
	    	req.setName(policyName);
		ANCResponse resp = (ANCResponse)grid.query(cap, req, 75000);
		if(resp!=null){
		    ancResult = resp.getAncResult();
		}
		return ancResult;
	}
}
