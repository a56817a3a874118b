/*
 * Builds pxGrid generic messages of notification, request or response type, each fixed to one
 * capability and operation name. Callers chain setError and the add methods, which append tagged
 * content items to the pending message's body, then call build. Plain text and marshalled model
 * XML are both stored as bytes, and GenericMessageContentExtractor reverses these encodings. build
 * hands over the pending message and starts a new one with the same header, so one builder can
 * produce several messages.
 */
package com.cisco.pxgrid.util;

import com.cisco.pxgrid.internal.GridJAXBContext;
import com.cisco.pxgrid.model.core.BaseError;
import com.cisco.pxgrid.model.core.GenericMessage;
import com.cisco.pxgrid.model.core.GenericMessageContent;
import com.cisco.pxgrid.model.core.GenericMessageContentType;
import com.cisco.pxgrid.model.core.GenericMessageType;

import java.io.StringWriter;
import java.util.Collections;

import javax.xml.bind.JAXBException;

public abstract class GenericMessageBuilder {
    public static GenericMessageBuilder notificationBuilder(String capabilityName, String operationName) {
        return new DefaultBuilder(GenericMessageType.NOTIFICATION, capabilityName, operationName);
    }

    public static GenericMessageBuilder requestBuilder(String capabilityName, String operationName) {
        return new DefaultBuilder(GenericMessageType.REQUEST, capabilityName, operationName);
    }

    public static GenericMessageBuilder responseBuilder(String capabilityName, String operationName) {
        return new DefaultBuilder(GenericMessageType.RESPONSE, capabilityName, operationName);
    }

    /**
     * The private constructor means only the nested DefaultBuilder can extend this class, so the
     * three factory methods are the only way to get a builder.
     */
    private GenericMessageBuilder() {}

    public abstract GenericMessage build();

    public abstract GenericMessageBuilder setError(BaseError err);

    public abstract GenericMessageBuilder addRawContent(byte[] rawData, String... tags);

    public abstract GenericMessageBuilder addPlainTextContent(String plainText, String... tags);

    public abstract GenericMessageBuilder addPxGridModelContent(Object pxGridModel, String... tags) throws JAXBException;

    private static class DefaultBuilder extends GenericMessageBuilder {
        private GenericMessage message;
        private GenericMessageType messageType;
        private String capabilityName;
        private String operationName;

        private DefaultBuilder(GenericMessageType messageType, String capabilityName, String operationName) {
            this.messageType = messageType;
            this.capabilityName = capabilityName;
            this.operationName = operationName;
            initMessage();
        }

        /**
         * Called by both the constructor and build, so every new message starts with the type,
         * capability and operation given at construction and nothing else.
         */
        private void initMessage() {
            message = new GenericMessage();
            message.setMessageType(messageType);
            message.setCapabilityName(capabilityName);
            message.setOperationName(operationName);
        }

        @Override
        public GenericMessage build() {
            // The returned message is swapped out before the reset, so later add calls cannot
            // change a message that was already built; building twice in a row gives a second
            // message with the same header and an empty body.
            GenericMessage result = message;
            initMessage();
            return result;
        }

        @Override
        public GenericMessageBuilder setError(BaseError err) {
            message.setError(err);
            return this;
        }

        @Override
        public GenericMessageBuilder addRawContent(byte[] rawData, String... tags) {
            GenericMessageContent content = new GenericMessageContent();
            content.setContentType(GenericMessageContentType.RAW);
            // Each tag is appended in order; with no tags nothing is added, and a null tags array
            // makes Collections.addAll throw a NullPointerException before any content is added.
            Collections.addAll(content.getContentTags(), tags);
            content.setValue(rawData);
            message.getBody().add(content);
            return this;
        }

        @Override
        public GenericMessageBuilder addPlainTextContent(String plainText, String... tags) {
            GenericMessageContent content = new GenericMessageContent();
            content.setContentType(GenericMessageContentType.PLAIN_TEXT);
            Collections.addAll(content.getContentTags(), tags);
            // getBytes uses the platform default charset, and the extractor decodes with the same
            // default, so text round-trips only between JVMs that share that charset.
            content.setValue(plainText.getBytes());
            message.getBody().add(content);
            return this;
        }

        @Override
        public GenericMessageBuilder addPxGridModelContent(Object pxGridModel, String... tags) throws JAXBException {
            GenericMessageContent content = new GenericMessageContent();
            content.setContentType(GenericMessageContentType.PXGRID_MODEL);
            Collections.addAll(content.getContentTags(), tags);
            StringWriter writer = new StringWriter();
            // If marshalling throws, the exception is thrown before the content is added to the
            // body, so the message stays as it was.
            GridJAXBContext.getInstance().marshal(pxGridModel, writer);
            content.setValue(writer.toString().getBytes());
            message.getBody().add(content);
            return this;
        }
    }
}
