/*
 * Client for the pxgrid control and session HTTP endpoints. Every call opens a POST HTTPS
 * connection with the given SSL context and Basic auth from the configured user name, then
 * exchanges JSON through sendRequest using Gson. Control calls go to port 8910 of the connected
 * host with an empty password. Session calls go under m_restUrl, and getRestConnection first
 * fetches an access secret for m_sessionsNodeName on each call. setRestUrl and setSessionsNodeName
 * must therefore be called before getSessionByIP or downloadSessions. accountActivate records the
 * controller version that getControllerVersion returns.
 */
package com.velrino.ISE.GatheringManager;

import com.velrino.ISE.Logging.CPLogger;
import com.velrino.ISE.model.AccessSecretRequest;
import com.velrino.ISE.model.AccessSecretResponse;
import com.velrino.ISE.model.AccountActivateRequest;
import com.velrino.ISE.model.AccountActivateResponse;
import com.velrino.ISE.model.AccountCreateRequest;
import com.velrino.ISE.model.AccountCreateResponse;
import com.velrino.ISE.model.AccountState;
import com.velrino.ISE.model.BulkDownloadRequest;
import com.velrino.ISE.model.IseSessionResponse;
import com.velrino.ISE.model.IseSessionsListResponse;
import com.velrino.ISE.model.Service;
import com.velrino.ISE.model.ServiceLookupRequest;
import com.velrino.ISE.model.ServiceLookupResponse;
import com.velrino.ISE.model.SessionByIpRequest;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.TimeZone;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class PxgridControl {
	private String CN="PxgridControl";
	private ISEServerConf m_config;
	private SSLContext m_sslContext;
	private String m_controllerVersion;
	private String m_sessionsNodeName;
	private String m_restUrl;

	public PxgridControl(ISEServerConf config, SSLContext sslContext) {
		m_config = config;
		m_sslContext = sslContext;
	}

	/**
	 * Writes the request as the JSON body and reads the whole response into responseClass. The
	 * urlSuffix is the last path segment (".../control/AccountCreate" gives "AccountCreate") and
	 * is used only for log lines. The request JSON is logged in full.
	 */
	private <T> T sendRequest(HttpsURLConnection https, Object request, Class<T> responseClass) throws IOException {
		String FN="sendRequest";
		CPLogger.cpLog(CN, FN, 0);
		https.setRequestProperty("Content-Type", "application/json");
		https.setRequestProperty("Accept","application/json");
		Gson gson = new Gson();
		String path = https.getURL().getPath();
		String urlSuffix = path.substring(path.lastIndexOf('/')+1);
		CPLogger.cpLog(CN, FN, urlSuffix + " request="+gson.toJson(request));
		// The body is written and closed before getInputStream, so the request is complete before
		// the response is read.
		OutputStreamWriter out = new OutputStreamWriter(https.getOutputStream());
		gson.toJson(request, out);
		out.close();
		InputStreamReader in = new InputStreamReader(https.getInputStream());
		T response = gson.fromJson(in, responseClass);
		in.close();
		// responses carrying passwords or secrets are not written to the log
		boolean hasSecret = response instanceof AccessSecretResponse || response instanceof AccountCreateResponse;
		CPLogger.cpLog(CN, FN, urlSuffix + " response="+(hasSecret ? "<hidden>" : gson.toJson(response)));
		CPLogger.cpLog(CN, FN, 1);
		return response;
	}

	/**
	 * Only builds the connection; no bytes are sent until sendRequest opens the streams. The Basic
	 * header is Base64 of "user:password". With the empty password used for control calls, it
	 * encodes "node1:" for user node1.
	 */
	private HttpsURLConnection getHttpsURLConnection(String url, String userName, String password) throws IOException {
		String FN="getHttpsConnection";
		CPLogger.cpLog(CN, FN, "url="+url);
		URL conn = new URL(url);
		HttpsURLConnection https = (HttpsURLConnection) conn.openConnection();
		https.setSSLSocketFactory(m_sslContext.getSocketFactory());
		https.setRequestMethod("POST");

		String userPassword = userName + ":" + password;
		String encoded = Base64.getEncoder().encodeToString(userPassword.getBytes());
		https.setRequestProperty("Authorization", "Basic " + encoded);
		
		https.setDoInput(true);
		https.setDoOutput(true);
		return https;
	}

	/**
	 * Each call costs an extra AccessSecret round trip before the real request. The URL is
	 * m_restUrl + "/" + suffix, so a null m_restUrl yields a URL beginning with "null".
	 */
	private HttpsURLConnection getRestConnection(String urlSuffix) throws IOException {
		String FN="getRestHttpsURLConnection";
		String url = m_restUrl + "/"+ urlSuffix;
		CPLogger.cpLog(CN, FN, "url="+url);
		String secret = getAccessSecret(m_sessionsNodeName);
		return getHttpsURLConnection(url, m_config.getUsername(), secret);
	}
	
	private HttpsURLConnection getHttpsPxGridConnection(String urlSuffix) throws IOException {
		String url = "https://" + m_config.getConnectedHost() + ":8910/pxgrid/control/"+urlSuffix;
		return getHttpsURLConnection(url, m_config.getUsername(), "");
	}
	
	/**
	 * Registers the configured user name as the node name and returns the password from the
	 * response. sendRequest keeps that response out of the log.
	 */
	public String accountCreate() throws IOException {
		String FN="accountCreate";
		CPLogger.cpLog(CN, FN, 0);
		HttpsURLConnection https = getHttpsPxGridConnection("AccountCreate");
		AccountCreateRequest request = new AccountCreateRequest();
		request.setNodeName(m_config.getUsername());
		AccountCreateResponse response = sendRequest(https, request, AccountCreateResponse.class);
		CPLogger.cpLog(CN, FN, 1);
		return response.getPassword();
	}

	/**
	 * getControllerVersion returns null until this call has succeeded.
	 */
	public AccountState accountActivate() throws IOException {
		String FN="accountActivate";
		CPLogger.cpLog(CN, FN, 0);
		HttpsURLConnection https = getHttpsPxGridConnection("AccountActivate");
		AccountActivateRequest request = new AccountActivateRequest();
		AccountActivateResponse response = sendRequest(https, request, AccountActivateResponse.class);
		m_controllerVersion = response.getVersion();
		CPLogger.cpLog(CN, FN, 1);
		return response.getAccountState();
	}

	public Service[] serviceLookup(String name) throws IOException {
		String FN="serviceLookup";
		CPLogger.cpLog(CN, FN, 0);
		HttpsURLConnection https = getHttpsPxGridConnection("ServiceLookup");
		ServiceLookupRequest request = new ServiceLookupRequest();
		request.setName(name);
		ServiceLookupResponse response = sendRequest(https, request, ServiceLookupResponse.class);
		CPLogger.cpLog(CN, FN, 1);
		return response.getServices();
	}

	/**
	 * Returns the secret shared with peerNodeName. getRestConnection uses it as the password for
	 * session requests.
	 */
	public String getAccessSecret(String peerNodeName) throws IOException {
		String FN="getAccessSecret";
		CPLogger.cpLog(CN, FN, 0);
		HttpsURLConnection https = getHttpsPxGridConnection("AccessSecret");
		AccessSecretRequest request = new AccessSecretRequest();
		request.setPeerNodeName(peerNodeName);
		AccessSecretResponse response = sendRequest(https, request, AccessSecretResponse.class);
		CPLogger.cpLog(CN, FN, 1);
		return response.getSecret();
	}

	public String getControllerVersion() {
		return m_controllerVersion;
	}

	public IseSessionResponse getSessionByIP(String sessionIp) throws IOException {
		String FN="getSessionByIP";
		CPLogger.cpLog(CN, "getSessionByIP", 0);
		HttpsURLConnection https = getRestConnection("getSessionByIpAddress");
		SessionByIpRequest request = new SessionByIpRequest();
		request.setIpAddress(sessionIp);
		IseSessionResponse response = sendRequest(https, request, IseSessionResponse.class);
		CPLogger.cpLog(CN, "getSessionByIP", 1);
		return response;
	}

	public void setRestUrl(String restBaseUrl) {
		m_restUrl = restBaseUrl;
	}

	public void setSessionsNodeName(String sessionsNodeName) {
		m_sessionsNodeName = sessionsNodeName;
	}

	/**
	 * The start time is sent as UTC in the form yyyy-MM-ddTHH:mm:ssZ. For example, 12:30:00 in a
	 * UTC+2 zone becomes "...T10:30:00Z".
	 */
	public IseSessionsListResponse downloadSessions(Calendar entryTime) throws IOException {
		String FN="downloadSessions";
		CPLogger.cpLog(CN, "downloadSessions", 0);
		HttpsURLConnection https = getRestConnection("getSessions");
		
		BulkDownloadRequest request = new BulkDownloadRequest();

		// This switches the caller's Calendar to UTC as a side effect; the instant itself is
		// unchanged. The formatter's own UTC zone is what fixes the output text.
		entryTime.setTimeZone(TimeZone.getTimeZone("UTC"));
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		request.setStartTimestamp(dateFormat.format(entryTime.getTime()));
		
		IseSessionsListResponse response = sendRequest(https, request, IseSessionsListResponse.class);
		
		CPLogger.cpLog(CN, "downloadSessions", 1);
		
		return response;
	}
}
