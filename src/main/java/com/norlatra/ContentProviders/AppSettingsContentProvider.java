/*
 * Serves single app settings and flags to other components as content URIs. A static UriMatcher
 * turns each path into an int code. query reads the matching value from the AppSettings object
 * made in onCreate, or from two static fields held only in memory, and wraps it in a one-row
 * cursor. update reads the new value from ContentValues under KEY_DATA and writes it to the same
 * place. Insert, delete and getType do nothing, so values change only through update.
 */
package com.norlatra.ContentProviders;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.norlatra.ToolsAndConstants.AppSettings;

import java.util.concurrent.atomic.AtomicBoolean;

public class AppSettingsContentProvider extends ContentProvider {

	/**
	 * Base authority for the matcher and every public URI below; the paths they use must match
	 * those added to uriMatcher.
	 */
	private static final String AUTHORITY = "com.embratel.ContentProviders.AppSettingsContentProvider";
	/**
	 * Each path pairs with an int code for the matcher; codes only need to differ from each other,
	 * so gaps in the numbering are harmless. The log path has two codes: 24 for the bare path and
	 * 25 for the path with one extra segment.
	 */
	private static final String SYNC_CONTACTS_PERMISSION = "sync_contacts_permission";
	private static final int URI_SYNC_CONTACTS_PERMISSION = 2;
	private static final String GCM_DEVICE_ID = "gcm_device_id";
	private static final int URI_GCM_DEVICE_ID = 7;
	private static final String REGISTER_DEVICE = "register_device";
	private static final int URI_REGISTER_DEVICE = 8;
	private static final String GCM_REGISTERED_DEVICE_ID = "reg_device_id";
	private static final int URI_REGISTERED_DEVICE_ID = 23;
	private static final String SAVED_BADGE = "saved_badge";
	private static final int URI_SAVED_BADGE = 15;
	private static final String IS_LOCKED_DB = "is_locked_db";
	private static final int URI_IS_LOCKED_DB = 19;
	private static final String LOG = "log";
	private static final int URI_LOG = 24;
	private static final int URI_LOGS = 25;
	private static final String NOTIFICATION_COUNT = "notification_count";
	private static final int URI_NOTIFICATION_COUNT = 27;
	private static final String PAGE_LOG = "page_log";
	private static final int URI_PAGE_LOG = 26;
	private static final String EXTERNAL_LOGOUT = "external_logout";
	private static final int URI_EXTERNAL_LOGOUT = 28;
	private static final String DB_VERSION = "db_version";
	private static final int URI_DB_VERSION = 29;

	/**
	 * The one key update reads from ContentValues for every URI, whatever the type of the value.
	 */
	public static final String KEY_DATA = "KEY_DATA";


	/**
	 * Public URIs exist for only some paths; callers of sync_contacts_permission, register_device
	 * and reg_device_id must build the URI themselves.
	 */
	public static final Uri GCM_DEVICE_ID_CONTENT_URI = Uri
			.parse("content://" + AUTHORITY + "/" + GCM_DEVICE_ID);


	public static final Uri SAVED_BADGE_CONTENT_URI = Uri
			.parse("content://" + AUTHORITY + "/" + SAVED_BADGE);

	public static final Uri IS_LOCKED_DB_URI = Uri
			.parse("content://" + AUTHORITY + "/" + IS_LOCKED_DB);

	/**
	 * A single log entry is addressed by appending a numeric id: LOG_URI plus "/42" matches
	 * URI_LOGS with id 42.
	 */
	public static final Uri LOG_URI = Uri
			.parse("content://" + AUTHORITY + "/" + LOG);

	public static final Uri PAGE_LOG_URI = Uri
			.parse("content://" + AUTHORITY + "/" + PAGE_LOG);

	public static final Uri NOTIFICATION_COUNT_URI = Uri
			.parse("content://" + AUTHORITY + "/" + NOTIFICATION_COUNT);


	public static final Uri IS_EXTERNAL_LOGOUT_OCCURRED_EXTERNALLY_URI = Uri
			.parse("content://" + AUTHORITY + "/" + EXTERNAL_LOGOUT);

	public static final Uri DB_VERSION_URI = Uri
			.parse("content://" + AUTHORITY + "/" + DB_VERSION);

	private static final UriMatcher uriMatcher;
	static {
		// With NO_MATCH an unknown URI gives -1, which matches no case in query or update.
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI(AUTHORITY, SYNC_CONTACTS_PERMISSION,
				URI_SYNC_CONTACTS_PERMISSION);
		uriMatcher.addURI(AUTHORITY, GCM_DEVICE_ID, URI_GCM_DEVICE_ID);
		uriMatcher.addURI(AUTHORITY, GCM_REGISTERED_DEVICE_ID,
				URI_REGISTERED_DEVICE_ID);
		uriMatcher.addURI(AUTHORITY, REGISTER_DEVICE,
				URI_REGISTER_DEVICE);
		uriMatcher.addURI(AUTHORITY, SAVED_BADGE, URI_SAVED_BADGE);
		uriMatcher.addURI(AUTHORITY, IS_LOCKED_DB, URI_IS_LOCKED_DB);
		uriMatcher.addURI(AUTHORITY, LOG, URI_LOG);
		// "*" accepts any one segment, but query and update pass it to Long.parseLong, so a
		// segment such as log/abc throws NumberFormatException.
		uriMatcher.addURI(AUTHORITY, LOG + "/*", URI_LOGS);
		uriMatcher.addURI(AUTHORITY, PAGE_LOG, URI_PAGE_LOG);
		uriMatcher.addURI(AUTHORITY, NOTIFICATION_COUNT, URI_NOTIFICATION_COUNT);
		uriMatcher.addURI(AUTHORITY, EXTERNAL_LOGOUT, URI_EXTERNAL_LOGOUT);
		uriMatcher.addURI(AUTHORITY, DB_VERSION, URI_DB_VERSION);
	}

	/**
	 * Null until onCreate runs; every query and update case that goes through it needs onCreate to
	 * have run first.
	 */
	private AppSettings m_settings = null;

	/**
	 * Static, so one flag is shared by every instance in the process; it is never passed to
	 * AppSettings and starts as false again in a new process.
	 */
	private static volatile AtomicBoolean m_sbIsLockedDB;
	/**
	 * In-memory count, shared and reset like the flag above; update can store null here if
	 * KEY_DATA is missing, and query then returns a null Data value.
	 */
	private static Integer s_nCountNewMessages;

	static {
		m_sbIsLockedDB = new AtomicBoolean(false);
		s_nCountNewMessages = 0;

	}

	/**
	 * No rows are ever removed; always reports 0.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {

		return 0;
	}

	/**
	 * Returns null for every URI.
	 */
	@Override
	public String getType(Uri uri) {

		return null;
	}

	/**
	 * Inserts are ignored and return null; values are written through update.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {


		return null;
	}

	@Override
	public boolean onCreate() {
		m_settings = new AppSettings(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		// Stays null when the URI matches no case, so an unknown URI gives one row holding null
		// rather than an error.
		Object value = null;

		switch (uriMatcher.match(uri)) {
		case URI_SYNC_CONTACTS_PERMISSION:
			value = m_settings.getSyncContactsPermissionState();
			break;
		case URI_GCM_DEVICE_ID:
			value = m_settings.getGCMDeviceId();
			break;
		case URI_REGISTERED_DEVICE_ID:
			value = m_settings.getRegisteredGCMDeviceId();
			break;
		case URI_REGISTER_DEVICE:
			// Booleans become 1 or 0 here and for the locked flag, so callers read them as
			// integers.
			value = m_settings.getRegisterGCMDeviceId() ? 1 : 0;
			break;
		case URI_SAVED_BADGE:
			value = m_settings.getBadgeCount();
			break;
		case URI_IS_LOCKED_DB:
			value = m_sbIsLockedDB.get() ? 1 : 0;
			break;
		case URI_LOG:
			value = m_settings.getLog();
			break;
		case URI_LOGS:
			// For a URI ending in log/42 this is 42; update parses the id the same way.
			long id = Long.parseLong(uri.getLastPathSegment());
			value = m_settings.getLog(id);
			break;
		case URI_PAGE_LOG:
			value = m_settings.getNumLog();
			break;
		case URI_NOTIFICATION_COUNT:
			value = s_nCountNewMessages;
			break;
		case URI_EXTERNAL_LOGOUT:
			value = m_settings.isLogoutOccurredExternally();
			break;
		case URI_DB_VERSION:
			value = m_settings.getCurrentDBVersion();
			break;
		}
		// Every result is exactly one row with one column named Data, so callers read column 0 of
		// the first row.
		String[] columns = new String[] { "Data" };
		Object[] row = new Object[] { value };
		MatrixCursor cursor = new MatrixCursor(columns);
		cursor.addRow(row);

		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		// Never changed below, so update returns 0 for every URI, whether or not a value was
		// written.
		int returnValue = 0;
		String data = null;
		long numLog;
		long id;
		switch (uriMatcher.match(uri)) {
		case URI_SYNC_CONTACTS_PERMISSION:
			// getAsInteger gives null when KEY_DATA is missing or can't be converted, and unboxing
			// into int then throws NullPointerException; the same holds for the other primitive
			// reads below.
			int state = values.getAsInteger(KEY_DATA);
			m_settings.setSyncContactsPermissionState(state);
			break;
		case URI_GCM_DEVICE_ID:
			data = values.getAsString(KEY_DATA);
			m_settings.setGCMDeviceId(data);
			break;
		case URI_REGISTERED_DEVICE_ID:
			data = values.getAsString(KEY_DATA);
			m_settings.setRegisteredGCMDeviceId(data);
			break;
		case URI_REGISTER_DEVICE:
			boolean register_device = values.getAsBoolean(KEY_DATA);
			m_settings.setRegisterGCMDeviceId(register_device);
			break;
		case URI_SAVED_BADGE:
			int saved_badge = values.getAsInteger(KEY_DATA);
			m_settings.setBadgeCount(saved_badge);
			break;

		case URI_IS_LOCKED_DB:
			boolean is_locked_db = values.getAsBoolean(KEY_DATA);
			// Written only to the static flag, not to AppSettings, so it is lost when the process
			// ends.
			m_sbIsLockedDB.set(is_locked_db);
			break;
		case URI_LOG:
			data = values.getAsString(KEY_DATA);
			m_settings.setLog(data);
			break;
		case URI_LOGS:
			data = values.getAsString(KEY_DATA);
			id = Long.parseLong(uri.getLastPathSegment());
			m_settings.setLog(data, id);
			break;
		case URI_PAGE_LOG:
			numLog = values.getAsLong(KEY_DATA);
			m_settings.setNumLog(numLog);
			break;
		case URI_NOTIFICATION_COUNT:
			// Stored boxed, so a missing value becomes null instead of throwing.
			s_nCountNewMessages = values.getAsInteger(KEY_DATA);
			break;
		case URI_EXTERNAL_LOGOUT:
			int is_logout_occurred_externaly = values.getAsInteger(KEY_DATA);
			m_settings.setIsLogoutOccurredExternally(is_logout_occurred_externaly);
			break;
		case URI_DB_VERSION:
			// numLog is reused here: an Integer version such as 5 is widened to 5L before it is
			// passed on.
			numLog = values.getAsInteger(KEY_DATA);
			m_settings.setCurrentDBVersion(numLog);
			break;
		}
		return returnValue;
	}
}
