/*
 * Abstract description of a capability. It holds a numeric id, a name, a time to live, a content
 * filter, a version, a license, a description and a vendor platform. It also holds two lists of
 * method references, one for query operations and one for published notifications. JAXB binds the
 * fields directly in propOrder order, and a context built on this type can also bind the
 * registered subclasses. Equality, hashing and the text form reflect over the fields, so the
 * nested method references are compared through their own equals.
 */
package com.cisco.pxgrid.model.core;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Capability", propOrder = {
        "id",
        "name",
        "ttlInMins",
        "contentFilter",
        "version",
        "license",
        "queryMethods",
        "publishNotifications",
        "description",
        "vendorPlatform"
    })
@XmlSeeAlso({
    RegisteredCapability.class,
    GenericCapability.class,
    BaseEventsCapability.class
})
public abstract class Capability {

    // A primitive long, so the id is never absent: an unset capability has id 0, and that 0 is
    // written out. Nothing limits the value to the unsignedInt range of 0 to 4294967295.
    @XmlSchemaType(name = "unsignedInt")
    protected long id;
    @XmlElement(required = true)
    protected String name;
    // Unlike id, this field is a Long, so null means no time to live and the element is left out.
    @XmlSchemaType(name = "unsignedInt")
    protected Long ttlInMins;
    protected BaseContentFilter contentFilter;
    protected String version;
    protected License license;
    protected String description;
    protected String vendorPlatform;

    // Written as a queryMethods element holding one operation element per reference. A null list
    // omits the wrapper, while an empty list writes it empty.
    @XmlElementWrapper(name = "queryMethods")
    @XmlElement(name = "operation")
    protected List<BaseMsgReference> queryMethods;

    // Wrapped the same way as queryMethods, with a publishNotifications wrapper and notification
    // children.
    @XmlElementWrapper(name = "publishNotifications")
    @XmlElement(name = "notification")
    protected List<BaseMsgReference> publishNotifications;

    public long getId() {
        return id;
    }

    public void setId(long value) {
        this.id = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public Long getTtlInMins() {
        return ttlInMins;
    }

    public void setTtlInMins(Long value) {
        this.ttlInMins = value;
    }

    public BaseContentFilter getContentFilter() {
        return contentFilter;
    }

    public void setContentFilter(BaseContentFilter value) {
        this.contentFilter = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        this.version = value;
    }

    public License getLicense() {
        return license;
    }

    public void setLicense(License value) {
        this.license = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getVendorPlatform() {
        return vendorPlatform;
    }

    public void setVendorPlatform(String value) {
        this.vendorPlatform = value;
    }

    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    // The lists compare element by element in order, so the same methods listed in a different
    // order make two capabilities unequal.
    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    // Created on the first call and returned live, so callers can add references without the
    // setter. The setter instead swaps in the caller's own list instance.
    public List<BaseMsgReference> getQueryMethods() {
        if (queryMethods == null) {
            queryMethods = new ArrayList<BaseMsgReference>();
        }
        return this.queryMethods;
    }

    public void setQueryMethods(List<BaseMsgReference> queryMethods) {
        this.queryMethods = queryMethods;
    }

    public List<BaseMsgReference> getPublishNotifications() {
        if (publishNotifications == null) {
            publishNotifications = new ArrayList<BaseMsgReference>();
        }
        return this.publishNotifications;
    }

    public void setPublishNotifications(List<BaseMsgReference> publishNotifications) {
        this.publishNotifications = publishNotifications;
    }

}
