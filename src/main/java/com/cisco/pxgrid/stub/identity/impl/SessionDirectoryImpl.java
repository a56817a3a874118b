/*
 * Answers session directory lookups by sending typed request objects over a pxGrid connection and
 * unwrapping the typed responses. Both constructors create a version 1.0 session directory
 * capability and subscribe it on the grid. Every query then passes that same capability, with its
 * request, to grid.query. Single-session and list lookups return the response's session data
 * directly. Time-range lookups first ask the grid for the directory's hostnames, then hand them,
 * with the stored user and TLS managers, to a SessionIteratorImpl that streams results over HTTPS.
 * GCLException from the grid is rethrown as IOException in every query.
 */
package com.cisco.pxgrid.stub.identity.impl;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.GridConnection;
import com.cisco.pxgrid.model.core.IPInterfaceIdentifier;
import com.cisco.pxgrid.model.core.SubnetContentFilter;
import com.cisco.pxgrid.model.identity.GetActiveSessionByIPAddressRequest;
import com.cisco.pxgrid.model.identity.GetActiveSessionByIPAddressResponse;
import com.cisco.pxgrid.model.identity.GetSessionByGIDRequest;
import com.cisco.pxgrid.model.identity.GetSessionByGIDResponse;
import com.cisco.pxgrid.model.identity.GetSessionDirectoryHostnamesRequest;
import com.cisco.pxgrid.model.identity.GetSessionDirectoryHostnamesResponse;
import com.cisco.pxgrid.model.identity.GetSessionsByComplianceStatusRequest;
import com.cisco.pxgrid.model.identity.GetSessionsByComplianceStatusResponse;
import com.cisco.pxgrid.model.identity.GetSessionsByMdmAttributesRequest;
import com.cisco.pxgrid.model.identity.GetSessionsByMdmAttributesResponse;
import com.cisco.pxgrid.model.identity.GetSessionsByMobileOSTypeRequest;
import com.cisco.pxgrid.model.identity.GetSessionsByMobileOSTypeResponse;
import com.cisco.pxgrid.model.identity.GetSessionsByRegistrationStatusRequest;
import com.cisco.pxgrid.model.identity.GetSessionsByRegistrationStatusResponse;
import com.cisco.pxgrid.model.identity.GetSessionsByUserGroupRequest;
import com.cisco.pxgrid.model.identity.GetSessionsByUserGroupResponse;
import com.cisco.pxgrid.model.identity.SessionDirectoryCapability;
import com.cisco.pxgrid.model.net.MDMEndpoint;
import com.cisco.pxgrid.model.net.Session;
import com.cisco.pxgrid.stub.identity.SessionDirectoryQuery;
import com.cisco.pxgrid.stub.identity.SessionIterator;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Calendar;
import java.util.List;

import javax.net.ssl.KeyManager;
import javax.net.ssl.TrustManager;

/**
 * A gateway to the pxGrid session directory.
 * It provides access to host session data.
 */
public class SessionDirectoryImpl implements SessionDirectoryQuery {
	/**
	 * Not used by queries here; it is only forwarded to SessionIteratorImpl, which sends it as a
	 * request header.
	 */
	private String user;
	/**
	 * Only forwarded to SessionIteratorImpl for the HTTPS client's TLS setup; grid queries do not
	 * use it.
	 */
	private KeyManager[] keyManagers;
	private TrustManager trustManager;
	/**
	 * Connection through which the subscription and every query in this class are made.
	 */
	private GridConnection grid;
	/**
	 * Created and subscribed once in the constructor, then passed to each grid.query call so the
	 * request is routed under this subscription.
	 */
	private SessionDirectoryCapability cap;

	/**
	 * Constructor. The keys and trustManager passed in are only used when
	 * creating a web client to do mutual authentication with server
	 * 
	 * @param grid is the GridConnection used to find session directory server location
	 * @param user is the user who authenticates to the session directory server
	 * @param keyManagers is used to do mutual authentication in the web client
	 * @param trustManager is used to do mutual authentication in the web client
	 * @throws GCLException if cannot reach pxGrid controller
	 */
	public SessionDirectoryImpl(GridConnection grid, String user, KeyManager[] keyManagers, TrustManager trustManager) throws GCLException {
		this.grid = grid;
		this.user = user;
		// Copies the array so later changes to the caller's array do not reach this object; the
		// KeyManager elements themselves are still shared.
		this.keyManagers = keyManagers == null ? null : keyManagers.clone();
		this.trustManager = trustManager;
		this.cap = new SessionDirectoryCapability();
		this.cap.setVersion("1.0");
		// Subscribing in the constructor means a GCLException here leaves no usable object, and
		// any instance that exists has already subscribed.
		grid.subscribeCapability(this.cap);
	}

	/**
	 * Constructor.
	 * 
	 * @param grid is the GridConnection used to query the session directory
	 * @throws GCLException if cannot reach pxGrid controller
	 */
	public SessionDirectoryImpl(GridConnection grid) throws GCLException {
		// user, keyManagers and trustManager stay null here, so getSessionsByTime later hands
		// nulls to the iterator, which then sets no key or trust managers.
		this.grid = grid;
		this.cap = new SessionDirectoryCapability();
		this.cap.setVersion("1.0");
		grid.subscribeCapability(this.cap);
	}
	
	/**
	 * Looks up the one active session bound to an IP address; a null ip throws
	 * NullPointerException, which the GCLException handler does not wrap.
	 */
	@Override
	public Session  getActiveSessionByIPAddress(InetAddress ip) throws IOException {
		try {
			GetActiveSessionByIPAddressRequest req = new GetActiveSessionByIPAddressRequest();
			IPInterfaceIdentifier ipintf = new IPInterfaceIdentifier();
			ipintf.setIpAddress(ip.getHostAddress());
			req.setIpInterface(ipintf);

			GetActiveSessionByIPAddressResponse resp = (GetActiveSessionByIPAddressResponse)grid.query(cap, req);
			// A null response becomes a null Session rather than an exception, so callers must
			// check for null.
			if (resp == null){
				return null;
			}
			return resp.getSession();
		} catch (GCLException e) {
			throw new IOException(e);
		}
	}

	/**
	 * Same request-query-unwrap pattern as the IP lookup, keyed on the gid string instead of an
	 * address.
	 */
	@Override
	public Session getSessionByGID(String gid) throws IOException {
		try {
			GetSessionByGIDRequest req = new GetSessionByGIDRequest();
			req.setGid(gid);
			GetSessionByGIDResponse resp = (GetSessionByGIDResponse)grid.query(cap, req);
			if (resp == null){
				return null;
			}
			return resp.getSession();
		} catch (GCLException e) {
			throw new IOException(e);
		}
	}
	
	@Override
	public SessionIterator getSessionsByTime(Calendar begin, Calendar end) throws IOException {
		// Passes a null filter, which the iterator copies into the request's content filter
		// unchanged.
		return getSessionsByTime(begin, end, null);
	}
	
	/**
	 * Two steps: fetch the directory hostnames through the grid, then build an iterator over them;
	 * no HTTP request is made until the caller invokes open().
	 */
	@Override
	public SessionIterator getSessionsByTime(Calendar begin, Calendar end, SubnetContentFilter filter) throws IOException {
		GetSessionDirectoryHostnamesResponse resp = null;
		
		try {
			GetSessionDirectoryHostnamesRequest req = new GetSessionDirectoryHostnamesRequest();
			resp = (GetSessionDirectoryHostnamesResponse)grid.query(cap, req);
			// With no hostname response there is nothing to iterate, so null is returned instead
			// of an iterator.
			if (resp == null) {
				return null;
			}
		} catch (GCLException e) {
			throw new IOException("unable to determine session directory hostnames", e);
		}
		
		// The iterator is returned unopened; the caller must call open(), then next() until it
		// returns null, then close().
		return new SessionIteratorImpl(resp.getHostnames(), this.user, this.keyManagers, this.trustManager, begin, end, filter);
	}

	/**
	 * Returns the sessions list as the response holds it, or null when the grid gives no response.
	 */
	@Override
	public List<Session> getSessionsByComplianceStatus(String complianceStatus) throws IOException {
		GetSessionsByComplianceStatusResponse resp = null;
		try {
			GetSessionsByComplianceStatusRequest req = new GetSessionsByComplianceStatusRequest();
			req.setComplianceStatus(complianceStatus);
			resp = (GetSessionsByComplianceStatusResponse)grid.query(cap, req);
			if (resp == null){
				return null;
			}
			return resp.getSessions();
		} catch (GCLException e) {
			throw new IOException(e);
		}
	}
	
	/**
	 * Same pattern as the compliance-status lookup, filtering on registration status.
	 */
	@Override
	public List<Session> getSessionsByRegistrationStatus(String registrationStatus) throws IOException {
		GetSessionsByRegistrationStatusResponse resp = null;
		try {
			GetSessionsByRegistrationStatusRequest req = new GetSessionsByRegistrationStatusRequest();
			req.setRegistrationStatus(registrationStatus);
			resp = (GetSessionsByRegistrationStatusResponse)grid.query(cap, req);
			if (resp == null){
				return null;
			}
			return resp.getSessions();
		} catch (GCLException e) {
			throw new IOException(e);
		}
	}

	/**
	 * Same pattern, keyed on the mobile OS type string, which is set as the request's osType.
	 */
	@Override
	public List<Session> getSessionsByMobileOSType(String mobileOSType) throws IOException {
		GetSessionsByMobileOSTypeResponse resp = null;
		try {
			GetSessionsByMobileOSTypeRequest req = new GetSessionsByMobileOSTypeRequest();
			req.setOsType(mobileOSType);
			resp = (GetSessionsByMobileOSTypeResponse)grid.query(cap, req);
			if (resp == null){
				return null;
			}
			return resp.getSessions();
		} catch (GCLException e) {
			throw new IOException(e);
		}
	}

	/**
	 * Same pattern, keyed on a user group name.
	 */
	@Override
	public List<Session> getSessionsByUserGroup(String userGroup) throws IOException {
		GetSessionsByUserGroupResponse resp = null;
		try {
			GetSessionsByUserGroupRequest req = new GetSessionsByUserGroupRequest();
			req.setUserGroup(userGroup);
			resp = (GetSessionsByUserGroupResponse)grid.query(cap, req);
			if (resp == null){
				return null;
			}
			return resp.getSessions();
		} catch (GCLException e) {
			throw new IOException(e);
		}
	}

	/**
	 * Same pattern; the whole MDMEndpoint object is set on the request as the match criteria.
	 */
	@Override
	public List<Session> getSessionsByMdmAttributes(MDMEndpoint endpoint) throws IOException {
		GetSessionsByMdmAttributesResponse resp = null;
		try {
			GetSessionsByMdmAttributesRequest req = new GetSessionsByMdmAttributesRequest();
			req.setMdmEndpoint(endpoint);
			resp = (GetSessionsByMdmAttributesResponse)grid.query(cap, req);
			if (resp == null){
				return null;
			}
			return resp.getSessions();
		} catch (GCLException e) {
			throw new IOException(e);
		}
	}
}
