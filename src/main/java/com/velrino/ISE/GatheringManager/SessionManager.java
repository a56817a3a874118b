/*
 * Stores ISE sessions in a local SQLite table keyed by session IP and gives each calling thread
 * its own JDBC connection, opened lazily by GetDB and kept in a map keyed by thread ID. The
 * constructor checks whether the database file exists: if it is absent it creates the table and
 * its indexes, and if it is present it loads the newest last_updated value per ISE server into a
 * static map. addSessionToDB turns a TTL into an absolute expire time and upserts the row,
 * reporting whether user, machine or SGT changed. removeSessionFromDB, getSessionsToUpdate and
 * flushSessionsFromISE delete, select expired rows, and stream rows in batches to the
 * GatheringManager. Autocommit is off on every connection, so each method ends its work with
 * commit or rollback. A timer task every 30 minutes closes connections whose owning thread is no
 * longer listed as alive.
 */
package com.velrino.ISE.GatheringManager;

import com.velrino.ISE.Logging.CPLogger;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SessionManager
{
	/**
	 * Component tag passed to CPLogger on every log line of the outer class.
	 */
	private static final String CN = "SessionManager";
	// name of sessions table in DB
	private static final String TABLE_NAME = "sessions";
	// fields in database
	private static final String SESSION_IP_FIELD = "session_ip";
	private static final String ISE_SERVER_IP_FIELD = "ise_server_ip";
	/**
	 * Absolute expiry in epoch milliseconds, computed in addSessionToDB as the current time plus
	 * the TTL.
	 */
	private static final String EXPIRE_TIME_FIELD = "expire_time";
	/**
	 * Epoch milliseconds of the most recent write for the row, taken from the clock in
	 * updateSessionToDB.
	 */
	private static final String LAST_UPDATED_FIELD = "last_updated";
	private static final String USER_NAME_FIELD = "user_name";
	private static final String MACHINE_NAME_FIELD = "machine_name";
	private static final String SGT_FIELD = "sgt";
	private static final String DOMAIN_FIELD = "domain";
	// schema objects
	private static final String IP_INDEX = "ip_index";
	/**
	 * Index names, created only when the table is created on a fresh database file.
	 */
	private static final String EXP_TIME_INDEX = "exp_time_index";
	private static final String ISE_IP_INDEX = "ise_ip_index";
	private static final String LAST_UPDATED_INDEX = "last_updated_index";
	// db location
	private static final String CONF_PATH = "C:\\ProgramData\\CheckPoint\\IdentityCollector\\";
	/**
	 * The same CONF_PATH + DB_FILENAME path is used by the existence check and by the JDBC URL, so
	 * the two must stay identical.
	 */
	private static final String DB_FILENAME = "IseSessionsDB.sqlite";
	// db connections per thread
	private Map< Long, Connection > m_DbMap;
	// cleanup zombie connections timer
	private Timer m_cleanupTimer;

	/**
	 * Static lock held only around the file-existence check in createDbFile.
	 */
	private static final Lock s_dbLock = new ReentrantLock();

	/**
	 * Receiver of the sessions read back by flushSessionsFromISE.
	 */
	private GatheringManager m_gatheringManager;
	/**
	 * ISE server IP to the Calendar of the last write seen for that server; being static, it is
	 * shared by every SessionManager instance in the process, and calculateLastUpdateTime skips
	 * loading once it holds any entry.
	 */
	private static Map<String,Calendar> m_lastUpdateTimeHash = new ConcurrentHashMap<>();


	public SessionManager( GatheringManager gatheringManager ) throws SQLException
	{
		final String FN = "SessionManager";
		CPLogger.cpLog( CN, FN, 0 );

		m_gatheringManager = gatheringManager;
		m_DbMap = new ConcurrentHashMap<>();

		Connection db = null;
		try
		{
			// create session DB
			CPLogger.cpLog( CN, FN, "creating active sessions DB" );
			boolean dbFileCreated = createDbFile();

			// GetDB returns null when the connection cannot be opened; nothing is cached in that
			// case, so later calls retry.
			db = GetDB();
			if ( db == null ) throw new RuntimeException( "Unable to connect to DB" );

			// A missing file means the schema has never been built, so the table and indexes are
			// created; an existing file is assumed to already hold them.
			if ( dbFileCreated )
			{
				CPLogger.cpLog( CN, FN, "new DB file created, creating session table" );
				// session_ip is the primary key, so REPLACE in updateSessionToDB overwrites the
				// single row per IP; the column order here (ip, user, machine, ISE ip, expire,
				// last_updated, sgt, domain) must match the eight placeholders bound there.
				String createTableQuery = "CREATE TABLE " + TABLE_NAME + " (" + SESSION_IP_FIELD + " TEXT NOT NULL PRIMARY KEY, " +
											USER_NAME_FIELD + " TEXT NOT NULL, " +
											MACHINE_NAME_FIELD + " TEXT NOT NULL, " +
											ISE_SERVER_IP_FIELD + " TEXT NOT NULL, "+
											EXPIRE_TIME_FIELD + " INTEGER NOT NULL, " +
											LAST_UPDATED_FIELD + " INTEGER NOT NULL, " +
											SGT_FIELD + " TEXT NOT NULL, " +
											DOMAIN_FIELD + " TEXT NOT NULL)";

				String createIpIndexQuery = "CREATE INDEX " + IP_INDEX + " ON " + TABLE_NAME + "(" + SESSION_IP_FIELD + ")";
				String createExpTimeIndexQuery = "CREATE INDEX " + EXP_TIME_INDEX + " ON " + TABLE_NAME + "(" + EXPIRE_TIME_FIELD + ")";
				String createIseIpIndexQuery = "CREATE INDEX " + ISE_IP_INDEX + " ON " + TABLE_NAME + "(" + ISE_SERVER_IP_FIELD + ")";
				String createLastUpdatedIndexQuery = "CREATE INDEX " + LAST_UPDATED_INDEX + " ON " + TABLE_NAME + "(" + LAST_UPDATED_FIELD + ")";

				CPLogger.cpLog( CN, FN, "Data schema objects: " + createTableQuery + ", " + createIpIndexQuery + ", "
										+ createExpTimeIndexQuery + ", " + createIseIpIndexQuery + ", " + createLastUpdatedIndexQuery );

				try ( Statement stmt = db.createStatement() )
				{
					CPLogger.cpLog( CN, FN, "Data schema objects: " + createTableQuery + ", " + createIpIndexQuery + ", "
											+ createExpTimeIndexQuery + ", " + createIseIpIndexQuery + ", " + createLastUpdatedIndexQuery );

					stmt.executeUpdate( createTableQuery );
					CPLogger.cpLog( CN, FN, "sessions db table created" );

					stmt.executeUpdate( createIpIndexQuery );
					stmt.executeUpdate( createExpTimeIndexQuery );
					stmt.executeUpdate( createIseIpIndexQuery );
					stmt.executeUpdate( createLastUpdatedIndexQuery );
					CPLogger.cpLog( CN, FN, "sessions db table indices created" );
					// Autocommit is off on this connection, so without this commit the schema
					// would not be persisted.
					db.commit();
				}
			}
			else //using old db file, figure out last update time for each ISE
			{
				CPLogger.cpLog( CN, FN, "using old db file, calculate last update time for each ISE Server" );
				// Seeds getLastUpdateTimeByISE with what is already stored, so a restart does not
				// report epoch zero for known servers.
				calculateLastUpdateTime();
			}
		}
		catch( SQLException e )
		{
			CPLogger.cpLog( CN, FN, "failed to open session database" );
			e.printStackTrace();
			db.rollback();
			// Rethrown after rollback so the caller sees construction fail instead of getting an
			// object without a usable table.
			throw e;
		}

		// DB connection cleanup timer hardcoded the period to 30 mins
		m_cleanupTimer = new Timer();
		// Delay 0 runs the first cleanup immediately; 1000*60*30 = 1,800,000 ms gives the
		// 30-minute period.
		m_cleanupTimer.scheduleAtFixedRate( new CleanupDBConnectionsTimerTask( this ), 0, 1000*60*30 );
		CPLogger.cpLog( CN, FN, 1 );
	}

	/**
	 * One connection per thread ID: computeIfAbsent opens it only on the first call from that
	 * thread and stores it unless the result is null.
	 */
	private Connection GetDB()
	{
		return m_DbMap.computeIfAbsent( Thread.currentThread().getId(), id ->
		{
			Connection conn;
			try
			{
				CPLogger.cpLog( CN, "GetDB", "Creating new database session for thread [" + id + "]" );
				conn = DriverManager.getConnection( "jdbc:sqlite:" + CONF_PATH + DB_FILENAME );
				// With autocommit off, every caller must finish with commit or rollback or its
				// changes stay in an open transaction on this thread's connection.
				conn.setAutoCommit( false );
				conn.setTransactionIsolation( Connection.TRANSACTION_SERIALIZABLE );
			}
			catch ( SQLException e )
			{
				CPLogger.cpLog( CN, "GetDB", "failed to create database session" );
				e.printStackTrace();
				conn = null; // return null -> don't add to map
			}
			return conn;
		} );
	}

	/**
	 * Returns the live key view of the concurrent map, which is why the cleanup task copies it
	 * before use.
	 */
	Set<Long> getConnectionIDs()
	{
		return m_DbMap.keySet();
	}

	/**
	 * Returns true only when an entry existed and closed without error; false covers both an
	 * unknown ID and a failed close, and in the latter case the entry has already been removed
	 * from the map.
	 */
	public boolean closeConnection( long TID )
	{
		if ( m_DbMap.containsKey( TID ) )
		{
			Connection conn = m_DbMap.remove( TID );
			try
			{
				conn.close();
				CPLogger.cpLog( CN, "closeConnection", "Closed connection to database for thread " + TID );
				return true;
			}
			catch(SQLException e)
			{
				CPLogger.cpLog( CN, "closeConnection", "Failed to close connection to database for thread " + TID );
				e.printStackTrace();
			}
		}
		CPLogger.cpLog( CN, "closeConnection", "Database connection for thread " + TID + " does not exist" );
		return false;
	}

	@Override
	protected void finalize() throws Throwable
	{
		try
		{
			// An exception from one close leaves the loop, so connections after it are not closed
			// here.
			for ( Connection conn : m_DbMap.values() )	conn.close();
		}
		catch( SQLException e )
		{
			CPLogger.cpLog( CN, "finilize", "failed to close session database" );
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	/**
	 * Does not write anything to disk: it returns true when the file is absent, and the SQLite
	 * driver creates the file when GetDB first opens the URL.
	 */
	private boolean createDbFile() throws SQLException
	{
		final String FN = "createDbFile";
		CPLogger.cpLog( CN, FN, 0 );

	    // check if file exists
		s_dbLock.lock();
		boolean fileCreated;
		try
		{
		   	File f = new File( CONF_PATH + DB_FILENAME );

		    if ( f.exists() )
		    {
		    	CPLogger.cpLog( CN, FN, "db file exists: " + DB_FILENAME );
		    	fileCreated = false;
		    }
		    else
		    {
		    	CPLogger.cpLog( CN, FN, "db file created: " + DB_FILENAME );
		    	fileCreated = true;
		    }
		}
		finally
		{
			s_dbLock.unlock();
		}

		CPLogger.cpLog( CN, FN, 1 );
		return fileCreated;
	}

	/**
		Look in session database and find latest timestamp for each ISE server.
		Does nothing if the last update times were already loaded.
	*/
	private void calculateLastUpdateTime()
	{
		// Runs only from the constructor when the file already existed.
		final String FN = "calculateLastUpdateTime";
		CPLogger.cpLog( CN, FN, 0 );

		// get last update time for each ISE
		long lastUpdatedTime = 0;
		String lastUpdatedISE = "";
		// GROUP BY yields one row per ISE server carrying that server's largest last_updated, in
		// epoch milliseconds.
		String getLastUpdatedIndexQuery = "SELECT MAX(" + LAST_UPDATED_FIELD + ") AS last_update_time, " + ISE_SERVER_IP_FIELD +
					" FROM " + TABLE_NAME + " GROUP BY " + ISE_SERVER_IP_FIELD;

		// last update times already loaded, no need to do the calculation again
		if ( !m_lastUpdateTimeHash.isEmpty() )
		{
			CPLogger.cpLog( CN, FN, "Update times already initialized" );
			return;
		}

		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
		ResultSet rs = null;
		Connection db = GetDB();
		// Without a connection the map stays empty, and every server then reports the epoch-zero
		// default.
		if ( db == null ) return;

		try ( Statement stmt = db.createStatement( ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY ) )
		{
			rs = stmt.executeQuery( getLastUpdatedIndexQuery );
			while ( rs.next() )
			{
				lastUpdatedTime = rs.getLong( "last_update_time"  );
				lastUpdatedISE = rs.getString( ISE_SERVER_IP_FIELD );

				// Guards against overwriting a value that another instance may have stored in the
				// shared static map meanwhile.
				if ( !m_lastUpdateTimeHash.containsKey( lastUpdatedISE ) )
				{
					Calendar calendar = Calendar.getInstance();
					// The stored milliseconds become a Calendar; a stored 0 would map to the epoch
					// start.
					calendar.setTime( new java.util.Date( lastUpdatedTime ) );
					CPLogger.cpLog( CN, FN, "last updated time for ISE " + lastUpdatedISE + " is: " + lastUpdatedTime + ", " + dateFormat.format( calendar.getTime() ) );
					m_lastUpdateTimeHash.put( lastUpdatedISE, calendar );
				}
			}
			// Ends the read transaction opened on this thread's connection since autocommit is
			// off.
			db.commit();
		}
		catch ( SQLException e )
		{
			try{	db.rollback();	}
			catch( SQLException ex )
			{
				CPLogger.cpLog( CN, FN, "failed to rollback changes" );
				ex.printStackTrace();
			}
			CPLogger.cpLog( CN, FN, "failed to fetch from database" );
		}
	}

	/**
	 * Returns a Calendar set to epoch 0 for an unknown server; for a known server it returns the
	 * Calendar object held in the static map itself, so a caller that changes it changes the
	 * cached value.
	 */
	public Calendar getLastUpdateTimeByISE( String address )
	{
		final String FN = "getLastUpdateTimeByISE";
		Calendar calendar = Calendar.getInstance();
		calendar.setTime( new java.util.Date( 0 ) );
		SimpleDateFormat dateFormat = new SimpleDateFormat( "yyyy.MM.dd HH:mm:ss" );

		if ( m_lastUpdateTimeHash.containsKey( address ) )
		{
			calendar = m_lastUpdateTimeHash.get( address );
			CPLogger.cpLog( CN, FN, "found last update time for " + address + ": " + dateFormat.format( calendar.getTime() ) );
		}

		return calendar;
	}

	/**
	 * Values placed at SESSION_CHANGE_STATUS_INDEX of the array returned by addSessionToDB.
	 */
	public static final String CHANGED = "changed";
	public static final String UNCHANGED = "unchanged";
	/**
	 * Positions in that returned array; slots for an IP that had no previous row stay empty
	 * strings.
	 */
	public static final int SESSION_USERNAME_INDEX = 0;
	public static final int SESSION_MACHINE_NAME_INDEX = 1;
	public static final int SESSION_CHANGE_STATUS_INDEX = 2;
	public static final int SESSION_OLD_USERNAME_INDEX = 3;
	public static final int SESSION_OLD_MACHINE_NAME_INDEX = 4;

	/**
		Try to update entry in database, matching is against IP
		@param iseSession The session to insert to database
		@param expireTime The expire time to add to the entry, if same session is already present in database
						  the old expire time is kept unless forceUpdateExpireTime is set
		@return
		String[0] = new username, if an entry for this IP existed
		String[1] = new machine name, if an entry for this IP existed
		String[2] = CHANGED / UNCHANGED / ""
		String[3] = username that was overwritten
		String[4] = machine name that was overwritten
		null if the session IP or ISE server IP is null or zeroed
	*/
	private String[] updateSessionToDB(IseSession iseSession, long expireTime, boolean forceUpdateExpireTime )
	{
		// Reads the existing row for the IP, decides whether it changed, then always writes the
		// new values with REPLACE and records the write time for the session's ISE server.
		final String FN = "updateSessionToDB";
		// All five slots start empty, so a first-time IP returns an array of empty strings and the
		// status slot is "" rather than CHANGED or UNCHANGED.
		String [] res = { "", "", "", "", "" };

		// verify we have a valid session IP
		String getSessionByIP = "SELECT * FROM " + TABLE_NAME + " WHERE " + SESSION_IP_FIELD + " = ?";

		if ( ( null == iseSession.getIp() ) || ( 0 == iseSession.getIp().compareTo( "0.0.0.0" ) ) )
		{
			CPLogger.cpLog( CN, FN, "session IP is null or zeroed!");
			return null;
		}
		if ( ( null == iseSession.getIseIp() ) || ( 0 == iseSession.getIseIp().compareTo( "0.0.0.0" ) ) )
		{
			CPLogger.cpLog( CN, FN, "ISE Server IP is null or zeroed!" );
			return null;
		}
		CPLogger.cpLog( CN, FN, "inserting " + iseSession + " to DB" );
		String replaceSession = "REPLACE INTO " + TABLE_NAME + " VALUES (?, ?, ?, ?, ?, ?, ?, ?)";

		// One timestamp feeds both the last_updated column and the static map, so the two agree.
		Calendar timeNow = Calendar.getInstance();
		long currentTime = timeNow.getTimeInMillis();
		long finalExpireTime = expireTime;

		Connection db = GetDB();
		// No connection returns the empty array, not null, so callers cannot tell this from a new
		// IP by the return value alone.
		if ( db == null ) return res;

		try ( PreparedStatement selectStmt = db.prepareStatement( getSessionByIP ) )
		{
			selectStmt.setString( 1, iseSession.getIp() );

			//check for existing entry in database
			// if session exists for this IP - check what has changed in it
			try ( ResultSet rs = selectStmt.executeQuery() )
			{
				// At most one row can match because session_ip is the primary key.
				if ( rs.next() )
				{
					CPLogger.cpLog( CN, FN, "existing entry: " + entryToString( rs ) );
					// we load the details and will overwrite them if needed
					String oldUserName = rs.getString( USER_NAME_FIELD );
					String oldMachineName = rs.getString( MACHINE_NAME_FIELD );
					String oldSGT = rs.getString( SGT_FIELD );
					long oldExpireTime = rs.getLong( EXPIRE_TIME_FIELD );

					// check if session changed
					if ((0 == oldUserName.compareTo(iseSession.getUsername())) &&
							(0 == oldMachineName.compareTo(iseSession.getMachineName())) &&
							(0 == oldSGT.compareTo(iseSession.getSGT())))
					{
						CPLogger.cpLog(CN, FN, "session didn't change, no need to send it to the service");
						res[SESSION_CHANGE_STATUS_INDEX] = UNCHANGED;
						// keep the expire time from DB unless forced to update it
						if (!forceUpdateExpireTime)
						{
							// Example: stored expire 1000, new expire 5000, force off gives 1000
							// written back; with force on 5000 is written.
							finalExpireTime = oldExpireTime;
							CPLogger.cpLog(CN, FN, "preserving old expire_time to maintain sync with firewall. keep old ExpireTime: " + finalExpireTime);
						}
						else
						{
							CPLogger.cpLog(CN, FN, "force updating expire_time (updateSessions). New finalExpireTime: " + finalExpireTime);
						}
					}
					else // session has changed
					{
						CPLogger.cpLog( CN, FN, "session changed, should send it to service" );
						// Any difference in user name, machine name or SGT counts as a change;
						// domain and ISE server IP are not compared.
						res[SESSION_CHANGE_STATUS_INDEX] = CHANGED;
					}

					// An empty new user or machine name is still written, replacing the old value;
					// these lines only log it.
					if ( iseSession.getUsername().isEmpty() )
					{
						CPLogger.cpLog( CN, FN, "no username on session, will revoke the old one (" + oldUserName + ")" );
					}

					if ( iseSession.getMachineName().isEmpty() )
					{
						CPLogger.cpLog( CN, FN, "no machine name on session, will revoke the old one (" + oldMachineName + ")" );
					}

					CPLogger.cpLog( CN, FN, "entry " + iseSession.getIp() + " already in DB, will update it with:" + iseSession );

					// saving the new details as going out
					res[SESSION_USERNAME_INDEX] = iseSession.getUsername();
					res[SESSION_MACHINE_NAME_INDEX] = iseSession.getMachineName();
					// saving that we have overwritten the old details
					res[SESSION_OLD_USERNAME_INDEX] = oldUserName;
					res[SESSION_OLD_MACHINE_NAME_INDEX] = oldMachineName;
				}

				// The REPLACE runs whether or not a row was found, inserting a new IP or
				// overwriting the existing one.
				try ( PreparedStatement replaceStmt = db.prepareStatement( replaceSession ) )
				{
					replaceStmt.setString( 1, iseSession.getIp() );
					replaceStmt.setString( 2, iseSession.getUsername() );
					replaceStmt.setString( 3, iseSession.getMachineName() );
					replaceStmt.setString( 4, iseSession.getIseIp() );
					replaceStmt.setLong( 5,  finalExpireTime );
					replaceStmt.setLong( 6, currentTime );
					replaceStmt.setString( 7, iseSession.getSGT() );
					replaceStmt.setString( 8, iseSession.getDomain() );
					replaceStmt.executeUpdate();
				}
			}
			finally
			{
				// Commit sits in finally, so it is attempted even when the select or replace
				// throws, before the outer catch logs the error.
				db.commit();
			}
		}
		catch ( SQLException e )
		{
			CPLogger.cpLog( CN, FN, "failed to update session to database (" + e.getMessage()  + ")" );
			e.printStackTrace();
			// A failed write returns whatever was filled so far and skips the last-update map
			// update below.
			return res;
		}

		// update last updated time for that iseSession ip address.
		CPLogger.cpLog( CN, FN, "updating last update time for " + iseSession.getIp() + " to " + currentTime );
		// Keyed by the ISE server IP, not the session IP, so this records the newest write seen
		// from that server.
		m_lastUpdateTimeHash.put( iseSession.getIseIp(), timeNow );

		return res;
	}

	/**
		Works like updateSessionToDB but session timeout time is required, not end time
	*/
	public String [] addSessionToDB(IseSession iseSession, long ttl, boolean forceUpdateExpireTime )
	{
		// TTL is in seconds and becomes an absolute expiry before delegating.
		final String FN = "addSessionToDB";
		CPLogger.cpLog( CN, FN, "adding session <" + iseSession.getIp() + "," + iseSession.getIseIp() + "," +
								ttl + ", forceUpdate=" + forceUpdateExpireTime + ">" );

		Calendar timeNow = Calendar.getInstance();
		// convert timeout (seconds) to epoch expire time in ms
		long expireTime = timeNow.getTimeInMillis() + (ttl * 1000L);
		return updateSessionToDB(iseSession, expireTime, forceUpdateExpireTime);
	}


	/**
	 * Returns true also when no row matched the IP; false means only no connection or a SQL error.
	 */
	public boolean removeSessionFromDB( String ip )
	{
		final String FN = "removeSessionFromDB";
		CPLogger.cpLog( CN, FN, 0 );
		CPLogger.cpLog( CN, FN,"removing session " + ip + " from DB" );
		// we want to read the result and move on a single iterator is OK
		String getServerBySessionIP = "SELECT " + SESSION_IP_FIELD + ", " + ISE_SERVER_IP_FIELD + " FROM " + TABLE_NAME +
										" WHERE " + SESSION_IP_FIELD + " = ?" ;
		String deleteSession = "DELETE FROM " + TABLE_NAME + " WHERE " + SESSION_IP_FIELD + " = ?";

		Connection db = GetDB();
		if ( db == null ) return false;

		try ( PreparedStatement selectStmt = db.prepareStatement( getServerBySessionIP, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY );
				PreparedStatement deleteStmt = db.prepareStatement( deleteSession ) )
		{
			selectStmt.setString( 1,  ip );

			try ( ResultSet rs = selectStmt.executeQuery() )
			{
				Calendar timeNow = Calendar.getInstance();
				if ( rs.next() )
				{
					//update last update time
					m_lastUpdateTimeHash.put( rs.getString( ISE_SERVER_IP_FIELD ), timeNow );
					// The read cursor is closed before the delete is issued on the same
					// connection.
					rs.close();
					deleteStmt.setString( 1,  ip );
					deleteStmt.executeUpdate();
				}
			}
			finally
			{
				// Commits in both the deleted and not-found cases, ending the read transaction
				// either way.
				db.commit();
			}
		}
		catch ( SQLException e )
		{
			CPLogger.cpLog( CN, FN, "failed to delete from database" );
			e.printStackTrace();
			return false;
		}
		CPLogger.cpLog( CN, FN, 1 );
		return true;
	}

	/**
	 * Log-only helper; on a read error it returns the empty string, and if a later getter fails,
	 * whatever prefix was already built is lost because res is only assigned at the end.
	 */
	private static String entryToString( ResultSet rs )
	{
		String res = "";

		try
		{
			res = ": <" + rs.getString( SESSION_IP_FIELD ) + ", " + rs.getString( ISE_SERVER_IP_FIELD ) + ", " +
							rs.getLong( EXPIRE_TIME_FIELD ) + ", " + rs.getLong( LAST_UPDATED_FIELD ) + ", " +
							rs.getString( USER_NAME_FIELD ) + ", " + rs.getString( MACHINE_NAME_FIELD ) + ", " +
							rs.getString( SGT_FIELD ) + ", " + rs.getString( DOMAIN_FIELD );
		}
		catch ( SQLException e )
		{
			e.printStackTrace();
		}

		return res;
	}

	/**
	 * Builds an IseSession from the current row; the column-to-argument order must match
	 * IseSession's constructor, and the last two arguments are passed as null and true.
	 */
	private static IseSession entryToSession( ResultSet rs ) throws SQLException
	{
		return new IseSession( rs.getString( USER_NAME_FIELD ), rs.getString( MACHINE_NAME_FIELD ), rs.getString( SESSION_IP_FIELD ), rs.getString( SGT_FIELD ),
								rs.getString( DOMAIN_FIELD ), rs.getString( ISE_SERVER_IP_FIELD ), null, true );
	}

	/**
		Searches for sessions which expired.
		@return map of ISE IP address to vector which contains list of IP addresses of expired sessions
	*/
	public HashMap< String , Vector< String > > getSessionsToUpdate()
	{
		// Returns an empty map when there is no connection or no expired rows; on a SQL error it
		// returns whatever rows were grouped before the failure.
		final String FN = "getSessionsToUpdate";
		CPLogger.cpLog( CN, FN, 0 );

		HashMap< String, Vector< String > > sessionsToUpdate = new HashMap<>();

		//get current epoch time
		long currTime = System.currentTimeMillis();
		String getExpiredSessions;
		Calendar calendar = Calendar.getInstance();

		// Round-tripping through Calendar leaves the same millisecond value, so the bound below
		// equals currTime.
		calendar.setTime( new java.util.Date( currTime ) );

		// select all sessions whose expire time is between 0 and the current time
		getExpiredSessions = "SELECT * FROM " + TABLE_NAME + " WHERE " + EXPIRE_TIME_FIELD + " BETWEEN 0 AND "+ calendar.getTimeInMillis();

		Connection db = GetDB();
		if ( db == null ) return sessionsToUpdate;

		CPLogger.cpLog( CN, FN, "current time: " + currTime );
		long sessionCount = 0;

		try ( Statement stmt = db.createStatement( ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY ) )
		{
			try ( ResultSet rs = stmt.executeQuery( getExpiredSessions ) )
			{
				while ( rs.next() )
				{
					CPLogger.cpLog( CN, FN, "updating entry: " + entryToString( rs ) );
					String sessionIp = rs.getString( SESSION_IP_FIELD );
					String iseServerIP = rs.getString( ISE_SERVER_IP_FIELD );

					// Groups session IPs under their ISE server, creating the vector on the first
					// IP seen for that server.
					if ( sessionsToUpdate.get( iseServerIP ) == null )
					{
						CPLogger.cpLog( CN, FN, "no sessions for this ISE server, creating session vector" );
						sessionsToUpdate.put( iseServerIP, new Vector< String >() );
					}

					sessionsToUpdate.get( iseServerIP ).add( sessionIp );
					sessionCount++;
				}
				db.commit();

			}

			// sessionCount is the total across all servers, not per server.
			if ( 0 == sessionCount )
			{
				CPLogger.cpLog( CN, FN, "no sessions to update" );
			}
			else
			{
				CPLogger.cpLog( CN, FN, "found " + sessionCount + " sessions to update" );
			}
		}
		catch ( SQLException e )
		{
			try{ db.rollback();	}
			catch( SQLException ex )
			{
				CPLogger.cpLog( CN, FN, "failed to rollback changes" );
				ex.printStackTrace();
			}
			CPLogger.cpLog( CN, FN, "failed to fetch from database" );
			e.printStackTrace();
		}

		CPLogger.cpLog( CN, FN, 1 );
		return sessionsToUpdate;
	}

	/**
	 * Deletes rows only; the static last-update map keeps its entries.
	 */
	public void clearSessions()
	{
		final String FN = "clearSessions";
		CPLogger.cpLog( CN, FN, 0 );

		Connection db = GetDB();
		// No connection leaves the table untouched and logs nothing further.
		if ( db == null ) return;

		try
		{
			String deleteAllSessionQuery = "DELETE FROM " + TABLE_NAME;
			try ( Statement stmt = db.createStatement() )
			{
				CPLogger.cpLog( CN, FN, "clearing session DB" );
				int count = stmt.executeUpdate( deleteAllSessionQuery );
				db.commit();
				CPLogger.cpLog( CN, FN,count + " sessions were deleted from DB" );
			}
		}
		catch ( SQLException e )
		{
			try{ db.rollback(); }
			catch( SQLException e1 ){}
			CPLogger.cpLog( CN, FN, "failed to clear database" );
			e.printStackTrace();
		}

		CPLogger.cpLog( CN, FN, 1 );
	}

	public long getSessionCount()
	{
		final String FN = "getSessionCount";
		CPLogger.cpLog( CN, FN, 0 );

		// -1 means no connection or a failed query; 0 means the table is empty.
		long sessionCount = -1;
		Connection db = GetDB();
		if ( db == null ) return sessionCount;

		try
		{
			CPLogger.cpLog( CN, FN,"counting session in DB" );
			String sessionCountQuery = "SELECT COUNT(session_ip) FROM " + TABLE_NAME;
			try ( Statement stmt = db.createStatement( ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY ) )
			{
				ResultSet rs = stmt.executeQuery( sessionCountQuery );
				// COUNT always returns one row, so rs.next() is true whenever the query succeeds.
				if ( rs.next() ) sessionCount = rs.getLong( 1 );
			}

			CPLogger.cpLog( CN, FN, "counted " + sessionCount + " sessions in DB" );
			db.commit();
		}
		catch(SQLException e)
		{
			try{ db.rollback(); }
			catch( SQLException e1 ){}
			CPLogger.cpLog( CN, FN, "failed to get session count" );
			e.printStackTrace();
			return sessionCount;
		}

		CPLogger.cpLog( CN, FN, 1 );
		return sessionCount;
	}

	public void flushSessions()
	{
		// An empty ISE server means no filter, and an empty PDP string means no PDP list is set on
		// the sessions.
		flushSessionsFromISE( "", "" );
	}

	public void flushSessionsFromISE( String iseServer, String toPDPs )
	{
		final String FN = "flushSessions";
		CPLogger.cpLog( CN, FN, 0 );
		// In order to avoid out of memory issue, sessions are read in batches of 500 entries
		// until the final count of sessions is reached. Each time, we get 500 sessions,
		// sleep for some time, dump those sessions to the service, then continue with the next batch
		//
		int batchSize = 500; // 500 sessions in one batch. keep it static for now.
		// The pause runs once per batch before that batch is sent, so even an empty table costs
		// one 3-second wait.
		int sleep_time = 3000; // sleep period in Millis. keep it static for now.
		int totalSessions = 0; // entire number of sessions
		boolean sessionCountCalculated = false;

		// totalSessions starts at 0, so the first pass always runs and fetches the real count.
		// Example: 1200 rows gives offsets 0, 500 and 1000, then 1500 ends the loop; exactly 1000
		// rows also gives a pass at offset 1000 that returns nothing.
		for ( int offset = 0; offset <= totalSessions; offset += batchSize )
		{
			String getSessionsQuery;
			String getSessionsCountQuery;
			// Decides both whether the WHERE clause is added and whether the ? placeholder is
			// bound below.
			boolean useIseServerFilter = !iseServer.isEmpty();

			if ( useIseServerFilter )
			{
				getSessionsQuery = "SELECT * FROM " + TABLE_NAME + " WHERE " + ISE_SERVER_IP_FIELD + " = ? " +
									"LIMIT " + batchSize + " OFFSET " + offset;
				getSessionsCountQuery = "SELECT COUNT(*) FROM " + TABLE_NAME + " WHERE " + ISE_SERVER_IP_FIELD + " = ?";
				CPLogger.cpLog( CN, FN, "flushing sessions from ISE Server: " + iseServer );
			}
			else
			{
				getSessionsQuery = "SELECT * FROM " + TABLE_NAME + " " + "LIMIT " + batchSize + " OFFSET " + offset + ";";
				getSessionsCountQuery = "SELECT COUNT(*) FROM " + TABLE_NAME;
				CPLogger.cpLog( CN, FN, "flushing session DB" );
			}

			// list of IseSession objects we are going to fill
			List<IseSession> sessions = new ArrayList<>();

			Connection db = GetDB();
			// Returning here ends the whole flush, including any batches not yet read.
			if ( db == null ) return;

			try // calculate total count
			{
				// The count is read once per flush; if the count query yields no row it is retried
				// on the next pass. Rows added later are not reached, and deletions during the
				// flush shift the offsets of later batches.
				if ( !sessionCountCalculated )
				{
					try ( PreparedStatement countStmt = db.prepareStatement( getSessionsCountQuery, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY ) )
					{
						if ( useIseServerFilter )	countStmt.setString( 1, iseServer );

						try ( ResultSet resultSet = countStmt.executeQuery() )
						{
							if ( resultSet.next() )
							{
								sessionCountCalculated = true;
								totalSessions = resultSet.getInt( 1 );
								CPLogger.cpLog( CN, FN, "TotalSessions for flush: " + totalSessions );
							}
						}
					}

				}


				try ( PreparedStatement selectStmt = db.prepareStatement( getSessionsQuery, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY ) )
				{
					if ( useIseServerFilter ) selectStmt.setString( 1, iseServer );

					try ( ResultSet rs = selectStmt.executeQuery() )
					{
						// iterate the batch of sessions
						while ( rs.next() )
						{
							IseSession s = entryToSession( rs );
							// PDP targets are attached only when the caller passed a non-empty
							// value.
							if ( !toPDPs.isEmpty() ) s.setPdpsToUpdate(toPDPs);
							sessions.add( s );
						}
					}
				}
				db.commit();
			}
			catch ( SQLException e )
			{
				try{ db.rollback();}
				catch( SQLException e1 ){}
				// A SQL error keeps any sessions already read in this batch, and the loop
				// continues with the next offset.
				CPLogger.cpLog( CN, FN, "failed to flush entire database" );
				e.printStackTrace();
			}

			try
			{
				// sleep for sleepTime Millis
				Thread.sleep( sleep_time );
				CPLogger.cpLog( CN, FN, "Periodic sleeping time during flush: " + sleep_time );
			}
			catch ( InterruptedException e )
			{
				CPLogger.cpLog( CN, FN, "failed to sleep" );
				e.printStackTrace();
			}

			CPLogger.cpLog( CN, FN, "flushing " + sessions.size() + " sessions" );
			// send each session of the batch to the service
			for ( IseSession s : sessions )
			{
				// Each session is pushed to the GatheringManager one by one with the flags false
				// and true.
				m_gatheringManager.updateSessionToService( s, false, true );
			}
		}
		CPLogger.cpLog( CN, FN, 1 );
	}

	/**
	 * Runs on the Timer's thread and closes connections whose owning thread ID is no longer among
	 * the listed live threads.
	 */
	private class CleanupDBConnectionsTimerTask extends TimerTask
	{
		private static final String CN = "SessionManager::CleanupDBConnectionsTimerTask";

		SessionManager m_sessionManager;
		public CleanupDBConnectionsTimerTask( SessionManager s )
		{
			m_sessionManager = s;
		}

		@Override
		public void run()
		{
			final String FN = "run";
			CPLogger.cpLog( CN, FN, "called" );

			// A snapshot taken before the threads are listed, so a connection opened after the
			// listing is not judged obsolete.
			Set<Long> dbConnectionIDs = new HashSet<>( m_sessionManager.getConnectionIDs() );

			// Twice activeCount() because that count is an estimate and enumerate silently drops
			// threads that do not fit; only threads in the current thread's group and its
			// subgroups are listed.
			Thread[] threadList = new Thread[ Thread.activeCount() * 2 ];
			int count = Thread.enumerate( threadList );

			// find all thread IDs that have a DB connection but are not active
			Set<Long> threads = new HashSet<>( count );
			List<Long> obsoleteConnections = new ArrayList<>();

			// put all currently active threads in a set
			for ( Thread t : threadList )	if ( null != t ) threads.add( t.getId() );
			CPLogger.cpLog( CN, FN, "Found " + count + " active threads: " + threads.toString() );


			// collect connection IDs with no live thread
			for ( Long connID : dbConnectionIDs ) if ( !threads.contains( connID ) ) obsoleteConnections.add( connID );
			CPLogger.cpLog( CN, FN, "Found " + obsoleteConnections.size() + " obsolete DB connections: " + obsoleteConnections.toString() );


			// closeConnection removes each entry from the map as well, so the next GetDB from a
			// reused thread ID opens a fresh connection.
			for ( Long connID : obsoleteConnections ) m_sessionManager.closeConnection( connID );
		}
	}
}
