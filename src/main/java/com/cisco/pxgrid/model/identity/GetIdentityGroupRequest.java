/*
 * Request message holding one optional user element. Callers set it through setUser, and JAXB
 * reads it straight from the field, since no getter exists. equals, hashCode and toString work by
 * reflection, so they include the user and every inherited field without listing them.
 */
package com.cisco.pxgrid.model.identity;

import com.cisco.pxgrid.model.core.BaseMsg;
import com.cisco.pxgrid.model.net.User;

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
@XmlType(name = "GetIdentityGroupRequest", propOrder = {
    "user"
})
@XmlRootElement(name = "getIdentityGroupRequest")
public class GetIdentityGroupRequest extends BaseMsg {

    // Qualified with the namespace given here; unmarshalling matches on that namespace plus the
    // local name user.
    @XmlElement(name = "user", namespace = "http://www.cisco.com/pxgrid/net")
    protected User user;

    public void setUser(User value) {
        // Stores the reference as given; a null leaves the user element out of the marshalled
        // output.
        this.user = value;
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
