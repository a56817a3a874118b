package com.cisco.pxgrid.model.net;

import com.cisco.pxgrid.model.core.BaseObject;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * FIELD access binds the fields themselves, so propOrder names fields, not elements: "_interface"
 * here is written out as the element "interface". The list fixes element order in output XML, and
 * every bound field must appear in it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Session", propOrder = {
    "state",
    "radiusAttrs",
    "_interface",
    "authenTypeAttrs",
    "user",
    "userGID",
    "assessedPostureEvents",
    "assessedPostureEventGIDs",
    "endpointProfile",
    "securityGroup",
    "epsStatus",
    "ancStatus",
    "mdmEndpoint"
})
public class Session
    extends BaseObject
{

    @XmlElement(required = true)
    protected SessionState state;
    // Without a wrapper annotation each list item is written as its own repeated RADIUSAttrs
    // element, not nested in one container.
    @XmlElement(name = "RADIUSAttrs")
    protected List<RADIUSAVPair> radiusAttrs;
    // The underscore is needed because interface is a Java keyword; the name attribute keeps the
    // XML element as "interface".
    @XmlElement(name = "interface", required = true)
    protected Interface _interface;
    protected AuthenticationTypeAttrs authenTypeAttrs;
    protected User user;
    // Nothing in this class ties user and userGID together, or the posture events to their GIDs;
    // either, both or neither may be set.
    protected String userGID;
    // Singular element names: each PostureAssessment or GID in these lists becomes one
    // assessedPostureEvent or assessedPostureEventGID element.
    @XmlElement(name = "assessedPostureEvent")
    protected List<PostureAssessment> assessedPostureEvents;
    @XmlElement(name = "assessedPostureEventGID")
    protected List<String> assessedPostureEventGIDs;
    protected String endpointProfile;
    protected String securityGroup;
    @XmlElement(name = "EPSStatus")
    protected EPSStatusType epsStatus;
    @XmlElement(name = "ANCStatus")
    protected String ancStatus;
    @XmlElement(name = "MDMEndpoint")
    protected MDMEndpoint mdmEndpoint;

    /**
     * Gets the value of the state property.
     * 
     * @return
     *     possible object is
     *     {@link SessionState }
     *     
     */
    public SessionState getState() {
        return state;
    }

    /**
     * Sets the value of the state property.
     * 
     * @param value
     *     allowed object is
     *     {@link SessionState }
     *     
     */
    public void setState(SessionState value) {
        this.state = value;
    }

    /**
     * Gets the value of the radiusAttrs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the radiusAttrs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRADIUSAttrs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RADIUSAVPair }
     * 
     * 
     */
    public List<RADIUSAVPair> getRADIUSAttrs() {
        // The list stays null until this first call. Since equals and hashCode read the raw field,
        // a session whose list is still null is not equal to one whose list was created empty
        // here, although both marshal to no elements.
        if (radiusAttrs == null) {
            radiusAttrs = new ArrayList<RADIUSAVPair>();
        }
        return this.radiusAttrs;
    }

    /**
     * Gets the value of the interface property.
     * 
     * @return
     *     possible object is
     *     {@link Interface }
     *     
     */
    public Interface getInterface() {
        return _interface;
    }

    /**
     * Sets the value of the interface property.
     * 
     * @param value
     *     allowed object is
     *     {@link Interface }
     *     
     */
    public void setInterface(Interface value) {
        this._interface = value;
    }

    /**
     * Gets the value of the authenTypeAttrs property.
     * 
     * @return
     *     possible object is
     *     {@link AuthenticationTypeAttrs }
     *     
     */
    public AuthenticationTypeAttrs getAuthenTypeAttrs() {
        return authenTypeAttrs;
    }

    /**
     * Sets the value of the authenTypeAttrs property.
     * 
     * @param value
     *     allowed object is
     *     {@link AuthenticationTypeAttrs }
     *     
     */
    public void setAuthenTypeAttrs(AuthenticationTypeAttrs value) {
        this.authenTypeAttrs = value;
    }

    /**
     * Gets the value of the user property.
     * 
     * @return
     *     possible object is
     *     {@link User }
     *     
     */
    public User getUser() {
        return user;
    }

    /**
     * Sets the value of the user property.
     * 
     * @param value
     *     allowed object is
     *     {@link User }
     *     
     */
    public void setUser(User value) {
        this.user = value;
    }

    /**
     * Gets the value of the userGID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUserGID() {
        return userGID;
    }

    /**
     * Sets the value of the userGID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUserGID(String value) {
        this.userGID = value;
    }

    /**
     * Gets the value of the assessedPostureEvents property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the assessedPostureEvents property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAssessedPostureEvents().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PostureAssessment }
     * 
     * 
     */
    public List<PostureAssessment> getAssessedPostureEvents() {
        // Same lazy creation as getRADIUSAttrs, with the same effect on equals once called.
        if (assessedPostureEvents == null) {
            assessedPostureEvents = new ArrayList<PostureAssessment>();
        }
        return this.assessedPostureEvents;
    }

    /**
     * Gets the value of the assessedPostureEventGIDs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the assessedPostureEventGIDs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAssessedPostureEventGIDs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getAssessedPostureEventGIDs() {
        if (assessedPostureEventGIDs == null) {
            assessedPostureEventGIDs = new ArrayList<String>();
        }
        return this.assessedPostureEventGIDs;
    }

    /**
     * Gets the value of the endpointProfile property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEndpointProfile() {
        return endpointProfile;
    }

    /**
     * Sets the value of the endpointProfile property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEndpointProfile(String value) {
        this.endpointProfile = value;
    }

    /**
     * Gets the value of the securityGroup property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSecurityGroup() {
        return securityGroup;
    }

    /**
     * Sets the value of the securityGroup property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSecurityGroup(String value) {
        this.securityGroup = value;
    }

    /**
     * Gets the value of the epsStatus property.
     * 
     * @return
     *     possible object is
     *     {@link EPSStatusType }
     *     
     */
    public EPSStatusType getEPSStatus() {
        return epsStatus;
    }

    /**
     * Sets the value of the epsStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link EPSStatusType }
     *     
     */
    public void setEPSStatus(EPSStatusType value) {
        this.epsStatus = value;
    }

    /**
     * Gets the value of the ancStatus property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getANCStatus() {
        return ancStatus;
    }

    /**
     * Sets the value of the ancStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setANCStatus(String value) {
        this.ancStatus = value;
    }

    /**
     * Gets the value of the mdmEndpoint property.
     * 
     * @return
     *     possible object is
     *     {@link MDMEndpoint }
     *     
     */
    public MDMEndpoint getMDMEndpoint() {
        return mdmEndpoint;
    }

    /**
     * Sets the value of the mdmEndpoint property.
     * 
     * @param value
     *     allowed object is
     *     {@link MDMEndpoint }
     *     
     */
    public void setMDMEndpoint(MDMEndpoint value) {
        this.mdmEndpoint = value;
    }

    // Reflection walks every field, so nested objects such as the user, interface and MDM endpoint
    // are printed through their own toString.
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    // Compares each non-static, non-transient field, inherited ones included; nested objects use
    // their own equals and lists compare element by element in order, so the same events in
    // another order are unequal.
    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    // Built from the same fields as equals. Setters and the live lists change the hash, so a
    // session must not change while it is a key in a hash-based collection.
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
