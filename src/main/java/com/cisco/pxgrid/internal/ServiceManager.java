/*
 * Tracks the services this client registers with the controller and replays them on each
 * connection. register always records the name and context, and sends the registration at once
 * only if the connection is up. onConnected re-sends every recorded entry, so a service registered
 * while disconnected reaches the controller once the connection is up. lookup asks the controller
 * for a service name and converts the reply into Service objects.
 */
package com.cisco.pxgrid.internal;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.GridConnection;
import com.cisco.pxgrid.api.message.Service;
import com.cisco.pxgrid.model.core.LookupServiceRequest;
import com.cisco.pxgrid.model.core.LookupServiceResponse;
import com.cisco.pxgrid.model.core.RegisterServiceRequest;
import com.cisco.pxgrid.model.core.RegisterServiceResponse;
import com.cisco.pxgrid.model.core.ServiceType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ServiceManager {

	/**
	 * The copy-on-write list lets onConnected iterate while register appends concurrently. Entries
	 * are never removed, and registering the same name twice records it twice.
	 */
	private List<RegisterInfoHolder> services;
	private GridConnection grid;

	public ServiceManager(GridConnection grid) {
		this.services = new CopyOnWriteArrayList<RegisterInfoHolder>();
		this.grid = grid;
	}

	public void register(String name, String context) throws GCLException {
		RegisterInfoHolder service = new RegisterInfoHolder(name, context);
		// The entry is recorded before the send, so if the immediate registration throws, the
		// entry stays and is sent again on the next onConnected.
		services.add(service);
		if (grid.isConnected()) {
			actualRegister(name, context);
		}
	}

	private void actualRegister(String name, String context) throws GCLException {
		RegisterServiceRequest req = new RegisterServiceRequest();
		req.setService(name);
		req.setContext(context);
		// The reply is cast to the expected response type; an error carried in the reply surfaces
		// as a GCLException with its description.
		RegisterServiceResponse resp = (RegisterServiceResponse) grid.query(req, Grid.CONTROLLER_JID);
		if (resp.getError() != null) {
			throw new GCLException(resp.getError().getDescription());
		}
	}

	public Service[] lookup(String name) throws GCLException {
		LookupServiceRequest req = new LookupServiceRequest();
		req.setService(name);
		LookupServiceResponse resp = (LookupServiceResponse) grid.query(req, Grid.CONTROLLER_JID);
		if (resp.getError() != null) {
			throw new GCLException(resp.getError().getDescription());
		}

		List<ServiceType> serviceTypes = resp.getServices();
		// The array has one element per returned service type, in reply order; an empty list gives
		// an empty array.
		Service[] services = new Service[serviceTypes.size()];

		for (int i = 0; i < services.length; i++) {
			ServiceType serviceType = serviceTypes.get(i);

			Service service = new Service();
			service.setName(serviceType.getName());
			service.setNodeName(serviceType.getNode());
			service.setContext(serviceType.getContext());
			services[i] = service;
		}

		return services;
	}

	/**
	 * Stops at the first registration that throws, so later entries are not sent in that pass.
	 */
	public void onConnected() throws GCLException {
		for (RegisterInfoHolder service : services) {
			actualRegister(service.getName(), service.getContext());
		}
	}

	private static class RegisterInfoHolder {
		String name;
		String context;

		public RegisterInfoHolder(String name, String context) {
			this.name = name;
			this.context = context;
		}

		public String getName() {
			return name;
		}

		public String getContext() {
			return context;
		}

	}
}
