package com.cisco.pxgrid.stub.identity;

import com.cisco.pxgrid.model.core.SubnetContentFilter;
import com.cisco.pxgrid.model.net.MDMEndpoint;
import com.cisco.pxgrid.model.net.Session;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Calendar;
import java.util.List;

/**
 * Interface for session directory query (Synchronous Query)
 */
public interface SessionDirectoryQuery {

    /**
     * get active session based on Ip address.
     * @param ipAddress ip address
     * @return session object
     * @throws IOException grid error
     */
    Session getActiveSessionByIPAddress(InetAddress ipAddress) throws IOException;

    /**
     * get session by GID.
     * @param gid global session id
     * @return session object
     * @throws IOException grid error
     */
    Session getSessionByGID(String gid) throws IOException;

    /**
     * get sessions by time.
     * @param startTime start time
     * @param endTime end time
     * @return session iterator
     * @throws IOException grid error
     */
    SessionIterator getSessionsByTime(Calendar startTime, Calendar endTime) throws IOException;

    /**
     * get sessions by time.
     * @param startTime start time
     * @param endTime end time
     * @param filter IP address filter
     * @return session iterator
     * @throws IOException grid error
     */
    SessionIterator getSessionsByTime(Calendar startTime, Calendar endTime, SubnetContentFilter filter)
            throws IOException;

    /**
     * get sessions by compliance status.
     * @param complianceStatus compliance status
     * @return session list
     * @throws IOException grid error
     */
    List<Session> getSessionsByComplianceStatus(String complianceStatus) throws IOException;

    /**
     * get sessions by registration status.
     * @param registrationStatus registration status
     * @return session list
     * @throws IOException grid error
     */
    List<Session> getSessionsByRegistrationStatus(String registrationStatus) throws IOException;

    /**
     * get sessions by mobile OS.
     * @param mobileOSType mobile OS type
     * @return session list
     * @throws IOException grid error
     */
    List<Session> getSessionsByMobileOSType(String mobileOSType) throws IOException;

    /**
     * get sessions by active user group.
     * @param userGroup active user group
     * @return session list
     * @throws IOException grid error
     */
    List<Session> getSessionsByUserGroup(String userGroup) throws IOException;

    /**
     * get sessions by mdmAttirbute.
     * @param mdmEndpoint mdm endpoint
     * @return session list
     * @throws IOException grid error
     */
    List<Session> getSessionsByMdmAttributes(final MDMEndpoint mdmEndpoint) throws IOException;
}
