/*
 * Event-publishing capability that adds a list of event rates and a lower and an upper aggregate
 * time period to the common capability fields. JAXB binds the fields directly in propOrder order,
 * and CoreCapability is registered as a known subclass.
 */
package com.cisco.pxgrid.model.core;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseEventsCapability", propOrder = {
        "eventRateList",
        "minAggregateTimePeriod",
        "maxAggregateTimePeriod"
    })
@XmlSeeAlso({
    CoreCapability.class
})
public class BaseEventsCapability
    extends Capability
{

    // @XmlList writes the whole list as the text of a single element with entries separated by
    // spaces, so three rates appear as one element holding three tokens rather than as three
    // elements.
    @XmlList
    protected List<EventRate> eventRateList;
    protected TimePeriod minAggregateTimePeriod;
    protected TimePeriod maxAggregateTimePeriod;

    // There is no setter. The list is created on the first call, and callers fill the returned
    // live list.
    public List<EventRate> getEventRateList() {
        if (eventRateList == null) {
            eventRateList = new ArrayList<EventRate>();
        }
        return this.eventRateList;
    }

    public TimePeriod getMinAggregateTimePeriod() {
        return minAggregateTimePeriod;
    }

    public void setMinAggregateTimePeriod(TimePeriod value) {
        this.minAggregateTimePeriod = value;
    }

    public TimePeriod getMaxAggregateTimePeriod() {
        return maxAggregateTimePeriod;
    }

    public void setMaxAggregateTimePeriod(TimePeriod value) {
        this.maxAggregateTimePeriod = value;
    }

    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    // The inherited capability fields take part in the comparison, and the two rate lists must
    // match entry by entry in the same order.
    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
