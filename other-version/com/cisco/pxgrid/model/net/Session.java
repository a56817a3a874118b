package com.cisco.pxgrid.model.net;

import com.cisco.pxgrid.model.core.BaseObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * <p>Java class for Session complex type.
 * 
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
    "mdmEndpoint",
    "identitySourcePortStart",
    "identitySourcePortEnd",
    "identitySourceFirstPort",
    "tsAgentId",
    "providers",
    "endpointCheckTime",
    "endpointCheckResult",
    "isMachineAuthentication"
})
public class Session
    extends BaseObject
{

    // With field access, JAXB reads and writes these fields directly and bypasses the getters and
    // setters. propOrder above fixes the order in which elements are written and lists Java field
    // names. Renaming a field without updating propOrder makes the JAXB context fail to build. The
    // mapping marks state as required, yet setState accepts null.
    @XmlElement(required = true)
    protected SessionState state;
    // Each list entry is written as its own repeated RADIUSAttrs element, with no wrapper element
    // around them.
    @XmlElement(name = "RADIUSAttrs")
    protected List<RADIUSAVPair> radiusAttrs;
    // The leading underscore is there because interface is a Java keyword. The XML element is
    // still named interface, while propOrder refers to the Java name _interface.
    @XmlElement(name = "interface", required = true)
    protected Interface _interface;
    // Fields without @XmlElement use the field name as the element name, so renaming such a field
    // changes the XML.
    protected AuthenticationTypeAttrs authenTypeAttrs;
    protected User user;
    protected String userGID;
    // Each posture assessment becomes one repeated assessedPostureEvent element. The GID list
    // below works the same way.
    @XmlElement(name = "assessedPostureEvent")
    protected List<PostureAssessment> assessedPostureEvents;
    @XmlElement(name = "assessedPostureEventGID")
    protected List<String> assessedPostureEventGIDs;
    protected String endpointProfile;
    protected String securityGroup;
    // In this block the XML names differ in case from the field names. The annotation value, not
    // the field name, decides what is read and written.
    @XmlElement(name = "EPSStatus")
    protected EPSStatusType epsStatus;
    @XmlElement(name = "ANCStatus")
    protected String ancStatus;
    @XmlElement(name = "MDMEndpoint")
    protected MDMEndpoint mdmEndpoint;
    // The port values are kept as text exactly as received. Nothing here parses them or checks
    // that start does not exceed end.
    @XmlElement(name = "IdentitySourcePortStart")
    protected String identitySourcePortStart;
    @XmlElement(name = "IdentitySourcePortEnd")
    protected String identitySourcePortEnd;
    @XmlElement(name = "IdentitySourceFirstPort")
    protected String identitySourceFirstPort;
    @XmlElement(name = "TSAgentId")
    protected String tsAgentId;
    // The element name defaults to providers and is repeated once per entry.
    protected List<String> providers;
    // Written as xs:dateTime text. The adapter converts between that String form and the Calendar
    // field. A null value leaves the element out.
    @XmlJavaTypeAdapter(Adapter1 .class)
    @XmlElement(type = String.class)
    @XmlSchemaType(name = "dateTime")
    protected Calendar endpointCheckTime;
    protected String endpointCheckResult;
    // Kept as a String rather than a boolean. Its text is not converted or checked here.
    protected String isMachineAuthentication;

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
        // The field stays null until this getter first runs. equals and hashCode compare fields by
        // reflection. So a session whose getter was called, holding an empty list, is not equal to
        // one whose field is still null.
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
        // Same null-to-empty creation as getRADIUSAttrs, with the same effect on equals and
        // hashCode.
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
        // Same null-to-empty creation as getRADIUSAttrs, with the same effect on equals and
        // hashCode.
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

    /**
     * Gets the value of the identitySourcePortStart property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdentitySourcePortStart() {
        return identitySourcePortStart;
    }

    /**
     * Sets the value of the identitySourcePortStart property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdentitySourcePortStart(String value) {
        this.identitySourcePortStart = value;
    }

    /**
     * Gets the value of the identitySourcePortEnd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdentitySourcePortEnd() {
        return identitySourcePortEnd;
    }

    /**
     * Sets the value of the identitySourcePortEnd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdentitySourcePortEnd(String value) {
        this.identitySourcePortEnd = value;
    }

    /**
     * Gets the value of the identitySourceFirstPort property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdentitySourceFirstPort() {
        return identitySourceFirstPort;
    }

    /**
     * Sets the value of the identitySourceFirstPort property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdentitySourceFirstPort(String value) {
        this.identitySourceFirstPort = value;
    }

    /**
     * Gets the value of the tsAgentId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTSAgentId() {
        return tsAgentId;
    }

    /**
     * Sets the value of the tsAgentId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTSAgentId(String value) {
        this.tsAgentId = value;
    }

    /**
     * Gets the value of the providers property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the providers property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProviders().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getProviders() {
        // Same null-to-empty creation as getRADIUSAttrs, with the same effect on equals and
        // hashCode.
        if (providers == null) {
            providers = new ArrayList<String>();
        }
        return this.providers;
    }

    /**
     * Gets the value of the endpointCheckTime property.
     * 
     * @return
     *     possible object is
     *     {@link Calendar }
     *     
     */
    public Calendar getEndpointCheckTime() {
        return endpointCheckTime;
    }

    /**
     * Sets the value of the endpointCheckTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link Calendar }
     *     
     */
    public void setEndpointCheckTime(Calendar value) {
        this.endpointCheckTime = value;
    }

    /**
     * Gets the value of the endpointCheckResult property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEndpointCheckResult() {
        return endpointCheckResult;
    }

    /**
     * Sets the value of the endpointCheckResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEndpointCheckResult(String value) {
        this.endpointCheckResult = value;
    }

    /**
     * Gets the value of the isMachineAuthentication property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsMachineAuthentication() {
        return isMachineAuthentication;
    }

    /**
     * Sets the value of the isMachineAuthentication property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsMachineAuthentication(String value) {
        this.isMachineAuthentication = value;
    }

    @Override
    public String toString() {
        // Prints every field one per line, including those inherited from BaseObject. Nested
        // objects appear through their own toString.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    @Override
    public boolean equals(Object that) {
        // Compares every non-static, non-transient field by reflection, including inherited ones.
        // A null argument or an unrelated type gives false. A list field left null does not equal
        // an empty list.
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        // Built from the same fields as equals. Changing any field, or calling a list getter for
        // the first time, changes the hash. Do not modify a session while it is a key in a
        // hash-based collection.
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
