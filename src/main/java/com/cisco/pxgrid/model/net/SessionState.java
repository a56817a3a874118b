/*
 * Maps the five session states to the exact strings used in XML. value() gives the string and
 * fromValue gives the reverse.
 */
package com.cisco.pxgrid.model.net;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SessionState")
@XmlEnum
public enum SessionState
{

    @XmlEnumValue("Authenticating")
    AUTHENTICATING("Authenticating"),

  @XmlEnumValue("Authenticated")
    AUTHENTICATED("Authenticated"),

  @XmlEnumValue("Postured")
    POSTURED("Postured"),

    /**
   *  Signaling the Creation of a Session
   * 
   */
  @XmlEnumValue("Started")
    STARTED("Started"),

    /**
   *  Signaling the Termination of a Session
   * 
   */
  @XmlEnumValue("Disconnected")
    DISCONNECTED("Disconnected");
    private final String value;

    SessionState(String v)
    {
        value = v;
    }

    public String value()
    {
        return value;
    }

    /**
     * Scans the constants in declaration order, comparing exactly and case-sensitively. "Postured"
     * gives POSTURED, but "postured" or null throws IllegalArgumentException with the input as its
     * message.
     */
    public static SessionState fromValue(String v)
    {
        for (SessionState c : SessionState.values())
        {
            if (c.value.equals(v))
            {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
