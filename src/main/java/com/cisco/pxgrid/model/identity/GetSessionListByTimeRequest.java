/*
 * Request message made of an optional time window followed by an optional subnet content filter,
 * in the order propOrder gives. The window has a getter and a setter, the filter only a setter,
 * yet JAXB reads and writes both fields directly. equals, hashCode and toString reflect over both
 * and over the inherited fields.
 */
package com.cisco.pxgrid.model.identity;

import com.cisco.pxgrid.model.core.BaseMsg;
import com.cisco.pxgrid.model.core.SubnetContentFilter;
import com.cisco.pxgrid.model.core.TimeWindow;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetSessionListByTimeRequest", propOrder = {
    "timeWindow",
    "contentFilter"
})
@XmlRootElement(name = "getSessionListByTimeRequest")
public class GetSessionListByTimeRequest extends BaseMsg {

    // Declared as TimeWindow, so a TimeWindowMatch can be stored here as well.
    protected TimeWindow timeWindow;
    // Has no @XmlElement, yet it is still mapped, as an optional element named contentFilter.
    protected SubnetContentFilter contentFilter;

    public TimeWindow getTimeWindow() {
        return timeWindow;
    }

    public void setTimeWindow(TimeWindow value) {
        // Keeps the given reference; either field may stay null, which leaves its element out.
        this.timeWindow = value;
    }

    public void setContentFilter(SubnetContentFilter value) {
        this.contentFilter = value;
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
