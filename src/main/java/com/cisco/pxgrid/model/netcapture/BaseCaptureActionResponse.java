/*
 * Shared parent type for capture action responses that adds nothing to BaseObjectMsg.
 */
package com.cisco.pxgrid.model.netcapture;

import com.cisco.pxgrid.model.core.BaseObjectMsg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseCaptureActionResponse")
@XmlSeeAlso({
    // Listing these subclasses adds them to any JAXB context built from this base, so instances of
    // them can be marshalled and read back through the base type.
    DeleteCaptureActionResponse.class,
    SendCaptureActionResponse.class,
    UpdateCaptureActionResponse.class
})
public class BaseCaptureActionResponse extends BaseObjectMsg {
}
