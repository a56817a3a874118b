/*
 * Chooses the IQ class from the element's "type" attribute: "request" gives a GridRequestIQ and
 * "response" a GridResponseIQ. Any other or missing value, or a GCLException while building either
 * one, yields null rather than an exception.
 */
package com.cisco.pxgrid.internal.smack;

import com.cisco.pxgrid.GCLException;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

public class GridIQProvider extends IQProvider<IQ> {

    @Override
    public IQ parse(XmlPullParser parser, int initialDepth) {
        String type = parser.getAttributeValue(null, "type");
        try {
            if ("request".equals(type)) {
                return new GridRequestIQ(parser);
            } else if ("response".equals(type)) {
                return new GridResponseIQ(parser);
            } else {
                return null;
            }
        } catch (GCLException e) {
            return null;
        }
    }
}
