/*
 * Authenticates over Smack with SASL EXTERNAL by handing the exchange to a JDK SaslClient.
 * authenticateInternal stores the authentication id. getAuthenticationText then builds the client
 * for protocol "xmpp" and the connection host, and returns its initial response.
 * checkIfSuccessfulOrThrow asks that same client whether it completed, so it must run after
 * getAuthenticationText.
 */
package com.cisco.pxgrid.internal.smack;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.sasl.Sasl;
import javax.security.sasl.SaslClient;
import javax.security.sasl.SaslException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.sasl.SASLMechanism;

public class CustomSASLExternalMechanism extends SASLMechanism {

	/**
	 * Set only by getAuthenticationText and read by checkIfSuccessfulOrThrow.
	 */
	protected SaslClient sc;
	private final String NAME = "EXTERNAL";

	/**
	 * Only takes the authentication id from the handler's NameCallback: Smack 4.1 leaves it unset
	 * when a callback handler is configured. The whole EXTERNAL exchange is built in getAuthenticationText.
	 */
	@Override
	protected void authenticateInternal(CallbackHandler cbh) throws SmackException {
		NameCallback ncb = new NameCallback("name");
		try {
			cbh.handle(new Callback[] { ncb });
		} catch (IOException | UnsupportedCallbackException e) {
			throw new SmackException(e);
		}
		authenticationId = ncb.getName();
	}

	@Override
	protected byte [] getAuthenticationText() throws SmackException {
		String[] mechanisms = new String[] { getName() };
		Map<String, String> props = getSaslProps();
		String name = null;
		try {
			// Normalises the id, so " Client1 " becomes "client1"; a null id throws
			// NullPointerException here.
			name = authenticationId.toLowerCase().trim();
			// No callback handler is given to the JDK client, so it works only from the
			// authorization id and props.
			sc = Sasl.createSaslClient(mechanisms, name, "xmpp", host, props, null);
		} catch (SaslException e) {
			throw new SmackException(e);
		}
		if (sc.hasInitialResponse()) {
			try {
				// For EXTERNAL the initial response is computed from an empty challenge.
				return sc.evaluateChallenge(new byte[0]);
			} catch (SaslException e) {
				throw new SmackException(e);
			}
		}
		// Null means nothing is sent with the auth element.
		return null;
	}
	
	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public int getPriority() {
		return 0;
	}

	@Override
	public void checkIfSuccessfulOrThrow() throws SmackException {
		if (!sc.isComplete()) {
			throw new SmackException(getName() + " was not completed");
		}
	}
	
	@Override
	protected SASLMechanism newInstance() {
		return new CustomSASLExternalMechanism();
	}

	/**
	 * Empty by default; subclasses can override it to pass SASL properties into createSaslClient.
	 */
	protected Map<String,String> getSaslProps() {
		return new HashMap<String, String>();
	}
}
