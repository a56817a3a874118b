/*
 * Pulls session records in bulk from ISE monitoring nodes over pxGrid and feeds each one to a
 * GatheringManager. downloadSessions or downloadSessions_pre_1_0_3_9 finds candidate nodes and
 * builds a URL for each. getBulkDownloadIterator POSTs the JAXB-marshalled time-window request to
 * that URL and wraps the streamed XML reply in an UnmarshalIterator. downloadSessionsLoop drains
 * that iterator one Session at a time and hands each parsed result to
 * GatheringManager.processSession. The caller's BooleanSupplier is checked between nodes and
 * between sessions, so a stop request ends the work early. The first node that succeeds ends the
 * search.
 */
package com.velrino.ISE.GatheringManager;

import com.velrino.ISE.Logging.CPLogger;
import com.cisco.pxgrid.CapabilityRef;
import com.cisco.pxgrid.Configuration;
import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.GridConnection;
import com.cisco.pxgrid.api.message.Service;
import com.cisco.pxgrid.model.core.BaseMsg;
import com.cisco.pxgrid.model.core.GenericAttribute;
import com.cisco.pxgrid.model.core.GenericAttributeValueType;
import com.cisco.pxgrid.model.core.IPInterfaceIdentifier;
import com.cisco.pxgrid.model.core.TimeWindow;
import com.cisco.pxgrid.model.identity.GetSessionDirectoryHostnamesRequest;
import com.cisco.pxgrid.model.identity.GetSessionDirectoryHostnamesResponse;
import com.cisco.pxgrid.model.identity.GetSessionListByTimeRequest;
import com.cisco.pxgrid.model.net.DevicePortIdentifier;
import com.cisco.pxgrid.model.net.Port;
import com.cisco.pxgrid.model.net.PostureAssessment;
import com.cisco.pxgrid.model.net.RADIUSAVPair;
import com.cisco.pxgrid.model.net.Session;
import com.cisco.pxgrid.model.net.User;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class BulkDownloader {
    /**
     * Class tag passed as the first argument of every CPLogger call in this file; each method logs
     * with 0 on entry and 1 before its normal return.
     */
    final static private String CN = "BulkDownloader";

    /**
     * Builds the request body used by both download methods. Begin and end are stored as given. A
     * null begin is what downloadSessionsLoop later reports as "(all sessions)".
     */
    public static GetSessionListByTimeRequest getSessionListByTimeRequestFactory(Calendar begin, Calendar end) throws ParseException {
        GetSessionListByTimeRequest request = new GetSessionListByTimeRequest();
        TimeWindow timeWindow = new TimeWindow();
        timeWindow.setBegin(begin);
        timeWindow.setEnd(end);
        request.setTimeWindow(timeWindow);
        return request;
    }

    /**
     * The returned iterator owns the open HTTPS response stream, so the caller must call close()
     * on it once done. Both download methods do this after draining it.
     */
    public static <T> UnmarshalIterator<T> getBulkDownloadIterator(Configuration config, String url, String secret, BaseMsg request, Class<T> clazz
    ) throws IOException, XMLStreamException, JAXBException {
        final String FN = "UnmarshalIterator";
        CPLogger.cpLog(CN, FN, 0);

        URL conn = new URL(url);
        HttpsURLConnection https = (HttpsURLConnection) conn.openConnection();

        https.setRequestMethod("POST");
        https.setRequestProperty("user", config.getUserName() + "@xgrid.cisco.com");
        https.setRequestProperty("Content-Type", "application/xml");
        https.setSSLSocketFactory(config.getSslContext().getSocketFactory());
        https.setDoInput(true);
        https.setDoOutput(true);

        // With a null secret no Authorization header is sent, so the connection relies only on the
        // client certificate from the SSL context. Otherwise it sends Basic credentials:
        // "username:secret" is turned into bytes with the platform default charset and then
        // Base64-encoded.
        if (secret != null) {
            String userPassword = config.getUserName() + ":" + secret;

            CPLogger.cpLog(CN, FN, "Appending username and password...");
            String encoded = Base64.getEncoder().encodeToString(userPassword.getBytes());
            https.setRequestProperty("Authorization", "Basic " + encoded);
        }

        // The request XML is written straight into the connection's output stream by a StAX
        // writer. The stream is closed before the response is read, because getInputStream is
        // where the request actually goes out.
        OutputStream os = https.getOutputStream();
        XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(os);
        Marshaller marshaller = JAXBContext.newInstance(request.getClass()).createMarshaller();
        marshaller.marshal(request, writer);
        os.close();

        // HttpURLConnection throws FileNotFoundException here for a 404 reply. The download
        // methods catch that case to skip nodes that don't serve this endpoint.
        InputStream in = https.getInputStream();
        CPLogger.cpLog(CN, FN, 1);
        // Depth 3 makes the iterator skip the document root and one wrapper level, so each element
        // at the third level becomes one object.
        return new UnmarshalIterator<>(in, clazz, 3);
    }

    /**
     * Dumps one session to the log as a series of separate log lines, one per field. The MDM, NAS,
     * RADIUS and posture groups are logged only when present. For posture, only the first
     * assessment is shown.
     */
    public static void printSession(Session session) {
        final String FN = "printSession";
        CPLogger.cpLog(CN, FN, 0);

        CPLogger.cpLog(CN, FN, "Session={");
        // Unlike the later sections, the interface and its IP list are used without a null check,
        // so the session must carry an interface.
        List<IPInterfaceIdentifier> intfIDs = session.getInterface().getIpIntfIDs();
        CPLogger.cpLog(CN, FN, "ip=[");
        for (int i = 0; i < intfIDs.size(); i++) {
            if (i > 0) {
                CPLogger.cpLog(CN, FN, ",");
            }
            CPLogger.cpLog(CN, FN, intfIDs.get(i).getIpAddress());
        }
        CPLogger.cpLog(CN, FN, "]");

        CPLogger.cpLog(CN, FN, ", Audit Session Id=" + session.getGid());
        User user = session.getUser();
        if (user != null) {
            CPLogger.cpLog(CN, FN, ", User Name=" + user.getName());
            CPLogger.cpLog(CN, FN, ", AD User DNS Domain=" + user.getADUserDNSDomain());
            CPLogger.cpLog(CN, FN, ", AD Host DNS Domain=" + user.getADHostDNSDomain());
            CPLogger.cpLog(CN, FN, ", AD User NetBIOS Name=" + user.getADUserNetBIOSName());
            CPLogger.cpLog(CN, FN, ", AD Host NETBIOS Name=" + user.getADHostNetBIOSName());
        }
        List<String> macs = session.getInterface().getMacAddresses();
        if (macs != null && macs.size() > 0)
            CPLogger.cpLog(CN, FN, ", Calling station id=" + macs.get(0));
        CPLogger.cpLog(CN, FN, ", Session state=" + session.getState());
        CPLogger.cpLog(CN, FN, ", ANCstatus=" + session.getANCStatus());
        CPLogger.cpLog(CN, FN, ", Security Group=" + session.getSecurityGroup());
        CPLogger.cpLog(CN, FN, ", Endpoint Profile=" + session.getEndpointProfile());

        if (session.getMDMEndpoint() != null) {
            CPLogger.cpLog(CN, FN, ", MDM Endpoint MAC Address=" + session.getMDMEndpoint().getMacAddress());
            CPLogger.cpLog(CN, FN, ", MDM Operating System=" + session.getMDMEndpoint().getOsVersion());
            CPLogger.cpLog(CN, FN, ", MDM Registration Status=" + session.getMDMEndpoint().getRegistrationStatus());
            CPLogger.cpLog(CN, FN, ", MDM Compliance Status=" + session.getMDMEndpoint().getComplianceStatus());
            CPLogger.cpLog(CN, FN, ", MDM Disk Encryption=" + session.getMDMEndpoint().getDiskEncryptionStatus());
            CPLogger.cpLog(CN, FN, ", MDM Pin Lock=" + session.getMDMEndpoint().getPinLocked());
            CPLogger.cpLog(CN, FN, ", MDM Jail Broken=" + session.getMDMEndpoint().getJailBroken());
            CPLogger.cpLog(CN, FN, ", MDM Model=" + session.getMDMEndpoint().getModel());
            CPLogger.cpLog(CN, FN, ", MDM Manufacturer=" + session.getMDMEndpoint().getManufacturer());
            CPLogger.cpLog(CN, FN, ", MDM IMEI=" + session.getMDMEndpoint().getImei());
            CPLogger.cpLog(CN, FN, ", MDM MEID=" + session.getMDMEndpoint().getMeid());
            CPLogger.cpLog(CN, FN, ", MDM UDID=" + session.getMDMEndpoint().getUdid());
            CPLogger.cpLog(CN, FN, ", MDM Serial Number=" + session.getMDMEndpoint().getSerialNumber());
            CPLogger.cpLog(CN, FN, ", MDM Location=" + session.getMDMEndpoint().getLocation());
            CPLogger.cpLog(CN, FN, ", MDM Device Manager=" + session.getMDMEndpoint().getDeviceManager());
            CPLogger.cpLog(CN, FN, ", MDM Last Sync Up Time=" + session.getMDMEndpoint().getLastSyncTime());
        }

        DevicePortIdentifier deviceAttachPt = session.getInterface().getDeviceAttachPt();
        if (deviceAttachPt != null) {
            IPInterfaceIdentifier deviceMgmtIntfID = deviceAttachPt.getDeviceMgmtIntfID();
            if (deviceMgmtIntfID != null)
                CPLogger.cpLog(CN, FN, ", NAS IP=" + deviceAttachPt.getDeviceMgmtIntfID().getIpAddress());
            Port port = deviceAttachPt.getPort();
            if (port != null)
                CPLogger.cpLog(CN, FN, ", NAS Port=" + port.getPortId());
        }
        List<RADIUSAVPair> radiusAVPairs = session.getRADIUSAttrs();
        if (radiusAVPairs != null && !radiusAVPairs.isEmpty()) {
            CPLogger.cpLog(CN, FN, ", RADIUSAVPairs=[");
            for (RADIUSAVPair p : radiusAVPairs)
                CPLogger.cpLog(CN, FN, " " + p.getAttrName() + "=" + p.getAttrValue());
            CPLogger.cpLog(CN, FN, "]");
        }
        List<PostureAssessment> postures = session.getAssessedPostureEvents();
        if (postures != null && postures.size() > 0) {
            CPLogger.cpLog(CN, FN, ", Posture Status=" + postures.get(0).getStatus());
            Calendar cal = postures.get(0).getLastUpdateTime();
            CPLogger.cpLog(CN, FN, ", Posture Timestamp=" + (cal != null ? cal.getTime() : ""));
        }
        CPLogger.cpLog(CN, FN, ", Session Last Update Time=" + session.getLastUpdateTime().getTime());

        List<GenericAttribute> attributes = session.getExtraAttributes();
        // Only STRING-typed extra attributes have their raw bytes decoded as UTF-8 and logged. For
        // other types only the name appears. If decoding throws, the value logs as "null".
        for (GenericAttribute attrib : attributes) {
            CPLogger.cpLog(CN, FN, ", Session attributeName=" + attrib.getName());
            if (attrib.getType() == GenericAttributeValueType.STRING) {
                String attribValue = null;
                try {
                    attribValue = new String(attrib.getValue(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                CPLogger.cpLog(CN, FN, ", Session attributeValue=" + attribValue);
            }
        }
        System.out.println("}");

        CPLogger.cpLog(CN, FN, 1);
    }

    /**
     * Drains an iterator of raw pxGrid session objects. Each one is converted with
     * IseSession.parseAnyPxGridSession and passed to gm.processSession. entryTime is used only to
     * word the start message.
     */
    public static <T> void downloadSessionsLoop(Calendar entryTime, String iseIP,
                                                GatheringManager gm, Iterator<T> iterator, BooleanSupplier shouldRun,
                                                boolean isIsePostureEnabled, Set<String> acceptablePostureEvents) {
        final String FN = "downloadSessionsLoop";
        CPLogger.cpLog(CN, FN, 0);

        int count = 0;
        Date startedAt = new Date();
        CPLogger.cpLog(CN, FN, "Bulk download Start date: " + startedAt.toString() + "...");

        // The start message and the activity-log notice go out only when there is at least one
        // session. An empty download skips straight to the summary with a count of 0.
        if (iterator.hasNext()) {
            String startBulkMsg = "Bulk sessions download for ISE Server: " + iseIP + " had started!";
            if (entryTime != null) {
                // The start time is rendered as year.month.day hours:minutes in the default time
                // zone.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
                startBulkMsg = startBulkMsg + " (all sessions since " + dateFormat.format(entryTime.getTime()) + ")";
            } else
                startBulkMsg = startBulkMsg + "(all sessions)";
            CPLogger.cpLog(CN, FN, startBulkMsg);
            gm.sendActivityLogMessage(startBulkMsg);
            // shouldRun is polled before every session, so a stop request ends the loop after the
            // current session. The summary below is still logged.
            while (iterator.hasNext() && shouldRun.getAsBoolean()) {
                T session = iterator.next();

                IseSession parsedSession = IseSession.parseAnyPxGridSession(session, iseIP, isIsePostureEnabled,
                        acceptablePostureEvents);
                // A null parse result is not logged, but it is still handed to processSession and
                // still counted.
                if (parsedSession != null) {
                    CPLogger.cpLog(CN, FN, "Session[" + count + "]: " + parsedSession.toString());
                }
                gm.processSession(parsedSession, true, true);

                count++;
            }
        }

        CPLogger.cpLog(CN, FN, "Session final count=" + count);
        Date endedAt = new Date();
        CPLogger.cpLog(CN, FN, "End date: " + endedAt.toString() + "...");
        // Elapsed time is the wall-clock difference between the two Date snapshots. For example,
        // startedAt at 1000 ms and endedAt at 3500 ms reports "in 2500 milliseconds".
        CPLogger.cpLog(CN, FN, "\n-------------Session Download Summary----------------"
                + "\nDownloaded " + count + " sessions in " + (endedAt.getTime() - startedAt.getTime())
                + " milliseconds from ISE Server " + iseIP + "\n-----------------------------------------------------");
        CPLogger.cpLog(CN, FN, 1);
    }

    /**
     * Tries each node that publishes the session service, in lookup order, until one bulk download
     * completes. Returns true only for a full download that was not stopped. Returns false on a
     * stop request, or when every node failed or none was listed.
     */
    public static boolean downloadSessions(GatheringManager gm, GridConnection grid, GetSessionListByTimeRequest request,
                                           boolean isPassBasedAuth, BooleanSupplier shouldRun) throws XMLStreamException, GCLException {
        final String FN = "downloadSessions";
        CPLogger.cpLog(CN, FN, 0);
        Configuration config = grid.getConfig();
        Gson gson = new Gson();

        Service[] services = grid.lookupService("com.cisco.ise.session");
        for (Service service : services) {

            // The stop check runs before each node is tried. A stop seen here returns false
            // without the "Failed to find" activity message.
            if (!shouldRun.getAsBoolean()){
                CPLogger.cpLog(CN, FN, "Received stop command");
                return false;
            }
            // The service context is a JSON object read as a flat string map. Only its restBaseURL
            // entry is used, with the fixed request path appended.
            String json = service.getContext();
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            Map<String, String> map = gson.fromJson(json, type);

            String url = map.get("restBaseURL") + "/getSessionListByTime";

            // The secret is fetched for every node, but it is passed on only when isPassBasedAuth
            // is true. Otherwise null makes getBulkDownloadIterator send no Basic header.
            String secret = grid.getAccessSecret(service.getNodeName());
            CPLogger.cpLog(CN, FN, "Getting bulk download iterator...");
            try {
                UnmarshalIterator<Session> iterator = getBulkDownloadIterator(config, url, isPassBasedAuth ? secret : null, request, Session.class);
                // The reported server address is the first host in the grid configuration, not the
                // node being downloaded from.
                downloadSessionsLoop(request.getTimeWindow().getBegin(), config.getHosts()[0], gm, iterator, shouldRun, false, null);
                iterator.close();
                // A stop that interrupted the loop leaves a partial download. Returning false here
                // keeps it from being reported as successful.
                if (!shouldRun.getAsBoolean()) {
                    CPLogger.cpLog(CN, FN, "Received stop command");
                    return false;
                }
                gm.sendActivityLogMessage("bulk sessions download from " + map.get("restBaseURL") + " was successful");
                CPLogger.cpLog(CN, FN, 1);
                return true;
            } catch (FileNotFoundException e) {
                CPLogger.cpLog(CN, FN, "failed to bulk download from " + map.get("restBaseURL") + ", probably not an MnT node.");
            } catch (SSLHandshakeException e) {
                CPLogger.cpLog(CN, FN, "failed to bulk download from " + map.get("restBaseURL") + " due to handshake error, check certificates");
            } catch (IOException | JAXBException | XMLStreamException e) {
                CPLogger.cpLog(CN, FN, "Download failed: " + e.toString());
            }
        }

        // Reached when the list of nodes is empty or every node failed. Either way the caller gets
        // false.
        gm.sendActivityLogMessage("Failed to find an active and resolvable Mnt node");
        CPLogger.cpLog(CN, FN, 1);
        return false;
    }

    /**
     * Same retry-per-node flow as downloadSessions, but it discovers nodes differently. It
     * subscribes to the SessionDirectory capability and queries it for hostnames. Each URL is
     * built from a hostname plus a fixed mnt path.
     */
    public static boolean downloadSessions_pre_1_0_3_9(GatheringManager gm, GridConnection grid, GetSessionListByTimeRequest request,
                                                       BooleanSupplier shouldRun) throws GCLException, XMLStreamException {
        final String FN = "download_pre_1_0_3_9";
        CPLogger.cpLog(CN, FN, 0);
        Configuration config = grid.getConfig();

        // The subscription must come before the query, since grid.query is issued against this
        // capability.
        CapabilityRef cap = new CapabilityRef("SessionDirectory");
        grid.subscribeCapability(cap);
        GetSessionDirectoryHostnamesRequest req = new GetSessionDirectoryHostnamesRequest();
        GetSessionDirectoryHostnamesResponse resp = (GetSessionDirectoryHostnamesResponse) grid.query(cap, req);
        for (String host : resp.getHostnames()) {
            if (!shouldRun.getAsBoolean()) {
                CPLogger.cpLog(CN, FN, "Received stop command");
                return false;
            }
            String baseUrl = "https://" + host + "/pxgrid/mnt/sd/";
            String fullUrl = baseUrl + "getSessionListByTime";

            CPLogger.cpLog(CN, FN, "Getting bulk download iterator...");
            try {
                // No secret is ever passed on this path, so it authenticates only with the
                // configured SSL context.
                UnmarshalIterator<Session> iterator = getBulkDownloadIterator(config, fullUrl, null, request, Session.class);
                downloadSessionsLoop(request.getTimeWindow().getBegin(), config.getHosts()[0], gm, iterator, shouldRun, false, null);
                iterator.close();
                if (!shouldRun.getAsBoolean()) {
                    CPLogger.cpLog(CN, FN, "Received stop command");
                    return false;
                }
                gm.sendActivityLogMessage("bulk sessions download from " + baseUrl + " was successful");
                CPLogger.cpLog(CN, FN, 1);
                return true;
            } catch (FileNotFoundException e) {
                CPLogger.cpLog(CN, FN, "failed to bulk download from " + baseUrl + ", probably not an MnT node.");
            } catch (SSLHandshakeException e) {
                CPLogger.cpLog(CN, FN, "failed to bulk download from " + baseUrl + " due to handshake error, check certificates");
            } catch (IOException | JAXBException | XMLStreamException e) {
                CPLogger.cpLog(CN, FN, "Download failed: " + e.toString());
            }
        }

        gm.sendActivityLogMessage("Failed to find an active and resolvable Mnt node");
        CPLogger.cpLog(CN, FN, 1);
        return false;
    }

    public static String sessionToString(Session s) {
        String ip;

        if (s.getInterface().getIpIntfIDs().size() == 0)
            ip = "0.0.0.0";
        else
            ip = s.getInterface().getIpIntfIDs().get(0).getIpAddress();

        return "<" + ip + ", " + s.getUser().getName() + ", " + s.getSecurityGroup() +
                ", " + s.getLastUpdateTime().getTime() + ", " + s.getGid() + ">";
    }

    /**
     * Streams a large XML reply as a sequence of JAXB objects without loading the whole document.
     * It always holds the next object ahead of time, so hasNext is a null check and next hands
     * back the buffered object while fetching the following one.
     */
    public static class UnmarshalIterator<T> implements Iterator<T> {
        private XMLStreamReader reader;
        private InputStream stream;
        private Class<T> clazz;
        private Unmarshaller unmarshaller;
        /**
         * Look-ahead slot. Null means the stream is exhausted or a read failed, and hasNext
         * reports false in both cases.
         */
        private T nextObject;

        public UnmarshalIterator(InputStream stream, Class<T> clazz, int startDepth
        ) throws XMLStreamException, FactoryConfigurationError, JAXBException {
            final String FN = "UnmarshalIterator";
            CPLogger.cpLog(CN, FN, 0);
            this.clazz = clazz;
            unmarshaller = JAXBContext.newInstance(clazz).createUnmarshaller();
            reader = XMLInputFactory.newInstance().createXMLStreamReader(stream);
            // The raw stream is kept alongside the reader so close() can release both. Closing an
            // XMLStreamReader does not close its underlying stream.
            this.stream = stream;

            // descend through start tags until the element depth of the first object
            int depth = 0;
            // nextTag skips whitespace and stops at each start or end tag. With startDepth 3, the
            // root counts as depth 1, its first child as 2, and the loop exits on the third nested
            // start tag, which is left as the current event. If an end tag comes first, the loop
            // also exits, and unmarshal then returns null, giving an empty iterator.
            while (reader.nextTag() == XMLStreamConstants.START_ELEMENT && ++depth != startDepth) {
            }
            nextObject = unmarshal();
            CPLogger.cpLog(CN, FN, 1);
        }

        /**
         * JAXB consumes the whole element and leaves the reader just past its end tag. Iteration
         * therefore continues only while the next event is directly another start element, and
         * anything else yields null.
         */
        private T unmarshal() throws JAXBException {
            if (!reader.isStartElement()) {
                return null;
            }
            return unmarshaller.unmarshal(reader, clazz).getValue();
        }

        /**
         * A JAXBException while reading ahead is absorbed. The already-buffered object is not
         * returned in that case; instead null is returned and the look-ahead is cleared, which
         * ends iteration.
         */
        public T next() {
            try {
                T current = nextObject;
                nextObject = unmarshal();
                return current;
            } catch (JAXBException e) {
                nextObject = null;
                return null;
            }
        }

        public void remove() {
        }

        public boolean hasNext() {
            return nextObject != null;
        }

        /**
         * The reader is closed first, then the stream, and either may throw. Callers must call
         * this themselves because the iterator never closes itself on exhaustion.
         */
        public void close() throws XMLStreamException, IOException {

            reader.close();
            stream.close();
        }
    }
}
