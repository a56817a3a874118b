/*
 * Answers incoming XMPP IQ get requests whose element is "grid": it passes the decoded message to
 * the inherited invoke and wraps the reply in a GridResponseIQ addressed back to the sender.
 * onConnected must run before requests arrive, because the handler reads the stored connection to
 * fill in the response's from address.
 */
package com.cisco.pxgrid.internal.smack;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.internal.QueryHandler;
import com.cisco.pxgrid.model.core.BaseMsg;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.iqrequest.AbstractIqRequestHandler;
import org.jivesoftware.smack.iqrequest.IQRequestHandler;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.XMPPError;
import org.jxmpp.util.XmppStringUtils;

public class QueryHandlerSmack extends QueryHandler {
	protected static final int NUM_PROCESSOR_THREADS = 10;
	protected static final long SHUTDOWN_TIMEOUT =5*1000;
    /**
     * Written in onConnected and read from Smack's async handler threads.
     */
    private volatile XMPPConnection xmpp;
    
    public void onConnected(XMPPConnection xmpp) throws GCLException {
        super.onConnected();
        this.xmpp = xmpp;
        
        // In async mode Smack calls handleIQRequest off its reader thread; each onConnected
        // registers a new handler on the connection it is given.
        xmpp.registerIQRequestHandler(
                new IQGetRequestHandler("grid", null,
                        IQ.Type.get, IQRequestHandler.Mode.async));
    }
    
    
    
    public void onDisconnected() {
        // nothing to do here
    }
    
    
    
    private class IQGetRequestHandler extends AbstractIqRequestHandler {

        protected IQGetRequestHandler(String element, String namespace,
                IQ.Type type, Mode mode) {
            super(element, namespace, type, mode);
        }

        @Override
        public IQ handleIQRequest(IQ iqRequest) {
            // The cast is outside the try, so a request parsed into another IQ class throws to
            // Smack instead of getting an error reply.
            GridRequestIQ iq = (GridRequestIQ) iqRequest;
            GridResponseIQ respIQ = new GridResponseIQ();
            respIQ.setTo(iq.getFrom()); // sender is receiver of response
            respIQ.setFrom(xmpp.getUser());
            // The request's stanza id is echoed back so the requester can match this reply to its
            // request.
            respIQ.setStanzaId(iq.getStanzaId()); // echo back to sender
            try {
                // The sender is set to the bare JID, so for example node@host/res becomes
                // node@host and callbacks see the peer without its resource.
                BaseMsg incoming = iq.getMessage();
                // set the caller based on the IQ.from
                incoming.setSender(XmppStringUtils.parseBareJid(iq.getFrom()));
                // call into the higher level callbacks.
                BaseMsg message = QueryHandlerSmack.this.invoke(incoming);
                // A null result and any exception, including a null incoming message, both give an
                // internal_server_error reply, so a response is returned for every request that
                // passes the cast.
                if (message == null) {
                    respIQ.setType(IQ.Type.error);
                    XMPPError error = new XMPPError(XMPPError.Condition.internal_server_error);
                    respIQ.setError(error);
                } else {
                    respIQ.setType(IQ.Type.result);
                    respIQ.setMessage(message);
                }
            } catch (Exception e) {
                respIQ.setType(IQ.Type.error);
                XMPPError error = new XMPPError(XMPPError.Condition.internal_server_error);
                respIQ.setError(error);
            }
            return respIQ;
        }

    }
}
