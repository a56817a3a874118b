/*
 * Request message whose root element carries one ipInterface element. Callers set it through the
 * setter, and JAXB reads it straight from the field because there is no getter. equals, hashCode
 * and toString reflect over this field and the fields inherited from BaseMsg alike, so two
 * requests are equal only when every one of them agrees.
 */
package com.cisco.pxgrid.model.identity;

import com.cisco.pxgrid.model.core.BaseMsg;
import com.cisco.pxgrid.model.core.IPInterfaceIdentifier;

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
@XmlType(name = "GetActiveSessionByIPAddressRequest", propOrder = {
    "ipInterface"
})
@XmlRootElement(name = "getActiveSessionByIPAddressRequest")
public class GetActiveSessionByIPAddressRequest extends BaseMsg {

    // Marked required in the generated schema only; nothing here rejects a null, so an unset
    // request simply lacks the element.
    @XmlElement(required = true)
    protected IPInterfaceIdentifier ipInterface;

    public void setIpInterface(IPInterfaceIdentifier value) {
        // Keeps the caller's object by reference, so mutating it afterwards alters this request
        // and its hashCode.
        this.ipInterface = value;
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
