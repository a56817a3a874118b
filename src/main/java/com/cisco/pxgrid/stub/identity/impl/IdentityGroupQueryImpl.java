/*
 * Queries identity groups over a grid connection through one identity group capability subscribed
 * at construction. A single user's group is fetched directly by a grid query keyed on the user
 * name. The full list is read from a session directory host instead: the grid supplies only the
 * hostnames, and an IdentityGroupIteratorImpl, which the caller must open, streams the users using
 * the held user name and TLS managers. Grid failures become IOException.
 */
package com.cisco.pxgrid.stub.identity.impl;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.GridConnection;
import com.cisco.pxgrid.model.identity.GetIdentityGroupRequest;
import com.cisco.pxgrid.model.identity.GetIdentityGroupResponse;
import com.cisco.pxgrid.model.identity.GetSessionDirectoryHostnamesRequest;
import com.cisco.pxgrid.model.identity.GetSessionDirectoryHostnamesResponse;
import com.cisco.pxgrid.model.identity.IdentityGroupCapability;
import com.cisco.pxgrid.model.net.User;
import com.cisco.pxgrid.stub.identity.IdentityGroupQuery;
import com.cisco.pxgrid.stub.identity.Iterator;

import java.io.IOException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.TrustManager;

public class IdentityGroupQueryImpl implements
	IdentityGroupQuery
{
	private String user;
	private KeyManager[] keyManagers;
	private TrustManager trustManager;
	private GridConnection grid;
	private IdentityGroupCapability cap;

	public IdentityGroupQueryImpl(GridConnection grid, String user, KeyManager[] keyManagers,
			TrustManager trustManager) throws GCLException
	{
		this.grid = grid;
		this.user = user;
		// Cloned so the caller's later edits to its array do not reach the iterators built here.
		this.keyManagers = keyManagers.clone();
		this.trustManager = trustManager;

		cap = new IdentityGroupCapability();
		cap.setVersion("1.0");
		// no content filter for identity group capability

		grid.subscribeCapability(cap);
	}

	@Override
	public Iterator<User> getIdentityGroups() throws IOException
	{
		GetSessionDirectoryHostnamesResponse resp = null;
		try
		{
			GetSessionDirectoryHostnamesRequest req = new GetSessionDirectoryHostnamesRequest();
			// The hostnames are requested through the identity group capability, not a session
			// directory one.
			resp = (GetSessionDirectoryHostnamesResponse) grid.query(cap, req);
		}
		catch (GCLException exc)
		{
			throw new IOException("unable to determine session directory hostnames", exc);
		}

		return new IdentityGroupIteratorImpl(resp.getHostnames(), user, keyManagers, trustManager);
	}

	@Override
	public User getIdentityGroupByUser(String userName) throws IOException
	{
		GetIdentityGroupRequest req;
		
		try
		{
			req = new GetIdentityGroupRequest();
			User userRequest = new User();
			// Only the name is filled in on the request user; it is the lookup key.
			userRequest.setName(userName);
			
			req.setUser(userRequest);
			
			GetIdentityGroupResponse resp = (GetIdentityGroupResponse) grid.query(cap, req);
			// A null response returns null rather than throwing.
			if (resp == null)
			{
				return null;
			}
			return resp.getUser();
		}
		catch (GCLException exc)
		{
			throw new IOException(exc);
		}
	}
}
