/*
 * Sends a BaseMsg as a get-type GridRequestIQ to a target JID over the connection stored by
 * onConnected, which must be called before send. It then blocks until the reply with the same
 * stanza id arrives, and unwraps that reply's message. A missing reply becomes a TimeoutException
 * and an error stanza becomes a RemoteException.
 */
package com.cisco.pxgrid.internal.smack;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.RemoteException;
import com.cisco.pxgrid.TimeoutException;
import com.cisco.pxgrid.internal.CapabilityManager;
import com.cisco.pxgrid.internal.QueryCaller;
import com.cisco.pxgrid.model.core.BaseMsg;

import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.StanzaIdFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Stanza;

public class QueryCallerSmack extends QueryCaller {

    private XMPPConnection xmpp;

    public QueryCallerSmack(CapabilityManager capabilityManager) {
        super(capabilityManager);
    }

    public void onConnected(XMPPConnection xmpp) throws GCLException {
        this.xmpp = xmpp;
    }

    @Override
    public BaseMsg send(BaseMsg message, String targetJID, int timeout) throws GCLException {
        GridRequestIQ iq = new GridRequestIQ(message);
        iq.setTo(targetJID);
        iq.setType(IQ.Type.get);
        iq.setFrom(xmpp.getUser());
        PacketCollector collector;
        try {
             // The collector is registered before sending, so a fast reply is not missed; the
             // filter matches only the reply sharing this request's stanza id.
             collector = xmpp.createPacketCollectorAndSend(new StanzaIdFilter(iq.getStanzaId()), iq);
        } catch (SmackException.NotConnectedException e) {
            throw new GCLException("Not connected");
        }
        Stanza pak = null;
        if (collector != null) {
            // Returns null if nothing arrives within the timeout.
            pak = collector.nextResult(timeout);
            // Cancelling unregisters the collector so it stops gathering stanzas.
            collector.cancel();
        }
        if (pak == null) {
            throw new TimeoutException("Response timed out");
        }
        if (pak.getError() != null) {
            throw new RemoteException(pak.getError().getDescriptiveText());
        }

        // The cast relies on the reply having been parsed as a GridResponseIQ, as GridIQProvider
        // does for type "response".
        return ((GridResponseIQ) pak).getMessage();
    }
}
