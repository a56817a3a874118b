/*
 * Request message carrying one gid text element, filled through setGid and read by JAXB directly
 * from the field. Reflection-based equals, hashCode and toString take in the gid along with
 * BaseMsg's fields.
 */
package com.cisco.pxgrid.model.identity;

import com.cisco.pxgrid.model.core.BaseMsg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetSessionByGIDRequest", propOrder = {
    "gid"
})
@XmlRootElement(name = "getSessionByGIDRequest")
public class GetSessionByGIDRequest extends BaseMsg {

    // Marked required for the schema only; an unset gid stays null and the element is left out.
    @XmlElement(required = true)
    protected String gid;

    public void setGid(String value) {
        // Accepts any string without checks; the value goes out unchanged as the element text.
        this.gid = value;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
