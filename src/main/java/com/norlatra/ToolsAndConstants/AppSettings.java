/*
 * Typed getters and setters over one private SharedPreferences file, each pair bound to one key
 * constant. Setters use apply, so the value is visible to later reads at once and is written to
 * disk in the background. When a key is missing, a getter returns a fixed default: 0, false or
 * null.
 */
package com.norlatra.ToolsAndConstants;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide values kept in SharedPreferences; read and written through AppSettingsContentProvider.
 */
public class AppSettings {

	/**
	 * Values are looked up by these exact strings, so renaming the file or any key leaves the
	 * values already stored unreachable.
	 */
	private static final String PREFERENCES_NAME = "app_settings";
	private static final String SYNC_CONTACTS_PERMISSION_STATE = "sync_contacts_permission_state";
	private static final String GCM_DEVICE_ID = "gcm_device_id";
	private static final String REGISTERED_GCM_DEVICE_ID = "registered_gcm_device_id";
	private static final String REGISTER_GCM_DEVICE_ID = "register_gcm_device_id";
	private static final String BADGE_COUNT = "badge_count";
	private static final String LOG = "log";
	/**
	 * Read with getLong; storing a different type under this key would make getLong throw
	 * ClassCastException, and the same holds for every key here.
	 */
	private static final String NUM_LOG = "num_log";
	private static final String LOGOUT_OCCURRED_EXTERNALLY = "logout_occurred_externally";
	private static final String CURRENT_DB_VERSION = "current_db_version";

	private final SharedPreferences m_preferences;

	public AppSettings(Context context) {
		// MODE_PRIVATE keeps the file readable by this app only.
		m_preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	public int getSyncContactsPermissionState() {
		return m_preferences.getInt(SYNC_CONTACTS_PERMISSION_STATE, 0);
	}

	public void setSyncContactsPermissionState(int state) {
		// apply returns before the disk write, so a crash right after a set can lose the value.
		m_preferences.edit().putInt(SYNC_CONTACTS_PERMISSION_STATE, state).apply();
	}

	public String getGCMDeviceId() {
		return m_preferences.getString(GCM_DEVICE_ID, null);
	}

	public void setGCMDeviceId(String deviceId) {
		m_preferences.edit().putString(GCM_DEVICE_ID, deviceId).apply();
	}

	public String getRegisteredGCMDeviceId() {
		return m_preferences.getString(REGISTERED_GCM_DEVICE_ID, null);
	}

	public void setRegisteredGCMDeviceId(String deviceId) {
		m_preferences.edit().putString(REGISTERED_GCM_DEVICE_ID, deviceId).apply();
	}

	public boolean getRegisterGCMDeviceId() {
		return m_preferences.getBoolean(REGISTER_GCM_DEVICE_ID, false);
	}

	public void setRegisterGCMDeviceId(boolean register) {
		m_preferences.edit().putBoolean(REGISTER_GCM_DEVICE_ID, register).apply();
	}

	public int getBadgeCount() {
		return m_preferences.getInt(BADGE_COUNT, 0);
	}

	public void setBadgeCount(int badgeCount) {
		m_preferences.edit().putInt(BADGE_COUNT, badgeCount).apply();
	}

	public String getLog() {
		return m_preferences.getString(LOG, null);
	}

	public void setLog(String log) {
		m_preferences.edit().putString(LOG, log).apply();
	}

	/**
	 * Each id keeps its own log, apart from the one of getLog().
	 */
	public String getLog(long id) {
		// For id 7 the key is "log_7", and for id -3 it is "log_-3"; the underscore keeps these
		// keys apart from the plain "log" key used by getLog().
		return m_preferences.getString(LOG + "_" + id, null);
	}

	public void setLog(String log, long id) {
		m_preferences.edit().putString(LOG + "_" + id, log).apply();
	}

	public long getNumLog() {
		return m_preferences.getLong(NUM_LOG, 0);
	}

	public void setNumLog(long numLog) {
		m_preferences.edit().putLong(NUM_LOG, numLog).apply();
	}

	/**
	 * An int, not a boolean; it returns 0 when nothing has been stored.
	 */
	public int isLogoutOccurredExternally() {
		return m_preferences.getInt(LOGOUT_OCCURRED_EXTERNALLY, 0);
	}

	public void setIsLogoutOccurredExternally(int isLogoutOccurredExternally) {
		m_preferences.edit().putInt(LOGOUT_OCCURRED_EXTERNALLY, isLogoutOccurredExternally).apply();
	}

	/**
	 * Returns 0 when no version has been stored.
	 */
	public long getCurrentDBVersion() {
		return m_preferences.getLong(CURRENT_DB_VERSION, 0);
	}

	public void setCurrentDBVersion(long version) {
		m_preferences.edit().putLong(CURRENT_DB_VERSION, version).apply();
	}
}
