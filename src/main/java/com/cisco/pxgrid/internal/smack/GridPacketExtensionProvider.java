/*
 * Turns grid extension elements from an XMPP stream into objects. Only an element whose "type"
 * attribute is "notification" becomes a GridNotificationPacketExtension read from the parser. Any
 * other type, or a notification whose parsing throws GCLException, yields null, and that failure
 * is logged as a warning.
 */
package com.cisco.pxgrid.internal.smack;

import com.cisco.pxgrid.GCLException;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GridPacketExtensionProvider extends ExtensionElementProvider<ExtensionElement> {

    protected static final Logger log = LoggerFactory.getLogger(GridPacketExtensionProvider.class);

    @Override
    public ExtensionElement parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException,
            SmackException {
        // A missing attribute gives null, which the constant-first equals below treats as a
        // non-notification instead of throwing.
        String type = parser.getAttributeValue(null, "type");
        try {
            if ("notification".equals(type)) {
                return new GridNotificationPacketExtension(parser);
            } else {
                return null;
            }
        } catch (GCLException e) {
            log.warn("unable to parse notification", e);
            return null;
        }
    }
}
