/*
 * Answers session lookups over a grid connection using one session directory capability, which the
 * constructor subscribes before any query runs. Lookups by IP address or by GID send one request
 * through that capability and unwrap the session from the typed response. Time-range searches take
 * a different path: the grid is asked only for the session directory hostnames, and the search
 * itself is handed to a SessionIteratorImpl built from those hosts, the caller name and the TLS
 * key and trust managers held here. Grid query failures are rethrown as IOException.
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
import com.cisco.pxgrid.model.identity.SessionDirectoryCapability;
import com.cisco.pxgrid.model.net.Session;
import com.cisco.pxgrid.stub.identity.SessionDirectoryQuery;
import com.cisco.pxgrid.stub.identity.SessionIterator;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Calendar;

import javax.net.ssl.KeyManager;
import javax.net.ssl.TrustManager;

public class SessionDirectoryImpl implements SessionDirectoryQuery {

	private String user;
	private KeyManager[] keyManagers;
	private TrustManager trustManager;
	private GridConnection grid;
	private SessionDirectoryCapability cap;

	public SessionDirectoryImpl(GridConnection grid, String user, KeyManager[] keyManagers,
			TrustManager trustManager) throws GCLException
	{
		this.grid = grid;
		this.user = user;
		// The array is cloned so later edits to the caller's array do not change the key managers
		// passed to the iterators built here.
		this.keyManagers = keyManagers.clone();
		this.trustManager = trustManager;

		cap = new SessionDirectoryCapability();
		cap.setVersion("1.0");
		// no content filter for session directory list

		grid.subscribeCapability(cap);
	}

	@Override
	public Session getActiveSessionByIPAddress(InetAddress ip) throws IOException
	{
		GetActiveSessionByIPAddressRequest req;
		
		try
		{
			req = new GetActiveSessionByIPAddressRequest();
			IPInterfaceIdentifier ipintf = new IPInterfaceIdentifier();
			// Only the textual host address is sent, so building the request needs no reverse name
			// lookup.
			ipintf.setIpAddress(ip.getHostAddress());
			req.setIpInterface(ipintf);
			
			GetActiveSessionByIPAddressResponse resp = (GetActiveSessionByIPAddressResponse) grid.query(cap, req);
			// A null response yields null rather than an exception, so callers must check the
			// result for null.
			if (resp == null)
			{
				return null;
			}
			return resp.getSession();
		}
		catch (GCLException exc)
		{
			throw new IOException(exc);
		}
	}

	@Override
	public Session getSessionByGID(String gid) throws IOException
	{
		GetSessionByGIDRequest req;
		
		try
		{
			req = new GetSessionByGIDRequest();
			req.setGid(gid);
			
			GetSessionByGIDResponse resp = (GetSessionByGIDResponse) grid.query(cap, req);
			if (resp == null)
			{
				return null;
			}
			return resp.getSession();
		}
		catch (GCLException exc)
		{
			throw new IOException(exc);
		}
	}

	@Override
	public SessionIterator getSessionsByTime(Calendar begin, Calendar end) throws IOException
	{
		// Delegates with a null filter, so the two-argument form is the unfiltered search.
		return getSessionsByTime(begin, end, null); 
	}
	
	
	@Override
	public SessionIterator getSessionsByTime(Calendar begin, Calendar end, SubnetContentFilter filter) throws IOException
	{
		GetSessionDirectoryHostnamesResponse resp = null;
		try
		{
			// The request carries no time range or filter; begin, end and filter reach the hosts
			// only through the iterator built below.
			GetSessionDirectoryHostnamesRequest req = new GetSessionDirectoryHostnamesRequest();
			resp = (GetSessionDirectoryHostnamesResponse) grid.query(cap, req);
		}
		catch (GCLException exc)
		{
			throw new IOException("unable to determine session directory hostnames", exc);
		}

		return new SessionIteratorImpl(resp.getHostnames(), user, keyManagers, trustManager, begin,
				end, filter);

	}

}
