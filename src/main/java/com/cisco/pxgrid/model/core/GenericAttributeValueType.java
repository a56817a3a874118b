/*
 * Enumerates attribute value types as XML tokens; STRING, written as "string", is the only
 * constant.
 */
package com.cisco.pxgrid.model.core;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "GenericAttributeValueType")
@XmlEnum
public enum GenericAttributeValueType {

    @XmlEnumValue("string")
    STRING("string");
    private final String value;

    GenericAttributeValueType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Looks up a token by exact match over values(): "string" yields STRING, and any other input,
     * including null, throws IllegalArgumentException carrying that input.
     */
    public static GenericAttributeValueType fromValue(String v) {
        for (GenericAttributeValueType c : GenericAttributeValueType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
