/*
 * Registers a factory method for each bound type in the package with JAXB through @XmlRegistry,
 * which lets JAXB find and create those types. Each method returns a new instance made by its
 * no-argument constructor, with no fields set. The factory keeps no state shared between calls.
 */
package com.cisco.pxgrid.model.anc;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * ObjectFactory needed for marshal/unmarshal for pxgrid-anc
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * JAXB and callers need this public no-argument constructor to create the factory. It holds no
     * state, so one instance can be shared.
     */
    public ObjectFactory() {
    }

    public GetAllPoliciesRequest createGetAllPoliciesRequest() {
        return new GetAllPoliciesRequest();
    }

    public ClearEndpointPolicyByIPRequest createClearEndpointPolicyByIPRequest() {
        return new ClearEndpointPolicyByIPRequest();
    }

    public UpdatePolicyNotification createUpdatePolicyNotification() {
        return new UpdatePolicyNotification();
    }

    public ANCPolicy createANCPolicy() {
        return new ANCPolicy();
    }

    public GetEndpointByMACRequest createGetEndpointByMACRequest() {
        return new GetEndpointByMACRequest();
    }

    public GetAllEndpointsRequest createGetAllEndpointsRequest() {
        return new GetAllEndpointsRequest();
    }

    public UpdatePolicyRequest createUpdatePolicyRequest() {
        return new UpdatePolicyRequest();
    }

    public ApplyEndpointPolicyNotification createApplyEndpointPolicyNotification() {
        return new ApplyEndpointPolicyNotification();
    }

    /**
     * The endpoint comes back with all three fields null, though the schema marks each as
     * required. Set policy name, MAC and IP before marshalling it.
     */
    public ANCEndpoint createANCEndpoint() {
        return new ANCEndpoint();
    }

    public DeletePolicyRequest createDeletePolicyRequest() {
        return new DeletePolicyRequest();
    }

    public CreatePolicyNotification createCreatePolicyNotification() {
        return new CreatePolicyNotification();
    }

    public GetPolicyByNameRequest createGetPolicyByNameRequest() {
        return new GetPolicyByNameRequest();
    }

    public CreatePolicyRequest createCreatePolicyRequest() {
        return new CreatePolicyRequest();
    }

    public ApplyEndpointPolicyByMACRequest createApplyEndpointPolicyByMACRequest() {
        return new ApplyEndpointPolicyByMACRequest();
    }

    public BasePolicyRequest createBasePolicyRequest() {
        return new BasePolicyRequest();
    }

    public DeletePolicyNotification createDeletePolicyNotification() {
        return new DeletePolicyNotification();
    }

    public ApplyEndpointPolicyByIPRequest createApplyEndpointPolicyByIPRequest() {
        return new ApplyEndpointPolicyByIPRequest();
    }

    public ClearEndpointPolicyNotification createClearEndpointPolicyNotification() {
        return new ClearEndpointPolicyNotification();
    }

    public GetEndpointByIPRequest createGetEndpointByIPRequest() {
        return new GetEndpointByIPRequest();
    }

    public ANCResponse createANCResponse() {
        return new ANCResponse();
    }

    /**
     * The new result has a null status, failure code and description. Its lists are also null
     * until their getters create them on first call.
     */
    public ANCResult createANCResult() {
        return new ANCResult();
    }

    public GetEndpointByPolicyRequest createGetEndpointByPolicyRequest() {
        return new GetEndpointByPolicyRequest();
    }

    public ClearEndpointPolicyByMACRequest createClearEndpointPolicyByMACRequest() {
        return new ClearEndpointPolicyByMACRequest();
    }

    public AdaptiveNetworkControlCapability createAdaptiveNetworkControlCapability() {
        return new AdaptiveNetworkControlCapability();
    }

}
