package com.cisco.pxgrid.model.net;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * When a JAXBContext is built from this package name, JAXB loads this registry and learns the
 * bindable classes from the return types of its create methods; a class in the package with no
 * method here is not reached that way.
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.cisco.pxgrid.model.net
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link AuthenticationTypeAttrs }
     * 
     */
    public AuthenticationTypeAttrs createAuthenticationTypeAttrs() {
        // Every factory method returns a new instance with all fields at their defaults; nothing
        // is cached, and the caller owns the result.
        return new AuthenticationTypeAttrs();
    }

    /**
     * Create an instance of {@link Group }
     * 
     */
    public Group createGroup() {
        return new Group();
    }

    /**
     * Create an instance of {@link GroupListEntry }
     * 
     */
    public GroupListEntry createGroupListEntry() {
        return new GroupListEntry();
    }

    /**
     * Create an instance of {@link RoleListEntry }
     * 
     */
    public RoleListEntry createRoleListEntry() {
        return new RoleListEntry();
    }

    /**
     * Create an instance of {@link UserListEntry }
     * 
     */
    public UserListEntry createUserListEntry() {
        return new UserListEntry();
    }

    /**
     * Create an instance of {@link User }
     * 
     */
    public User createUser() {
        return new User();
    }

    /**
     * Create an instance of {@link Port }
     * 
     */
    public Port createPort() {
        return new Port();
    }

    /**
     * Create an instance of {@link L2ATMParams }
     * 
     */
    public L2ATMParams createL2ATMParams() {
        return new L2ATMParams();
    }

    /**
     * Create an instance of {@link MDMEndpoint }
     * 
     */
    public MDMEndpoint createMDMEndpoint() {
        // The returned endpoint has a null macAddress even though that element is marked required;
        // it stays null until the caller sets it.
        return new MDMEndpoint();
    }

    /**
     * Create an instance of {@link PostureAssessment }
     * 
     */
    public PostureAssessment createPostureAssessment() {
        return new PostureAssessment();
    }

    /**
     * Create an instance of {@link L280211Params }
     * 
     */
    public L280211Params createL280211Params() {
        return new L280211Params();
    }

    /**
     * Create an instance of {@link Posture }
     * 
     */
    public Posture createPosture() {
        return new Posture();
    }

    /**
     * Create an instance of {@link NetworkElement }
     * 
     */
    public NetworkElement createNetworkElement() {
        return new NetworkElement();
    }

    /**
     * Create an instance of {@link VirtualParams }
     * 
     */
    public VirtualParams createVirtualParams() {
        return new VirtualParams();
    }

    /**
     * Create an instance of {@link FlowListEntry }
     * 
     */
    public FlowListEntry createFlowListEntry() {
        return new FlowListEntry();
    }

    /**
     * Create an instance of {@link PostureEntry }
     * 
     */
    public PostureEntry createPostureEntry() {
        return new PostureEntry();
    }

    /**
     * Create an instance of {@link FlowStatistics }
     * 
     */
    public FlowStatistics createFlowStatistics() {
        return new FlowStatistics();
    }

    /**
     * Create an instance of {@link L28023Params }
     * 
     */
    public L28023Params createL28023Params() {
        return new L28023Params();
    }

    /**
     * Create an instance of {@link Device }
     * 
     */
    public Device createDevice() {
        return new Device();
    }

    /**
     * Create an instance of {@link VLANIdentifier }
     * 
     */
    public VLANIdentifier createVLANIdentifier() {
        return new VLANIdentifier();
    }

    /**
     * Create an instance of {@link SessionListEntry }
     * 
     */
    public SessionListEntry createSessionListEntry() {
        return new SessionListEntry();
    }

    /**
     * Create an instance of {@link UserDevice }
     * 
     */
    public UserDevice createUserDevice() {
        return new UserDevice();
    }

    /**
     * Create an instance of {@link Flow }
     * 
     */
    public Flow createFlow() {
        return new Flow();
    }

    /**
     * Create an instance of {@link DevicePortIdentifier }
     * 
     */
    public DevicePortIdentifier createDevicePortIdentifier() {
        return new DevicePortIdentifier();
    }

    /**
     * Create an instance of {@link Role }
     * 
     */
    public Role createRole() {
        return new Role();
    }

    /**
     * Create an instance of {@link RADIUSAVPair }
     * 
     */
    public RADIUSAVPair createRADIUSAVPair() {
        return new RADIUSAVPair();
    }

    /**
     * Create an instance of {@link FlowElement }
     * 
     */
    public FlowElement createFlowElement() {
        return new FlowElement();
    }

    /**
     * Create an instance of {@link Interface }
     * 
     */
    public Interface createInterface() {
        return new Interface();
    }

    /**
     * Create an instance of {@link Session }
     * 
     */
    public Session createSession() {
        // The session starts with null state and interface, both marked required, and its three
        // lists are created only on the first call to their getters.
        return new Session();
    }

}
