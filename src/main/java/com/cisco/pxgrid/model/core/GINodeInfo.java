/*
 * Holds the description of one node: its name, group, management interfaces, description, OS
 * version, optional authentication method and optional group list. It has no root-element
 * annotation and is not a message, so it is marshalled only when nested inside another element,
 * such as the node info of ConnectRequest. All three list fields are created lazily by their
 * getters. Two of the lists have no setter, so their contents are filled by adding to the list the
 * getter returns.
 */
package com.cisco.pxgrid.model.core;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * <p>Java class for GINodeInfo complex type.
 *
 *<p>The following schema fragment specifies the expected content contained within this class.
 *
 *<pre>
 * <complexType name="GINodeInfo">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         <element name="groupName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         <element name="mgmtIPInterface" type="{http://www.cisco.com/pxgrid}IPInterfaceIdentifier" maxOccurs="unbounded"/>
 *         <element name="mgmtMacInterface" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *         <element name="description" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         <element name="osVersion" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         <element name="authMethod" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="groups" minOccurs="0">
 *           <complexType>
 *             <complexContent>
 *               <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 <sequence>
 *                   <element name="group" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
 *                 </sequence>
 *               </restriction>
 *             </complexContent>
 *           </complexType>
 *         </element>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 *</pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GINodeInfo", propOrder = {
        "name",
        "groupName",
        "mgmtIPInterfaces",
        "mgmtMacInterfaces",
        "description",
        "osVersion",
        "authMethod",
        "groups"
})
public class GINodeInfo {

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    @Override
    public boolean equals(Object that) {
        // Compares every field, lists included. Two nodes with the same values are therefore
        // unequal if one has a null list and the other an empty one, for example after only one of
        // them had a list getter called.
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    // The required flag affects only the schema. These strings are not checked for null here, and
    // a null one is just left out of the XML.
    @XmlElement(required = true)
    protected String name;
    @XmlElement(required = true)
    protected String groupName;
    // There is no wrapper element, so each entry is written as its own mgmtIPInterface element
    // directly inside the node, in list order. The property order above names this field by its
    // Java name, not by the element name.
    @XmlElement(name = "mgmtIPInterface", required = true)
    protected List<IPInterfaceIdentifier> mgmtIPInterfaces;
    // Uses the same repeated-element layout as the IP interfaces but is optional, so a null or
    // empty list writes nothing.
    @XmlElement(name = "mgmtMacInterface")
    protected List<String> mgmtMacInterfaces;
    @XmlElement(required = true)
    protected String description;
    @XmlElement(required = true)
    protected String osVersion;
    @XmlElement
    protected String authMethod;
    // Unlike the two interface lists, these strings sit inside one groups wrapper, with one group
    // element each. A null list omits the wrapper, and an empty list writes it empty.
    @XmlElement(name = "group")
    @XmlElementWrapper(name = "groups")
    protected List<String> groups;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String value) {
        this.groupName = value;
    }

    // No setter exists for this list. Callers add entries to the returned list, which is created
    // empty on the first call and then kept.
    public List<IPInterfaceIdentifier> getMgmtIPInterfaces() {
        if (mgmtIPInterfaces == null) {
            mgmtIPInterfaces = new ArrayList<>();
        }
        return this.mgmtIPInterfaces;
    }

    public List<String> getMgmtMacInterfaces() {
        if (mgmtMacInterfaces == null) {
            mgmtMacInterfaces = new ArrayList<>();
        }
        return this.mgmtMacInterfaces;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String value) {
        this.osVersion = value;
    }

    public String getAuthMethod() {
        return authMethod;
    }

    public void setAuthMethod(String value) {
        this.authMethod = value;
    }

    public List<String> getGroups() {
        if (groups == null) {
            groups = new ArrayList<>();
        }
        return groups;
    }

    // Replaces the whole list with the caller's list object. Passing null brings back a fresh
    // empty list on the next getGroups call.
    public void setGroups(List<String> groups) {
        this.groups = groups;
    }

}
