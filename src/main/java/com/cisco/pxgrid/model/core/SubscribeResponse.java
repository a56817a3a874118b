package com.cisco.pxgrid.model.core;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * <p>Java class for SubscribeResponse complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="SubscribeResponse">
 *   &lt;complexContent>
 *     &lt;extension base="BaseMsg">
 *       &lt;sequence>
 *         &lt;element name="subscriptionSuccess" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="topicName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="subscriptionError" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="topicID" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
 *                   &lt;element name="errror" type="BaseError"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubscribeResponse", propOrder = {
        "subscriptionSuccess",
        "topicName",
        "subscriptionError",
        "xmppDetails"
})
@XmlRootElement(name = "subscribeResponse")
public class SubscribeResponse
        extends BaseMsg {

    // unsignedInt runs from 0 to 4294967295, beyond int, so Long holds it. The boxed type lets
    // null mean the element is absent, apart from 0.
    @XmlSchemaType(name = "unsignedInt")
    protected Long subscriptionSuccess;
    protected String topicName;
    // Optional; null writes no subscriptionError element.
    protected SubscriptionError subscriptionError;
    // Written as one xmppDetails element holding a jid element per entry, placed last as propOrder
    // sets. A null list writes no wrapper. An empty list writes an empty xmppDetails element, so
    // calling getXmppDetails before marshalling changes the output.
    @XmlElementWrapper(name = "xmppDetails")
    @XmlElement(name = "jid")
    protected List<String> xmppDetails;

    /**
     * Gets the value of the subscriptionSuccess property.
     *
     * @return possible object is
     * {@link Long }
     */
    public Long getSubscriptionSuccess() {
        return subscriptionSuccess;
    }

    /**
     * Sets the value of the subscriptionSuccess property.
     *
     * @param value allowed object is
     *              {@link Long }
     */
    public void setSubscriptionSuccess(Long value) {
        this.subscriptionSuccess = value;
    }

    /**
     * Gets the value of the topicName property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTopicName() {
        return topicName;
    }

    /**
     * Sets the value of the topicName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTopicName(String value) {
        this.topicName = value;
    }

    /**
     * Gets the value of the subscriptionError property.
     *
     * @return possible object is
     * {@link SubscriptionError }
     */
    public SubscriptionError getSubscriptionError() {
        return subscriptionError;
    }

    /**
     * Sets the value of the subscriptionError property.
     *
     * @param value allowed object is
     *              {@link SubscriptionError }
     */
    public void setSubscriptionError(SubscriptionError value) {
        this.subscriptionError = value;
    }

    /**
     * Returns a string representation of the object.
     *
     * @return A string representation of the object.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    /**
     * Performs a comparison of two objects.
     *
     * @return true if and only if the two objects are equal according to
     * the algorithm known as <em>reflection</em>.
     */
    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    /**
     * Generates a hashcode based on the value of the object's fields.
     *
     * @return the hashcode.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    // Created on first access, which turns a missing wrapper into an empty one on the next
    // marshal.
    public List<String> getXmppDetails() {
        if (xmppDetails == null) {
            xmppDetails = new ArrayList<String>();
        }
        return xmppDetails;
    }

    // Keeps the caller's list itself, so later changes to that list show up here. Passing null
    // makes the next getXmppDetails call start a new empty list.
    public void setXmppDetails(List<String> xmppDetails) {
        this.xmppDetails = xmppDetails;
    }

    /**
     * <p>Java class for anonymous complex type.
     * <p>
     * <p>The following schema fragment specifies the expected content contained within this class.
     * <p>
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="topicID" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
     *         &lt;element name="errror" type="BaseError"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "topicID",
            "errror"
    })
    public static class SubscriptionError {

        // name="" makes this an anonymous type that appears only inside subscriptionError. topicID
        // is a primitive long, so an absent element unmarshals as 0, and 0 is always marshalled.
        // Absence cannot be told apart from 0. The setter stores any long, including negatives
        // outside unsignedInt.
        @XmlSchemaType(name = "unsignedInt")
        protected long topicID;
        // The XML element name is taken from the field name errror. Renaming the field changes the
        // element name unless an explicit name is added.
        @XmlElement(required = true)
        protected BaseError errror;

        /**
         * Gets the value of the topicID property.
         */
        public long getTopicID() {
            return topicID;
        }

        /**
         * Sets the value of the topicID property.
         */
        public void setTopicID(long value) {
            this.topicID = value;
        }

        /**
         * Gets the value of the errror property.
         *
         * @return possible object is
         * {@link BaseError }
         */
        public BaseError getErrror() {
            return errror;
        }

        /**
         * Sets the value of the errror property.
         *
         * @param value allowed object is
         *              {@link BaseError }
         */
        public void setErrror(BaseError value) {
            this.errror = value;
        }

        /**
         * Returns a string representation of the object.
         *
         * @return A string representation of the object.
         */
        @Override
        public String toString() {
            return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
        }

        /**
         * Performs a comparison of two objects.
         *
         * @return true if and only if the two objects are equal according to
         * the algorithm known as <em>reflection</em>.
         */
        @Override
        public boolean equals(Object that) {
            // Compares topicID and errror by reflection.
            return EqualsBuilder.reflectionEquals(this, that);
        }

        /**
         * Generates a hashcode based on the value of the object's fields.
         *
         * @return the hashcode.
         */
        @Override
        public int hashCode() {
            return HashCodeBuilder.reflectionHashCode(this);
        }

    }

}
