/*
 * Supplies JAXB with a factory method for each model class in this package, and each method
 * returns a fresh instance from the class's no-argument constructor with every field at its
 * default. The class is marked @XmlRegistry and named ObjectFactory, so a JAXBContext built from
 * the package name can find it and learn which classes to bind from the return types of its
 * methods. Nothing is cached or shared between calls.
 */
package com.cisco.pxgrid.model.net;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Removing this annotation or one of the create methods can keep JAXB from finding the matching
 * class when the context is built from the package name.
 */
@XmlRegistry
public class ObjectFactory
{

    /**
     * JAXB creates the registry itself, so this public no-argument constructor has to stay.
     */
    public ObjectFactory()
    {
    }

    /**
     * The create methods take no arguments, so callers fill in fields afterwards through setters
     * or through the lists that the getters create on first use.
     */
    public AuthenticationTypeAttrs createAuthenticationTypeAttrs()
    {
        return new AuthenticationTypeAttrs();
    }

    public Group createGroup()
    {
        return new Group();
    }

    public GroupListEntry createGroupListEntry()
    {
        return new GroupListEntry();
    }

    public RoleListEntry createRoleListEntry()
    {
        return new RoleListEntry();
    }

    public UserListEntry createUserListEntry()
    {
        return new UserListEntry();
    }

    public User createUser()
    {
        return new User();
    }

    public Port createPort()
    {
        return new Port();
    }

    public L2ATMParams createL2ATMParams()
    {
        return new L2ATMParams();
    }

    public PostureAssessment createPostureAssessment()
    {
        return new PostureAssessment();
    }

    public L280211Params createL280211Params()
    {
        return new L280211Params();
    }

    public Posture createPosture()
    {
        return new Posture();
    }

    public NetworkElement createNetworkElement()
    {
        return new NetworkElement();
    }

    public VirtualParams createVirtualParams()
    {
        return new VirtualParams();
    }

    public FlowListEntry createFlowListEntry()
    {
        return new FlowListEntry();
    }

    public PostureEntry createPostureEntry()
    {
        return new PostureEntry();
    }

    public FlowStatistics createFlowStatistics()
    {
        return new FlowStatistics();
    }

    public L28023Params createL28023Params()
    {
        return new L28023Params();
    }

    public Device createDevice()
    {
        return new Device();
    }

    public VLANIdentifier createVLANIdentifier()
    {
        return new VLANIdentifier();
    }

    public SessionListEntry createSessionListEntry()
    {
        return new SessionListEntry();
    }

    public UserDevice createUserDevice()
    {
        return new UserDevice();
    }

    public Flow createFlow()
    {
        return new Flow();
    }

    public DevicePortIdentifier createDevicePortIdentifier()
    {
        return new DevicePortIdentifier();
    }

    public Role createRole()
    {
        return new Role();
    }

    public RADIUSAVPair createRADIUSAVPair()
    {
        return new RADIUSAVPair();
    }

    public FlowElement createFlowElement()
    {
        return new FlowElement();
    }

    public Interface createInterface()
    {
        return new Interface();
    }

    public Session createSession()
    {
        return new Session();
    }
}
