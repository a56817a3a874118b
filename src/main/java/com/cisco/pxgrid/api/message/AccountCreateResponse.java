package com.cisco.pxgrid.api.message;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Answer of the REST AccountCreate request: the password of the new account.
 */
@XmlRootElement
public class AccountCreateResponse {
	private String password;

	public String getPassword() {
		return password;
	}
}
