/*
 * Empty JAXB type BaseContentFilter, with field access, whose @XmlSeeAlso makes any JAXBContext
 * that binds it also bind the four listed classes.
 */
package com.cisco.pxgrid.model.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseContentFilter")
@XmlSeeAlso({
    SubnetContentFilter.class,
    IPv4ContentFilter.class,
    PayloadContentFilter.class,
    ProtocolContentFilter.class
})
public class BaseContentFilter {
}
