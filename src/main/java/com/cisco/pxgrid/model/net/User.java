package com.cisco.pxgrid.model.net;

import com.cisco.pxgrid.model.core.Subject;
import com.cisco.pxgrid.model.core.UserIdentity;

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
 * <p>Java class for User complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "User", propOrder = {
    "identifiers",
    "adUserDNSDomain",
    "adHostDNSDomain",
    "adUserNetBIOSName",
    "adHostNetBIOSName",
    "adUserResolvedIdentities",
    "adUserResolvedDNs",
    "adHostResolvedIdentities",
    "adHostResolvedDNs",
    "sessionList",
    "flowList",
    "groupList",
    "roleList"
})
public class User
    extends Subject
{

    // With field access, JAXB binds these fields directly, and propOrder above fixes the order in
    // which they are written. Each identity is a repeated identifier element. The mapping marks it
    // required, yet the list starts null and is only created by getIdentifiers.
    @XmlElement(name = "identifier", required = true)
    protected List<UserIdentity> identifiers;
    // The AD element names differ in case from the field names. The annotation value is the XML
    // name.
    @XmlElement(name = "ADUserDNSDomain")
    protected String adUserDNSDomain;
    @XmlElement(name = "ADHostDNSDomain")
    protected String adHostDNSDomain;
    @XmlElement(name = "ADUserNetBIOSName")
    protected String adUserNetBIOSName;
    @XmlElement(name = "ADHostNetBIOSName")
    protected String adHostNetBIOSName;
    // Despite the plural names, each of these four fields holds a single String. This class
    // neither splits nor joins values.
    @XmlElement(name = "ADUserResolvedIdentities")
    protected String adUserResolvedIdentities;
    @XmlElement(name = "ADUserResolvedDNs")
    protected String adUserResolvedDNs;
    @XmlElement(name = "ADHostResolvedIdentities")
    protected String adHostResolvedIdentities;
    @XmlElement(name = "ADHostResolvedDNs")
    protected String adHostResolvedDNs;
    // Each of these holds one entry object, not a collection, despite the List in its name. With
    // no @XmlElement, the element names are the field names.
    protected SessionListEntry sessionList;
    protected FlowListEntry flowList;
    protected GroupListEntry groupList;
    protected RoleListEntry roleList;

    /**
     * Gets the value of the identifiers property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the identifiers property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIdentifiers().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link UserIdentity }
     * 
     * 
     */
    public List<UserIdentity> getIdentifiers() {
        // Until this runs, identifiers is null. equals treats null and an empty list as different,
        // so calling this getter alone can change equality and the hash code.
        if (identifiers == null) {
            identifiers = new ArrayList<UserIdentity>();
        }
        return this.identifiers;
    }

    /**
     * Gets the value of the adUserDNSDomain property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getADUserDNSDomain() {
        return adUserDNSDomain;
    }

    /**
     * Sets the value of the adUserDNSDomain property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setADUserDNSDomain(String value) {
        this.adUserDNSDomain = value;
    }

    /**
     * Gets the value of the adHostDNSDomain property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getADHostDNSDomain() {
        return adHostDNSDomain;
    }

    /**
     * Sets the value of the adHostDNSDomain property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setADHostDNSDomain(String value) {
        this.adHostDNSDomain = value;
    }

    /**
     * Gets the value of the adUserNetBIOSName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getADUserNetBIOSName() {
        return adUserNetBIOSName;
    }

    /**
     * Sets the value of the adUserNetBIOSName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setADUserNetBIOSName(String value) {
        this.adUserNetBIOSName = value;
    }

    /**
     * Gets the value of the adHostNetBIOSName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getADHostNetBIOSName() {
        return adHostNetBIOSName;
    }

    /**
     * Sets the value of the adHostNetBIOSName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setADHostNetBIOSName(String value) {
        this.adHostNetBIOSName = value;
    }

    /**
     * Gets the value of the adUserResolvedIdentities property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getADUserResolvedIdentities() {
        return adUserResolvedIdentities;
    }

    /**
     * Sets the value of the adUserResolvedIdentities property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setADUserResolvedIdentities(String value) {
        this.adUserResolvedIdentities = value;
    }

    /**
     * Gets the value of the adUserResolvedDNs property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getADUserResolvedDNs() {
        return adUserResolvedDNs;
    }

    /**
     * Sets the value of the adUserResolvedDNs property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setADUserResolvedDNs(String value) {
        this.adUserResolvedDNs = value;
    }

    /**
     * Gets the value of the adHostResolvedIdentities property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getADHostResolvedIdentities() {
        return adHostResolvedIdentities;
    }

    /**
     * Sets the value of the adHostResolvedIdentities property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setADHostResolvedIdentities(String value) {
        this.adHostResolvedIdentities = value;
    }

    /**
     * Gets the value of the adHostResolvedDNs property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getADHostResolvedDNs() {
        return adHostResolvedDNs;
    }

    /**
     * Sets the value of the adHostResolvedDNs property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setADHostResolvedDNs(String value) {
        this.adHostResolvedDNs = value;
    }

    /**
     * Gets the value of the sessionList property.
     * 
     * @return
     *     possible object is
     *     {@link SessionListEntry }
     *     
     */
    public SessionListEntry getSessionList() {
        return sessionList;
    }

    /**
     * Sets the value of the sessionList property.
     * 
     * @param value
     *     allowed object is
     *     {@link SessionListEntry }
     *     
     */
    public void setSessionList(SessionListEntry value) {
        this.sessionList = value;
    }

    /**
     * Gets the value of the flowList property.
     * 
     * @return
     *     possible object is
     *     {@link FlowListEntry }
     *     
     */
    public FlowListEntry getFlowList() {
        return flowList;
    }

    /**
     * Sets the value of the flowList property.
     * 
     * @param value
     *     allowed object is
     *     {@link FlowListEntry }
     *     
     */
    public void setFlowList(FlowListEntry value) {
        this.flowList = value;
    }

    /**
     * Gets the value of the groupList property.
     * 
     * @return
     *     possible object is
     *     {@link GroupListEntry }
     *     
     */
    public GroupListEntry getGroupList() {
        return groupList;
    }

    /**
     * Sets the value of the groupList property.
     * 
     * @param value
     *     allowed object is
     *     {@link GroupListEntry }
     *     
     */
    public void setGroupList(GroupListEntry value) {
        this.groupList = value;
    }

    /**
     * Gets the value of the roleList property.
     * 
     * @return
     *     possible object is
     *     {@link RoleListEntry }
     *     
     */
    public RoleListEntry getRoleList() {
        return roleList;
    }

    /**
     * Sets the value of the roleList property.
     * 
     * @param value
     *     allowed object is
     *     {@link RoleListEntry }
     *     
     */
    public void setRoleList(RoleListEntry value) {
        this.roleList = value;
    }

    @Override
    public String toString() {
        // Prints every field one per line, including those inherited from Subject.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    @Override
    public boolean equals(Object that) {
        // Compares fields one by one through reflection, walking up through Subject. A null
        // argument or a type unrelated to this one gives false.
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals. Changing any of them, including the first call to
        // getIdentifiers, changes the hash. Keep a user unmodified while it is stored in a
        // hash-based collection.
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
