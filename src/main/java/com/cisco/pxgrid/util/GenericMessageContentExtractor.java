/*
 * Reads one message content item back into the form it was built from. Raw extraction returns the
 * stored bytes whatever the content type. Plain-text and model extraction first require the
 * matching content type, and throw UnsupportedOperationException when the type differs or the
 * content is null. Model extraction decodes the bytes to XML text and unmarshals it with the
 * shared JAXB context, and the caller casts the returned Object.
 */
package com.cisco.pxgrid.util;

import com.cisco.pxgrid.internal.GridJAXBContext;
import com.cisco.pxgrid.model.core.GenericMessageContent;
import com.cisco.pxgrid.model.core.GenericMessageContentType;

import java.io.StringReader;

import javax.xml.bind.JAXBException;

public abstract class GenericMessageContentExtractor {
    public static GenericMessageContentExtractor newExtractor(GenericMessageContent content) {
        return new DefaultExtractor(content);
    }

    public abstract byte[] extractRaw();

    public abstract String extractPlainText();

    public abstract Object extractPxGridModel() throws JAXBException;

    private GenericMessageContentExtractor() {}

    private static class DefaultExtractor extends GenericMessageContentExtractor {
        private GenericMessageContent content;

        private DefaultExtractor(GenericMessageContent content) {
            this.content = content;
        }

        @Override
        public byte[] extractRaw() {
            // Unlike the other two methods there is no type or null check here, so null content
            // gives a NullPointerException.
            return content.getValue();
        }

        @Override
        public String extractPlainText() {
            if (content != null && content.getContentType() == GenericMessageContentType.PLAIN_TEXT) {
                // Decodes with the platform default charset, matching the encoding used by
                // addPlainTextContent.
                return new String(content.getValue());
            } else {
                throw new UnsupportedOperationException("the content does not support PlainText extraction");
            }
        }

        @Override
        public Object extractPxGridModel() throws JAXBException {
            if (content != null && content.getContentType() == GenericMessageContentType.PXGRID_MODEL) {
                String xmlText = new String(content.getValue());
                StringReader reader = new StringReader(xmlText);
                return GridJAXBContext.getInstance().unmarshal(reader);
            } else {
                throw new UnsupportedOperationException("the content does not support PxGridModel extraction");
            }
        }
    }
}
