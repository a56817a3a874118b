/*
 * Shared base type for the three send-mitigation requests; it adds no fields to BaseObjectMsg.
 */
package com.cisco.pxgrid.model.eps;

import com.cisco.pxgrid.model.core.BaseObjectMsg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseMitigationActionRequest")
@XmlSeeAlso({
    // Listing the subclasses makes a JAXB context built from this base know them too, so they can
    // be unmarshalled through it.
    SendMitigationActionByGIDRequest.class,
    SendMitigationActionByIPRequest.class,
    SendMitigationActionByMACRequest.class
})
public class BaseMitigationActionRequest extends BaseObjectMsg {
}
