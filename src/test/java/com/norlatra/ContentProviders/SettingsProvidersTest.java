/*
 * Round-trips values through the app-settings and user-settings providers, one URI per setting.
 * set writes a value under the KEY_DATA column with update, get queries the same URI and reads the
 * "Data" column of the first row, and check does both, using the URI as the failure message. The
 * assertions show that booleans come back as "1" or "0" and numbers as decimal strings. They also
 * show that a write to the default-settings URI resets the user settings to fixed defaults.
 */
package com.norlatra.ContentProviders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsProvidersTest {

    /**
     * Base URI made from the authority of LOG_URI, so settings that have no URI constant are
     * reached by appending their name as a path, as in sync_contacts_permission.
     */
    private static final Uri APP = Uri.parse("content://" + AppSettingsContentProvider.LOG_URI.getAuthority());

    private static void set(Uri uri, Object value) {
        ContentValues values = new ContentValues();
        // putObject takes the test's Integer, Long, Boolean, String or null, so one helper covers
        // every setting type, and null is what the reset call writes.
        values.putObject("KEY_DATA", value);
        RuntimeEnvironment.getApplication().getContentResolver().update(uri, values, null, null);
    }

    private static String get(Uri uri) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            // The result of moveToFirst is not checked. The test expects a setting that was never
            // written, or one cleared by the reset, to read back as null from getString.
            c.moveToFirst();
            return c.getString(c.getColumnIndexOrThrow("Data"));
        }
    }

    private static void check(Uri uri, Object value, String expected) {
        set(uri, value);
        assertEquals(uri.toString(), expected, get(uri));
    }

    @Test
    public void appSettingsAreWrittenAndReadBack() {
        check(Uri.withAppendedPath(APP, "sync_contacts_permission"), 2, "2");
        check(AppSettingsContentProvider.GCM_DEVICE_ID_CONTENT_URI, "gcm-1", "gcm-1");
        check(Uri.withAppendedPath(APP, "reg_device_id"), "reg-1", "reg-1");
        check(Uri.withAppendedPath(APP, "register_device"), true, "1");
        check(AppSettingsContentProvider.SAVED_BADGE_CONTENT_URI, 7, "7");
        check(AppSettingsContentProvider.LOG_URI, "main log", "main log");
        // A numeric path segment under LOG_URI keeps a separate value: writing log 42 leaves the
        // main log unchanged, and the unwritten log 43 reads back null.
        check(Uri.withAppendedPath(AppSettingsContentProvider.LOG_URI, "42"), "log 42", "log 42");
        assertEquals("main log", get(AppSettingsContentProvider.LOG_URI));
        assertNull(get(Uri.withAppendedPath(AppSettingsContentProvider.LOG_URI, "43")));
        // 5000000000 is larger than Integer.MAX_VALUE, so reading back the exact digits shows the
        // value is stored as a long and not cut to an int.
        check(AppSettingsContentProvider.PAGE_LOG_URI, 5000000000L, "5000000000");
        check(AppSettingsContentProvider.IS_EXTERNAL_LOGOUT_OCCURRED_EXTERNALLY_URI, 1, "1");
        check(AppSettingsContentProvider.DB_VERSION_URI, 12, "12");
        check(AppSettingsContentProvider.IS_LOCKED_DB_URI, true, "1");
        // Writing false after true on the same URI must overwrite the stored value, giving "0".
        check(AppSettingsContentProvider.IS_LOCKED_DB_URI, false, "0");
        check(AppSettingsContentProvider.NOTIFICATION_COUNT_URI, 3, "3");
        check(AppSettingsContentProvider.NOTIFICATION_COUNT_URI, 0, "0");
    }

    @Test
    public void userSettingsAreWrittenReadBackAndReset() {
        check(UserSettingsContentProvider.IS_SHOWING_NOTIFICATIONS_URI, 0L, "0");
        check(UserSettingsContentProvider.IS_CUSTOMIZE_PER_ACCOUNT_NOTIFICATIONS_URI, 1L, "1");
        check(UserSettingsContentProvider.IS_SYNC_SETTINGS_CUSTOMIZE_PER_ACCOUNT_URI, 1L, "1");
        check(UserSettingsContentProvider.USER_LOGIN_URI, "me@mail.example", "me@mail.example");
        check(UserSettingsContentProvider.DAY_TO_SYNC_URI, 7, "7");
        check(UserSettingsContentProvider.LANGUAGE_URI, "ENGLISH", "ENGLISH");
        check(UserSettingsContentProvider.THEME_URI, "DARK", "DARK");
        check(UserSettingsContentProvider.RS_SWIPE_ACTION_URI, "NONE", "NONE");

        set(UserSettingsContentProvider.SET_DEFAULT_SETTINGS_URI, null);
        assertEquals("1", get(UserSettingsContentProvider.IS_SHOWING_NOTIFICATIONS_URI));
        assertEquals("0", get(UserSettingsContentProvider.IS_CUSTOMIZE_PER_ACCOUNT_NOTIFICATIONS_URI));
        assertNull(get(UserSettingsContentProvider.USER_LOGIN_URI));
        assertEquals("30", get(UserSettingsContentProvider.DAY_TO_SYNC_URI));
        assertEquals("SPANISH", get(UserSettingsContentProvider.LANGUAGE_URI));
        assertEquals("LIGHT", get(UserSettingsContentProvider.THEME_URI));
        assertEquals("ARCHIVE", get(UserSettingsContentProvider.RS_SWIPE_ACTION_URI));
    }
}
