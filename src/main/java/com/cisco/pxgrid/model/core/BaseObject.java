/*
 * Abstract base for objects carried in messages. It holds a schema version, a partial-object flag,
 * an identifier, a name, the last update time, a time to live in minutes, a parent identifier,
 * zone membership bytes and extra attributes. JAXB reads and writes the fields directly in
 * propOrder order, and it knows Subject and BaseEvent as subclasses through @XmlSeeAlso. Equality,
 * hashing and the text form reflect over the fields, including those that subclasses add.
 */
package com.cisco.pxgrid.model.core;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseObject", propOrder = {
        "schemaVersion",
        "partialObject",
        "gid",
        "name",
        "lastUpdateTime",
        "ttlInMins",
        "parentGID",
        "memberOfZones",
        "extraAttributes"
    })
@XmlSeeAlso({
    Subject.class,
    BaseEvent.class
})
public abstract class BaseObject {
    // These default values are schema metadata, and both fields start as null. isPartialObject can
    // therefore return null, so callers must handle that before unboxing the flag.
    @XmlElement(defaultValue = "1.0")
    protected BigDecimal schemaVersion;
    @XmlElement(defaultValue = "false")
    protected Boolean partialObject;
    @XmlElement(required = true)
    protected String gid;
    @XmlElement(required = true)
    protected String name;
    // The Calendar is converted to a string through Adapter1 and typed as dateTime in the schema.
    @XmlElement(required = true, type = String.class)
    @XmlJavaTypeAdapter(Adapter1.class)
    @XmlSchemaType(name = "dateTime")
    protected Calendar lastUpdateTime;
    // unsignedInt reaches 4294967295, beyond the int range, which is why the field is a Long.
    // Nothing here rejects negative values.
    @XmlSchemaType(name = "unsignedInt")
    protected Long ttlInMins;
    protected String parentGID;
    // Zone membership bytes are written as hexBinary text, two hex digits per byte. The array
    // reference is stored and returned without copying.
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    @XmlSchemaType(name = "hexBinary")
    protected byte[] memberOfZones;

    @XmlElementWrapper(name = "extraAttributes")
    @XmlElement(name = "attribute")
    protected List<GenericAttribute> extraAttributes;

    public BigDecimal getSchemaVersion() {
        return schemaVersion;
    }

    public void setSchemaVersion(BigDecimal value) {
        this.schemaVersion = value;
    }

    public Boolean isPartialObject() {
        return partialObject;
    }

    public void setPartialObject(Boolean value) {
        this.partialObject = value;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String value) {
        this.gid = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public Calendar getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Calendar value) {
        this.lastUpdateTime = value;
    }

    public Long getTtlInMins() {
        return ttlInMins;
    }

    public void setTtlInMins(Long value) {
        this.ttlInMins = value;
    }

    public String getParentGID() {
        return parentGID;
    }

    public void setParentGID(String value) {
        this.parentGID = value;
    }

    public byte[] getMemberOfZones() {
        return memberOfZones;
    }

    public void setMemberOfZones(byte[] value) {
        this.memberOfZones = value;
    }

    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    // BigDecimal fields compare including scale, so a schemaVersion of 1.0 does not equal one of
    // 1.00. Calendar fields must match in both instant and settings such as time zone.
    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    // Created on the first call and returned live. After this call the field is no longer null,
    // which changes the result of equals against an object whose list was never touched.
    public List<GenericAttribute> getExtraAttributes() {
        if (extraAttributes == null) {
            extraAttributes = new ArrayList<GenericAttribute>();
        }
        return this.extraAttributes;
    }

    public void setExtraAttributes(List<GenericAttribute> extraAttributes) {
        this.extraAttributes = extraAttributes;
    }
}
