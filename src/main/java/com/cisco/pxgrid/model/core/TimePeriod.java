/*
 * Schema enumeration TimePeriod; it declares no constants, so only null is assignable.
 */
package com.cisco.pxgrid.model.core;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TimePeriod")
@XmlEnum
public enum TimePeriod {
}
