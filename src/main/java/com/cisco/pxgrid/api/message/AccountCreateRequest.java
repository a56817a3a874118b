package com.cisco.pxgrid.api.message;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Body of the REST AccountCreate request: the user name to create a password account for.
 */
@XmlRootElement
public class AccountCreateRequest {
	private String userName;

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
