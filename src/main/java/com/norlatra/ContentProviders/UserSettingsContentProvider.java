/*
 * Exposes the app's user settings to other components as URIs: each setting has its own path under
 * one authority, mapped to a private integer code by a static UriMatcher. A read through query()
 * turns the URI into a code, calls the matching getter on a UserAppSettings instance created in
 * onCreate(), and returns that value as the only cell of a one-row, one-column cursor. A write
 * through update() takes the value stored under KEY_DATA in the ContentValues, converts it to the
 * type the setter expects (long, int, String, or an enum parsed by name), and hands it to the
 * matching setter. Insert, delete and getType do not take part in this flow.
 */
package com.norlatra.ContentProviders;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.norlatra.ToolsAndConstants.ActionSwipe;
import com.norlatra.ToolsAndConstants.UserAppSettings;

/**
 * Both reads and writes go to the single mUserSettings object built in onCreate(), so any state or
 * persistence lies in UserAppSettings and not in this class. Adding a setting takes four edits
 * that must agree: a path constant, a code with its public URI, an addURI call in the static
 * block, and a case in both query() and update().
 */
public class UserSettingsContentProvider extends ContentProvider {

    /**
     * ContentResolver routes a URI to this provider only when this authority is the one registered
     * for it in the app manifest. Every public URI below and every addURI call reuses this
     * constant, so changing it here changes them all, but the manifest entry has to be changed to
     * match.
     */
    private static final String AUTHORITY = "com.embratel.ContentProviders.UserSettingsContentProvider";
    /**
     * Key that callers of update() must use in their ContentValues. Every branch except the
     * default-settings reset reads its value from this key alone and ignores any other entries.
     */
    public static final String KEY_DATA = "KEY_DATA";

    /**
     * Path segments, one per setting. Each one is used twice, once to build a public URI and once
     * in addURI. UriMatcher compares paths exactly, so a URI only reaches its code if both
     * spellings match, including the existing spellings such as "costomize" and "acount".
     */
    private static final String SET_DEFAULT_SETTINGS = "set_default_settings";
    private static final String IS_SHOWING_NOTIFICATIONS = "is_show_notifications";
    private static final String IS_CUSTOMIZE_PER_ACCOUNT_NOTIFICATIONS = "is_costomize_per_acount_notifications";
    private static final String IS_PLAYING_NOTIFICATIONS_SOUND = "is_playing_notifications_sound";
    private static final String TONE_INCOMING_MESSAGES = "tone_incoming_messages";
    private static final String TONE_OUTGOING_MESSAGES = "tone_outgoing_messages";
    private static final String LIGHT_COLOR = "light_color";
    private static final String VIBRATE = "vibrate";
    private static final String IS_OPEN_LINKS_IN_BROWSER = "is_open_links_in_browser";
    private static final String IS_BBC_MYSELF = "is_bbc_myself";
    private static final String IS_SAVE_PASSWORD = "is_save_password";
    private static final String USER_LOGIN = "user_login";
    private static final String USER_PASSWORD = "user_password";
    private static final String IS_APP_LOCK = "is_app_lock";
    private static final String IS_FINGERPRINT = "is_fingerprint";
    private static final String USER_PIN = "user_pin";
    private static final String USER_AVATAR_SIZE = "user_avatar_size";
    private static final String USER_SNIPPETS_SIZE = "user_snippets_size";
    private static final String IS_SWIPE_ACTIONS = "is_swipe_actions";
    private static final String IS_AUTOFIT_MESSAGES = "is_autofit_messages";
    private static final String IS_CONF_BEFORE_DELETING = "is_conf_before_deleting";
    private static final String IS_CONF_BEFORE_SENDING = "is_conf_before_sending";
    private static final String IS_CONF_BEFORE_MOVING = "is_conf_before_moving";
    private static final String IS_CONF_BEFORE_MARKING_SPAM = "is_conf_before_marking_spam";
    private static final String IS_ALLOW_UNDO_ACTIONS = "is_allow_undo_actions";
    private static final String IS_ALLOW_QUICK_REPLY_ACTIONS = "is_allow_quick_reply_actions";
    private static final String IS_ALLOW_QUICK_RESPONSES = "is_allow_quick_responses";
    private static final String SYNC_FREQUENCY = "sync_frequency";
    private static final String IS_SYNC_SETTINGS_CUSTOMIZE_PER_ACCOUNT = "is_sync_settings_customize_per_account";
    private static final String LANGUAGE = "language";

    /**
     * These paths follow the same rule as the group above. They are split off only by layout;
     * query() and update() treat both groups the same way.
     */
    private static final String F_NOTIFICATION_ACTION = "f_notification_action";
    private static final String S_NOTIFICATION_ACTION = "s_notification_action";
    private static final String T_NOTIFICATION_ACTION = "t_notification_action";
    private static final String RS_SWIPE_ACTION = "rs_swipe_action";
    private static final String RL_SWIPE_ACTION = "rl_swipe_action";
    private static final String LL_SWIPE_ACTION = "ll_swipe_action";
    private static final String LS_SWIPE_ACTION = "ls_swipe_action";
    private static final String DEFAULT_ACCOUNT = "default_account";
    private static final String PREFETCH_EMAILS = "prefetch_emails";
    private static final String IS_AUTO_DETECT_MISSING_ATTACHMENTS = "is_auto_detect_missing_attachments";
    private static final String IS_AUTO_DETECT_HIGH_URGENCY = "is_auto_detect_high_urgency";
    private static final String IS_REQUEST_READ_RECEIPT = "is_request_read_receipt";
    private static final String IS_REQUEST_DELIVERY_RECEIPT = "is_request_delivery_receipt";
    private static final String IS_SHOW_CC_BCC = "is_show_cc_bcc";
    private static final String IS_HIDE_TOP_HEADER_AND_COMPOSE = "is_hide_top_header_and_compose";
    private static final String IS_HIDE_TOP_HEADER = "is_hide_top_header";
    private static final String AUTO_ADVANCE = "auto_advance";
    private static final String UNDO_TIMER = "undo_timer";
    private static final String THEME = "theme";
    private static final String IS_HIDE_QUOTED_TEXT = "is_hide_quoted_text";
    private static final String IS_SHOW_BADGE_COUNTER = "is_show_badge_counter";
    private static final String IS_ALL_ACCOUNT_BADGE_COUNTER = "is_all_account_badge_counter";
    private static final String IS_SHOW_NEW_EMAIL_ONLY_BADGE_COUNTER = "is_show_new_email_only_badge_counter";
    private static final String DAY_TO_SYNC = "day_to_sync";
    private static final String SIGNATURE_PER_ACCOUNT = "signature_per_account";
    private static final String SIGNATURE_AUTO_INSERT = "signature_auto_insert";

    /**
     * Each private code is paired with the public URI built from the same path. The codes are not
     * contiguous and their order means nothing; they only need to be distinct, since a duplicate
     * would make two cases of the same switch collide at compile time.
     */
    private static final int URI_SET_DEFAULT_SETTINGS = 23;
    /**
     * Only update() handles this URI, by resetting every setting to its default. query() has no
     * case for code 23, so reading it yields a single row whose cell is null.
     */
    public static final Uri SET_DEFAULT_SETTINGS_URI = Uri.parse("content://" + AUTHORITY + "/" + SET_DEFAULT_SETTINGS);
    private static final int URI_IS_SHOWING_NOTIFICATIONS = 1;
    public static final Uri IS_SHOWING_NOTIFICATIONS_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_SHOWING_NOTIFICATIONS);
    private static final int URI_IS_CUSTOMIZE_PER_ACCOUNT_NOTIFICATIONS = 52;
    public static final Uri IS_CUSTOMIZE_PER_ACCOUNT_NOTIFICATIONS_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_CUSTOMIZE_PER_ACCOUNT_NOTIFICATIONS);
    private static final int URI_IS_PLAYING_NOTIFICATIONS_SOUND = 2;
    public static final Uri IS_PLAYING_NOTIFICATIONS_SOUND_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_PLAYING_NOTIFICATIONS_SOUND);
    private static final int URI_TONE_INCOMING_MESSAGES = 3;
    public static final Uri TONE_INCOMING_MESSAGES_URI = Uri.parse("content://" + AUTHORITY + "/" + TONE_INCOMING_MESSAGES);
    private static final int URI_TONE_OUTGOING_MESSAGES = 4;
    public static final Uri TONE_OUTGOING_MESSAGES_URI = Uri.parse("content://" + AUTHORITY + "/" + TONE_OUTGOING_MESSAGES);
    private static final int URI_LIGHT_COLOR = 5;
    public static final Uri LIGHT_COLOR_URI = Uri.parse("content://" + AUTHORITY + "/" + LIGHT_COLOR);
    private static final int URI_VIBRATE = 6;
    public static final Uri VIBRATE_URI = Uri.parse("content://" + AUTHORITY + "/" + VIBRATE);
    private static final int URI_IS_OPEN_LINKS_IN_BROWSER = 7;
    public static final Uri IS_OPEN_LINKS_IN_BROWSER_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_OPEN_LINKS_IN_BROWSER);
    private static final int URI_IS_BBC_MYSELF = 8;
    public static final Uri IS_BBC_MYSELF_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_BBC_MYSELF);
    private static final int URI_IS_SAVE_PASSWORD = 9;
    public static final Uri IS_SAVE_PASSWORD_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_SAVE_PASSWORD);
    private static final int URI_USER_LOGIN = 10;
    public static final Uri USER_LOGIN_URI = Uri.parse("content://" + AUTHORITY + "/" + USER_LOGIN);
    private static final int URI_USER_PASSWORD = 11;
    public static final Uri USER_PASSWORD_URI = Uri.parse("content://" + AUTHORITY + "/" + USER_PASSWORD);
    private static final int URI_IS_APP_LOCK = 12;
    public static final Uri IS_APP_LOCK_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_APP_LOCK);
    private static final int URI_USER_PIN = 13;
    public static final Uri USER_PIN_URI = Uri.parse("content://" + AUTHORITY + "/" + USER_PIN);
    private static final int URI_IS_FINGERPRINT = 49;
    public static final Uri IS_FINGERPRINT_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_FINGERPRINT);
    private static final int URI_USER_AVATAR_SIZE = 14;
    public static final Uri USER_AVATAR_SIZE_URI = Uri.parse("content://" + AUTHORITY + "/" + USER_AVATAR_SIZE);
    private static final int URI_USER_SNIPPETS_SIZE = 15;
    public static final Uri USER_SNIPPETS_SIZE_URI = Uri.parse("content://" + AUTHORITY + "/" + USER_SNIPPETS_SIZE);
    private static final int URI_IS_SWIPE_ACTIONS = 16;
    public static final Uri IS_SWIPE_ACTIONS_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_SWIPE_ACTIONS);
    private static final int URI_IS_AUTOFIT_MESSAGES = 17;
    public static final Uri IS_AUTOFIT_MESSAGES_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_AUTOFIT_MESSAGES);
    private static final int URI_IS_CONF_BEFORE_DELETING = 18;
    public static final Uri IS_CONF_BEFORE_DELETING_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_CONF_BEFORE_DELETING);
    private static final int URI_IS_CONF_BEFORE_SENDING = 19;
    public static final Uri IS_CONF_BEFORE_SENDING_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_CONF_BEFORE_SENDING);
    private static final int URI_IS_CONF_BEFORE_MOVING = 20;
    public static final Uri IS_CONF_BEFORE_MOVING_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_CONF_BEFORE_MOVING);
    private static final int URI_IS_CONF_BEFORE_MARKING_SPAM = 21;
    public static final Uri IS_CONF_BEFORE_MARKING_SPAM_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_CONF_BEFORE_MARKING_SPAM);
    private static final int URI_IS_ALLOW_UNDO_ACTIONS = 22;
    public static final Uri IS_ALLOW_UNDO_ACTIONS_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_ALLOW_UNDO_ACTIONS);
    private static final int URI_IS_ALLOW_QUICK_REPLY_ACTIONS = 48;
    /**
     * The field name drops "ACTIONS", but the URI is built from the IS_ALLOW_QUICK_REPLY_ACTIONS
     * path, so it matches code 48 in both query() and update().
     */
    public static final Uri IS_ALLOW_QUICK_REPLY_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_ALLOW_QUICK_REPLY_ACTIONS);
    private static final int URI_IS_ALLOW_QUICK_RESPONSES = 51;
    public static final Uri IS_ALLOW_QUICK_RESPONSES_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_ALLOW_QUICK_RESPONSES);

    private static final int URI_IS_SYNC_SETTINGS_CUSTOMIZE_PER_ACCOUNT = 42;
    public static final Uri IS_SYNC_SETTINGS_CUSTOMIZE_PER_ACCOUNT_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_SYNC_SETTINGS_CUSTOMIZE_PER_ACCOUNT);
    /**
     * Despite the "SET" in its name, code 24 is handled for reading in query() as well as for
     * writing in update().
     */
    private static final int URI_SET_LANGUAGE = 24;
    public static final Uri LANGUAGE_URI = Uri.parse("content://" + AUTHORITY + "/" + LANGUAGE);

    private static final int URI_F_NOTIFICATION_ACTION = 25;
    public static final Uri F_NOTIFICATION_ACTION_URI = Uri.parse("content://" + AUTHORITY + "/" + F_NOTIFICATION_ACTION);
    private static final int URI_S_NOTIFICATION_ACTION = 26;
    public static final Uri S_NOTIFICATION_ACTION_URI = Uri.parse("content://" + AUTHORITY + "/" + S_NOTIFICATION_ACTION);
    private static final int URI_T_NOTIFICATION_ACTION = 27;
    public static final Uri T_NOTIFICATION_ACTION_URI = Uri.parse("content://" + AUTHORITY + "/" + T_NOTIFICATION_ACTION);
    private static final int URI_RS_SWIPE_ACTION = 28;
    public static final Uri RS_SWIPE_ACTION_URI = Uri.parse("content://" + AUTHORITY + "/" + RS_SWIPE_ACTION);
    private static final int URI_RL_SWIPE_ACTION = 29;
    public static final Uri RL_SWIPE_ACTION_URI = Uri.parse("content://" + AUTHORITY + "/" + RL_SWIPE_ACTION);
    private static final int URI_LL_SWIPE_ACTION = 30;
    public static final Uri LL_SWIPE_ACTION_URI = Uri.parse("content://" + AUTHORITY + "/" + LL_SWIPE_ACTION);
    private static final int URI_LS_SWIPE_ACTION = 31;
    public static final Uri LS_SWIPE_ACTION_URI = Uri.parse("content://" + AUTHORITY + "/" + LS_SWIPE_ACTION);
    private static final int URI_DEFAULT_ACCOUNT = 32;
    public static final Uri DEFAULT_ACCOUNT_URI = Uri.parse("content://" + AUTHORITY + "/" + DEFAULT_ACCOUNT);
    private static final int URI_PREFETCH_EMAILS = 33;
    public static final Uri PREFETCH_EMAILS_URI = Uri.parse("content://" + AUTHORITY + "/" + PREFETCH_EMAILS);
    private static final int URI_IS_AUTO_DETECT_MISSING_ATTACHMENTS = 34;
    public static final Uri IS_AUTO_DETECT_MISSING_ATTACHMENTS_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_AUTO_DETECT_MISSING_ATTACHMENTS);
    private static final int URI_IS_AUTO_DETECT_HIGH_URGENCY = 35;
    public static final Uri IS_AUTO_DETECT_HIGH_URGENCY_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_AUTO_DETECT_HIGH_URGENCY);
    private static final int URI_IS_REQUEST_READ_RECEIPT = 36;
    public static final Uri IS_REQUEST_READ_RECEIPT_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_REQUEST_READ_RECEIPT);
    private static final int URI_IS_REQUEST_DELIVERY_RECEIPT = 54;
    public static final Uri IS_REQUEST_DELIVERY_RECEIPT_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_REQUEST_DELIVERY_RECEIPT);
    private static final int URI_IS_SHOW_CC_BCC = 37;
    public static final Uri IS_SHOW_CC_BCC_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_SHOW_CC_BCC);
    private static final int URI_IS_HIDE_TOP_HEADER_AND_COMPOSE = 38;
    public static final Uri IS_HIDE_TOP_HEADER_AND_COMPOSE_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_HIDE_TOP_HEADER_AND_COMPOSE);
    private static final int URI_IS_HIDE_TOP_HEADER = 39;
    public static final Uri IS_HIDE_TOP_HEADER_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_HIDE_TOP_HEADER);
    private static final int URI_AUTO_ADVANCE = 40;
    public static final Uri AUTO_ADVANCE_URI = Uri.parse("content://" + AUTHORITY + "/" + AUTO_ADVANCE);
    private static final int URI_UNDO_TIMER = 55;
    public static final Uri UNDO_TIMER_URI = Uri.parse("content://" + AUTHORITY + "/" + UNDO_TIMER);
    private static final int URI_THEME = 56;
    public static final Uri THEME_URI = Uri.parse("content://" + AUTHORITY + "/" + THEME);
    private static final int URI_SYNC_FREQUENCY = 41;
    public static final Uri SYNC_FREQUENCY_URI = Uri.parse("content://" + AUTHORITY + "/" + SYNC_FREQUENCY);
    private static final int URI_IS_HIDE_QUTED_TEXT = 43;
    public static final Uri IS_HIDE_QUOTED_TEXT_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_HIDE_QUOTED_TEXT);
    private static final int URI_IS_SHOW_BADGE_COUNTER = 44;
    public static final Uri IS_SHOW_BADGE_COUNTER_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_SHOW_BADGE_COUNTER);
    private static final int URI_IS_ALL_ACCOUNT_BADGE_COUNTER = 45;
    public static final Uri IS_ALL_ACCOUNT_BADGE_COUNTER_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_ALL_ACCOUNT_BADGE_COUNTER);
    private static final int URI_IS_SHOW_NEW_EMAIL_ONLY_BADGE_COUNTER = 46;
    public static final Uri IS_SHOW_NEW_EMAIL_ONLY_BADGE_COUNTER_URI = Uri.parse("content://" + AUTHORITY + "/" + IS_SHOW_NEW_EMAIL_ONLY_BADGE_COUNTER);
    private static final int URI_DAY_TO_SYNC = 47;
    public static final Uri DAY_TO_SYNC_URI = Uri.parse("content://" + AUTHORITY + "/" + DAY_TO_SYNC);
    private static final int URI_SIGNATURE_PER_ACCOUNT = 50;
    public static final Uri SIGNATURE_PER_ACCOUNT_URI = Uri.parse("content://" + AUTHORITY + "/" + SIGNATURE_PER_ACCOUNT);
    private static final int URI_SIGNATURE_AUTO_INSERT = 53;
    public static final Uri SIGNATURE_AUTO_INSERT_URI = Uri.parse("content://" + AUTHORITY + "/" + SIGNATURE_AUTO_INSERT);

    /**
     * Root matcher built with NO_MATCH, so match() returns -1 for a URI whose authority or path
     * was not registered. No case in query() or update() uses -1, so such URIs fall through both
     * switches. The matcher is filled only in the static block below and is only read after that.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Runs once when the class loads, before any instance can serve a call. A code declared
        // above but never registered here could not be returned by match(), and its case branches
        // would never run. Registration order does not affect matching, because each path is a
        // fixed single segment.
        uriMatcher.addURI(AUTHORITY, IS_SHOWING_NOTIFICATIONS, URI_IS_SHOWING_NOTIFICATIONS);
        uriMatcher.addURI(AUTHORITY, IS_CUSTOMIZE_PER_ACCOUNT_NOTIFICATIONS, URI_IS_CUSTOMIZE_PER_ACCOUNT_NOTIFICATIONS);
        uriMatcher.addURI(AUTHORITY, IS_PLAYING_NOTIFICATIONS_SOUND, URI_IS_PLAYING_NOTIFICATIONS_SOUND);
        uriMatcher.addURI(AUTHORITY, TONE_INCOMING_MESSAGES, URI_TONE_INCOMING_MESSAGES);
        uriMatcher.addURI(AUTHORITY, TONE_OUTGOING_MESSAGES, URI_TONE_OUTGOING_MESSAGES);
        uriMatcher.addURI(AUTHORITY, LIGHT_COLOR, URI_LIGHT_COLOR);
        uriMatcher.addURI(AUTHORITY, VIBRATE, URI_VIBRATE);
        uriMatcher.addURI(AUTHORITY, IS_OPEN_LINKS_IN_BROWSER, URI_IS_OPEN_LINKS_IN_BROWSER);
        uriMatcher.addURI(AUTHORITY, IS_BBC_MYSELF, URI_IS_BBC_MYSELF);
        uriMatcher.addURI(AUTHORITY, IS_SAVE_PASSWORD, URI_IS_SAVE_PASSWORD);
        uriMatcher.addURI(AUTHORITY, USER_LOGIN, URI_USER_LOGIN);
        uriMatcher.addURI(AUTHORITY, USER_PASSWORD, URI_USER_PASSWORD);
        uriMatcher.addURI(AUTHORITY, IS_APP_LOCK, URI_IS_APP_LOCK);
        uriMatcher.addURI(AUTHORITY, IS_FINGERPRINT, URI_IS_FINGERPRINT);
        uriMatcher.addURI(AUTHORITY, USER_PIN, URI_USER_PIN);
        uriMatcher.addURI(AUTHORITY, USER_AVATAR_SIZE, URI_USER_AVATAR_SIZE);
        uriMatcher.addURI(AUTHORITY, USER_SNIPPETS_SIZE, URI_USER_SNIPPETS_SIZE);
        uriMatcher.addURI(AUTHORITY, IS_SWIPE_ACTIONS, URI_IS_SWIPE_ACTIONS);
        uriMatcher.addURI(AUTHORITY, IS_AUTOFIT_MESSAGES, URI_IS_AUTOFIT_MESSAGES);
        uriMatcher.addURI(AUTHORITY, IS_CONF_BEFORE_DELETING, URI_IS_CONF_BEFORE_DELETING);
        uriMatcher.addURI(AUTHORITY, IS_CONF_BEFORE_SENDING, URI_IS_CONF_BEFORE_SENDING);
        uriMatcher.addURI(AUTHORITY, IS_CONF_BEFORE_MOVING, URI_IS_CONF_BEFORE_MOVING);
        uriMatcher.addURI(AUTHORITY, IS_CONF_BEFORE_MARKING_SPAM, URI_IS_CONF_BEFORE_MARKING_SPAM);
        uriMatcher.addURI(AUTHORITY, IS_ALLOW_UNDO_ACTIONS, URI_IS_ALLOW_UNDO_ACTIONS);
        uriMatcher.addURI(AUTHORITY, IS_ALLOW_QUICK_REPLY_ACTIONS, URI_IS_ALLOW_QUICK_REPLY_ACTIONS);
        uriMatcher.addURI(AUTHORITY, IS_ALLOW_QUICK_RESPONSES, URI_IS_ALLOW_QUICK_RESPONSES);
        // The reset URI is registered in the same matcher as the value URIs; which method is
        // called decides what happens with it.
        uriMatcher.addURI(AUTHORITY, SET_DEFAULT_SETTINGS, URI_SET_DEFAULT_SETTINGS);
        uriMatcher.addURI(AUTHORITY, LANGUAGE, URI_SET_LANGUAGE);
        uriMatcher.addURI(AUTHORITY, IS_SYNC_SETTINGS_CUSTOMIZE_PER_ACCOUNT, URI_IS_SYNC_SETTINGS_CUSTOMIZE_PER_ACCOUNT);

        uriMatcher.addURI(AUTHORITY, F_NOTIFICATION_ACTION, URI_F_NOTIFICATION_ACTION);
        uriMatcher.addURI(AUTHORITY, S_NOTIFICATION_ACTION, URI_S_NOTIFICATION_ACTION);
        uriMatcher.addURI(AUTHORITY, T_NOTIFICATION_ACTION, URI_T_NOTIFICATION_ACTION);
        uriMatcher.addURI(AUTHORITY, RS_SWIPE_ACTION, URI_RS_SWIPE_ACTION);
        uriMatcher.addURI(AUTHORITY, RL_SWIPE_ACTION, URI_RL_SWIPE_ACTION);
        uriMatcher.addURI(AUTHORITY, LL_SWIPE_ACTION, URI_LL_SWIPE_ACTION);
        uriMatcher.addURI(AUTHORITY, LS_SWIPE_ACTION, URI_LS_SWIPE_ACTION);

        uriMatcher.addURI(AUTHORITY, DEFAULT_ACCOUNT, URI_DEFAULT_ACCOUNT);
        uriMatcher.addURI(AUTHORITY, PREFETCH_EMAILS, URI_PREFETCH_EMAILS);

        uriMatcher.addURI(AUTHORITY, IS_AUTO_DETECT_MISSING_ATTACHMENTS, URI_IS_AUTO_DETECT_MISSING_ATTACHMENTS);
        uriMatcher.addURI(AUTHORITY, IS_AUTO_DETECT_HIGH_URGENCY, URI_IS_AUTO_DETECT_HIGH_URGENCY);
        uriMatcher.addURI(AUTHORITY, IS_REQUEST_READ_RECEIPT, URI_IS_REQUEST_READ_RECEIPT);
        uriMatcher.addURI(AUTHORITY, IS_SHOW_CC_BCC, URI_IS_SHOW_CC_BCC);
        uriMatcher.addURI(AUTHORITY, IS_HIDE_TOP_HEADER_AND_COMPOSE, URI_IS_HIDE_TOP_HEADER_AND_COMPOSE);
        uriMatcher.addURI(AUTHORITY, IS_HIDE_TOP_HEADER, URI_IS_HIDE_TOP_HEADER);
        uriMatcher.addURI(AUTHORITY, AUTO_ADVANCE, URI_AUTO_ADVANCE);
        uriMatcher.addURI(AUTHORITY, SYNC_FREQUENCY, URI_SYNC_FREQUENCY);
        uriMatcher.addURI(AUTHORITY, IS_HIDE_QUOTED_TEXT, URI_IS_HIDE_QUTED_TEXT);

        uriMatcher.addURI(AUTHORITY, IS_SHOW_BADGE_COUNTER, URI_IS_SHOW_BADGE_COUNTER);
        uriMatcher.addURI(AUTHORITY, IS_ALL_ACCOUNT_BADGE_COUNTER, URI_IS_ALL_ACCOUNT_BADGE_COUNTER);
        uriMatcher.addURI(AUTHORITY, IS_SHOW_NEW_EMAIL_ONLY_BADGE_COUNTER, URI_IS_SHOW_NEW_EMAIL_ONLY_BADGE_COUNTER);
        uriMatcher.addURI(AUTHORITY, DAY_TO_SYNC, URI_DAY_TO_SYNC);

        // The delivery-receipt, auto-insert, undo-timer and theme entries come after unrelated
        // ones; the order has no effect because UriMatcher keys on the path, not on position.
        uriMatcher.addURI(AUTHORITY, SIGNATURE_PER_ACCOUNT, URI_SIGNATURE_PER_ACCOUNT);
        uriMatcher.addURI(AUTHORITY, IS_REQUEST_DELIVERY_RECEIPT, URI_IS_REQUEST_DELIVERY_RECEIPT);
        uriMatcher.addURI(AUTHORITY, SIGNATURE_AUTO_INSERT, URI_SIGNATURE_AUTO_INSERT);
        uriMatcher.addURI(AUTHORITY, UNDO_TIMER, URI_UNDO_TIMER);
        uriMatcher.addURI(AUTHORITY, THEME, URI_THEME);
    }

    /**
     * Stays null until onCreate() runs. The platform calls onCreate() before it delivers any
     * query() or update(), and every branch of both methods dereferences this field.
     */
    private UserAppSettings mUserSettings = null;

    /**
     * Builds the settings object from the provider's context and returns true, telling the
     * platform the provider loaded. No settings are read here; each value is fetched on demand in
     * query().
     */
    @Override
    public boolean onCreate() {
        mUserSettings = new UserAppSettings(getContext());
        return true;
    }

    /**
     * Ignores projection, selection, selectionArgs and sortOrder; the URI alone chooses the value.
     * The result always has exactly one row, even for an unknown URI, so callers cannot tell a
     * missing setting from a null value by row count and must check the cell itself.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        // Held as Object because the getters return different types (flags, strings, numbers,
        // enums). If no case matches, the null stays here and ends up as a null cell.
        Object data = null;

        // No default branch: an unregistered URI or the reset URI leaves data null instead of
        // throwing.
        switch (uriMatcher.match(uri)) {
            case URI_IS_CUSTOMIZE_PER_ACCOUNT_NOTIFICATIONS: {
                // Called with the existing spelling of the getter's name; the URI path and code
                // use their own spellings, and all three must stay linked through this case.
                data = mUserSettings.getIsCostomizePerAccountNotification();
                break;
            }
            case URI_IS_SHOWING_NOTIFICATIONS: {
                data = mUserSettings.getIsShowingNotification();
                break;
            }
            case URI_IS_PLAYING_NOTIFICATIONS_SOUND: {
                data = mUserSettings.getIsPlayingNotificationSound();
                break;
            }
            case URI_TONE_INCOMING_MESSAGES: {
                // Strings such as this tone value go into the cursor unchanged; a caller reads
                // them back with getString(0).
                data = mUserSettings.getToneIncomingMessages();
                break;
            }
            case URI_TONE_OUTGOING_MESSAGES: {
                data = mUserSettings.getToneOutgoingMessages();
                break;
            }
            case URI_LIGHT_COLOR: {
                // In update() this setting is parsed from an enum name, so what this getter
                // returns is whatever UserAppSettings exposes, not necessarily that name string.
                // The cursor stores the object as it is.
                data = mUserSettings.getLightColor();
                break;
            }
            case URI_VIBRATE: {
                data = mUserSettings.getVibrate();
                break;
            }
            case URI_IS_OPEN_LINKS_IN_BROWSER: {
                data = mUserSettings.getIsOpenLinksInBrowser();
                break;
            }
            case URI_IS_BBC_MYSELF: {
                data = mUserSettings.getIsBbcMyself();
                break;
            }
            case URI_IS_SAVE_PASSWORD: {
                data = mUserSettings.getIsSavePassword();
                break;
            }
            case URI_USER_LOGIN: {
                // The login read here is written in update() from the raw string under KEY_DATA,
                // with no conversion in between.
                data = mUserSettings.getUserLogin();
                break;
            }
            case URI_USER_PASSWORD: {
                data = mUserSettings.getUserPassword();
                break;
            }
            case URI_IS_APP_LOCK: {
                data = mUserSettings.getIsAppLock();
                break;
            }
            case URI_USER_PIN: {
                data = mUserSettings.getUserPin();
                break;
            }
            case URI_USER_AVATAR_SIZE: {
                data = mUserSettings.getUserAvatarSize();
                break;
            }
            case URI_USER_SNIPPETS_SIZE: {
                data = mUserSettings.getUserSnippetsSize();
                break;
            }
            case URI_IS_SWIPE_ACTIONS: {
                data = mUserSettings.getIsSwipeActions();
                break;
            }
            case URI_IS_AUTOFIT_MESSAGES: {
                data = mUserSettings.getIsAutofitMessages();
                break;
            }
            case URI_IS_CONF_BEFORE_DELETING: {
                data = mUserSettings.getIsConfBeforeDeleting();
                break;
            }
            case URI_IS_CONF_BEFORE_SENDING: {
                data = mUserSettings.getIsConfBeforeSending();
                break;
            }
            case URI_IS_CONF_BEFORE_MOVING: {
                data = mUserSettings.getIsConfBeforeMoving();
                break;
            }
            case URI_IS_CONF_BEFORE_MARKING_SPAM: {
                data = mUserSettings.getIsConfBeforeMarkingSpam();
                break;
            }
            case URI_IS_ALLOW_UNDO_ACTIONS: {
                data = mUserSettings.getIsAllowUndoActions();
                break;
            }
            case URI_IS_ALLOW_QUICK_REPLY_ACTIONS: {
                // Code 48 is the one built from IS_ALLOW_QUICK_REPLY_URI, despite the different
                // field name.
                data = mUserSettings.getIsAllowQuickReplyActions();
                break;
            }
            case URI_IS_ALLOW_QUICK_RESPONSES: {
                // The getter's name keeps its existing spelling "Reseponses"; renaming it in
                // UserAppSettings means changing this call and the matching setter call in
                // update().
                data = mUserSettings.getIsAllowQuickReseponses();
                break;
            }
            case URI_IS_SYNC_SETTINGS_CUSTOMIZE_PER_ACCOUNT: {
                data = mUserSettings.getIsSyncSettingsCustomizePerAccount();
                break;
            }
            case URI_SET_LANGUAGE: {
                // Read side of code 24. The matching write parses an AppLanguage name, so a caller
                // that reads this and writes it back has to pass the constant's exact name.
                data = mUserSettings.getLanguage();
                break;
            }
            case URI_F_NOTIFICATION_ACTION: {
                data = mUserSettings.getFNotificationAction();
                break;
            }
            case URI_S_NOTIFICATION_ACTION: {
                data = mUserSettings.getSNotificationAction();
                break;
            }
            case URI_T_NOTIFICATION_ACTION: {
                data = mUserSettings.getTNotificationAction();
                break;
            }
            case URI_RS_SWIPE_ACTION: {
                // The four swipe paths (rs, rl, ll, ls) each map to their own getter. update()
                // writes them as ActionSwipe.ActionName names, parsed the same way for all four.
                data = mUserSettings.getRSSwipeAction();
                break;
            }
            case URI_RL_SWIPE_ACTION: {
                data = mUserSettings.getRLSwipeAction();
                break;
            }
            case URI_LL_SWIPE_ACTION: {
                data = mUserSettings.getLLSwipeAction();
                break;
            }
            case URI_LS_SWIPE_ACTION: {
                data = mUserSettings.getLSSwipeAction();
                break;
            }
            case URI_DEFAULT_ACCOUNT: {
                // The path is "default_account", but the value read and written is the account's
                // email string.
                data = mUserSettings.getDefaultAccountEmail();
                break;
            }
            case URI_PREFETCH_EMAILS: {
                // The prefetch path is the one flag path without an "is_" prefix; it still reads
                // and writes a flag through getIsPrefetchEmails and setIsPrefetchEmails.
                data = mUserSettings.getIsPrefetchEmails();
                break;
            }
            case URI_IS_AUTO_DETECT_MISSING_ATTACHMENTS: {
                data = mUserSettings.getIsAutoDetectMissingAttachments();
                break;
            }
            case URI_IS_AUTO_DETECT_HIGH_URGENCY: {
                data = mUserSettings.getIsAutoDetectHighUrgency();
                break;
            }
            case URI_IS_REQUEST_READ_RECEIPT: {
                data = mUserSettings.getIsRequestReadReceipt();
                break;
            }
            case URI_IS_SHOW_CC_BCC: {
                data = mUserSettings.getIsShowCcBcc();
                break;
            }
            case URI_IS_HIDE_TOP_HEADER_AND_COMPOSE: {
                data = mUserSettings.getIsHideTopHeaderAndCompose();
                break;
            }
            case URI_IS_HIDE_TOP_HEADER: {
                data = mUserSettings.getIsHideTopHeader();
                break;
            }
            case URI_AUTO_ADVANCE: {
                // Auto-advance, sync frequency, undo timer and theme are written as enum names in
                // update(); here each getter's result is placed in the cursor as is.
                data = mUserSettings.getAutoAdvance();
                break;
            }
            case URI_SYNC_FREQUENCY: {
                data = mUserSettings.getSyncFrequency();
                break;
            }
            case URI_IS_HIDE_QUTED_TEXT: {
                // Code 43 keeps the existing spelling "QUTED" in its name; the path it answers to
                // is is_hide_quoted_text.
                data = mUserSettings.getIsHideQuotedText();
                break;
            }
            case URI_IS_SHOW_BADGE_COUNTER: {
                data = mUserSettings.getIsShowBadgeCounter();
                break;
            }
            case URI_IS_ALL_ACCOUNT_BADGE_COUNTER: {
                data = mUserSettings.getIsAllAccountBadgeCounter();
                break;
            }
            case URI_IS_SHOW_NEW_EMAIL_ONLY_BADGE_COUNTER: {
                data = mUserSettings.getIsShowNewEmailOnlyBadgeCounter();
                break;
            }
            case URI_DAY_TO_SYNC: {
                // Pairs with setDaysOfMailToSyn in update(), the one setting written as an int
                // rather than a long.
                data = mUserSettings.getDaysOfMailToSync();
                break;
            }
            case URI_IS_FINGERPRINT: {
                // Code 49 is registered right after the app-lock entry but is handled here near
                // the end; the position of a case has no effect on dispatch.
                data = mUserSettings.getIsFingerPrint();
                break;
            }
            case URI_SIGNATURE_PER_ACCOUNT: {
                data = mUserSettings.getIsSignaturePerAccount();
                break;
            }
            case URI_SIGNATURE_AUTO_INSERT: {
                data = mUserSettings.getIsSignatureAutoInsert();
                break;
            }
            case URI_IS_REQUEST_DELIVERY_RECEIPT: {
                data = mUserSettings.getIsRequestDeliveryReceipt();
                break;
            }
            case URI_UNDO_TIMER: {
                // The last cases read the settings added last; each has a matching write case in
                // update() with the same code.
                data = mUserSettings.getUndoTimer();
                break;
            }
            case URI_THEME: {
                data = mUserSettings.getTheme();
                break;
            }
        }

        // The single column name the caller can look up with getColumnIndex. Callers that read by
        // index use column 0.
        final String COLUMN_NAME = "Data";
        String[] columns = new String[]{COLUMN_NAME};
        // MatrixCursor keeps its rows in memory, so this cursor holds no database or file handle;
        // the caller still closes it like any other cursor.
        MatrixCursor matrixCursor = new MatrixCursor(columns);

        // One cell per column, in the same order as columns. A null data value gives a row whose
        // cell is null, so getType(0) reports null and isNull(0) is true.
        Object[] columnsValues = new Object[]{data};

        // addRow is called exactly once on every path, which is why any caller can expect
        // moveToFirst() to succeed.
        matrixCursor.addRow(columnsValues);

        return matrixCursor;
    }

    /**
     * Dispatches on the URI like query(), but writes instead. For every code except the reset,
     * values must be non-null and must hold KEY_DATA. A missing key or a value that cannot be
     * converted makes the typed getter return null, and assigning that to a primitive long or int
     * throws NullPointerException before the setter is reached.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        // No default branch: an unregistered URI (match() returns -1) changes nothing and still
        // returns 0.
        switch (uriMatcher.match(uri)) {
            case URI_IS_CUSTOMIZE_PER_ACCOUNT_NOTIFICATIONS: {
                // getAsLong accepts any Number or a numeric String. For example, put(KEY_DATA, 1)
                // or put(KEY_DATA, "1") both give 1L here, while put(KEY_DATA, "yes") gives null
                // and throws when unboxed.
                long data = values.getAsLong(KEY_DATA);
                mUserSettings.setIsCostomizePerAccountNotification(data);
                break;
            }
            case URI_IS_SHOWING_NOTIFICATIONS: {
                long data = values.getAsLong(KEY_DATA);
                mUserSettings.setIsShowingNotification(data);
                break;
            }
            case URI_IS_PLAYING_NOTIFICATIONS_SOUND: {
                long data = values.getAsLong(KEY_DATA);
                mUserSettings.setIsPlayingNotificationSound(data);
                break;
            }
            case URI_TONE_INCOMING_MESSAGES: {
                // getAsString converts any stored object with toString, so a number put under
                // KEY_DATA becomes its decimal string. A missing key gives null, which is passed
                // to the setter as it is, with no unboxing step to fail.
                String data = values.getAsString(KEY_DATA);
                mUserSettings.setToneIncomingMessages(data);
                break;
            }
            case URI_TONE_OUTGOING_MESSAGES: {
                String data = values.getAsString(KEY_DATA);
                mUserSettings.setToneOutgoingMessages(data);
                break;
            }
            case URI_LIGHT_COLOR: {
                String data = values.getAsString(KEY_DATA);
                // valueOf needs the exact, case-sensitive name of a LightColorNotification
                // constant, so callers should send name() of the constant. An unknown name throws
                // IllegalArgumentException and a null string throws NullPointerException, in both
                // cases before the setter runs.
                UserAppSettings.LightColorNotification lightColor = UserAppSettings.LightColorNotification.valueOf(data);
                mUserSettings.setLightColor(lightColor);
                break;
            }
            case URI_VIBRATE: {
                String data = values.getAsString(KEY_DATA);
                // Parsed the same way as the light color, using Vibration constant names. On a bad
                // name the stored vibration setting stays as it was, because the exception comes
                // before setVibrate.
                UserAppSettings.Vibration vibrate = UserAppSettings.Vibration.valueOf(data);
                mUserSettings.setVibrate(vibrate);
                break;
            }
            case URI_IS_OPEN_LINKS_IN_BROWSER: {
                long data = values.getAsLong(KEY_DATA);
                mUserSettings.setIsOpenLinksInBrowser(data);
                break;
            }
            case URI_IS_BBC_MYSELF: {
                long data = values.getAsLong(KEY_DATA);
                mUserSettings.setIsBbcMyself(data);
                break;
            }
            case URI_IS_SAVE_PASSWORD: {
                long data = values.getAsLong(KEY_DATA);
                mUserSettings.setIsSavePassword(data);
                break;
            }
            case URI_USER_LOGIN: {
                String data = values.getAsString(KEY_DATA);
                mUserSettings.setUserLogin(data);
                break;
            }
            case URI_USER_PASSWORD: {
                String data = values.getAsString(KEY_DATA);
                // Stores the raw string under KEY_DATA through the setter; a null here reaches
                // setUserPassword unchanged.
                mUserSettings.setUserPassword(data);
                break;
            }
            case URI_IS_APP_LOCK: {
                long data = values.getAsLong(KEY_DATA);
                mUserSettings.setIsAppLock(data);
                break;
            }
            case URI_USER_PIN: {
                String data = values.getAsString(KEY_DATA);
                mUserSettings.setUserPin(data);
                break;
            }
            case URI_USER_AVATAR_SIZE: {
                String data = values.getAsString(KEY_DATA);
                // The avatar and snippet sizes are both written by enum name (ContactImage and
                // Snippets), so a caller must send exactly the name that valueOf expects.
                UserAppSettings.ContactImage contactImageSize = UserAppSettings.ContactImage.valueOf(data);
                mUserSettings.setUserAvatarSize(contactImageSize);
                break;
            }
            case URI_USER_SNIPPETS_SIZE: {
                String data = values.getAsString(KEY_DATA);
                UserAppSettings.Snippets contactSnippetsSize = UserAppSettings.Snippets.valueOf(data);
                mUserSettings.setUserSnippetsSize(contactSnippetsSize);
                break;
            }
            case URI_IS_SWIPE_ACTIONS: {
                long data = values.getAsLong(KEY_DATA);
                mUserSettings.setIsSwipeActions(data);
                break;
            }
            case URI_IS_AUTOFIT_MESSAGES: {
                long data = values.getAsLong(KEY_DATA);
                mUserSettings.setIsAutofitMessages(data);
                break;
            }
            case URI_IS_CONF_BEFORE_DELETING: {
                long data = values.getAsLong(KEY_DATA);
                mUserSettings.setIsConfBeforeDeleting(data);
                break;
            }
            case URI_IS_CONF_BEFORE_SENDING: {
                long data = values.getAsLong(KEY_DATA);
                mUserSettings.setIsConfBeforeSending(data);
                break;
            }
            case URI_IS_CONF_BEFORE_MOVING: {
                long data = values.getAsLong(KEY_DATA);
                mUserSettings.setIsConfBeforeMoving(data);
                break;
            }
            case URI_IS_CONF_BEFORE_MARKING_SPAM: {
                long data = values.getAsLong(KEY_DATA);
                mUserSettings.setIsConfBeforeMarkingSpam(data);
                break;
            }
            case URI_IS_ALLOW_UNDO_ACTIONS: {
                long data = values.getAsLong(KEY_DATA);
                mUserSettings.setIsAllowUndoActions(data);
                break;
            }
            case URI_IS_ALLOW_QUICK_REPLY_ACTIONS: {
                long data = values.getAsLong(KEY_DATA);
                mUserSettings.setIsAllowQuickReplyActions(data);
                break;
            }
            case URI_IS_ALLOW_QUICK_RESPONSES: {
                long data = values.getAsLong(KEY_DATA);
                mUserSettings.setIsAllowQuickReseponses(data);
                break;
            }
            // The only branch that does not read KEY_DATA, so values may be null or empty for this
            // URI alone.
            case URI_SET_DEFAULT_SETTINGS: {
                // Resets all settings through UserAppSettings in a single call; the individual
                // URIs are not touched one by one here.
                mUserSettings.setDefaultValue();
                break;
            }
            case URI_IS_SYNC_SETTINGS_CUSTOMIZE_PER_ACCOUNT: {
                long data = values.getAsLong(KEY_DATA);
                // The setter is called setSyncSettingsCustomizePerAccount, without the "Is" prefix
                // the getter in query() has, but both serve code 42.
                mUserSettings.setSyncSettingsCustomizePerAccount(data);
                break;
            }
            case URI_SET_LANGUAGE: {
                String data = values.getAsString(KEY_DATA);
                // Write side of code 24: the string must be an AppLanguage constant's exact name,
                // or valueOf throws and the language is left unchanged.
                UserAppSettings.AppLanguage language = UserAppSettings.AppLanguage.valueOf(data);
                mUserSettings.setLanguage(language);
                break;
            }
            case URI_F_NOTIFICATION_ACTION: {
                long data = values.getAsLong(KEY_DATA);
                // The three notification-action slots are written as longs. The swipe actions
                // below are written as enum names, so the two kinds of action use different value
                // formats under the same KEY_DATA key.
                mUserSettings.setFNotificationAction(data);
                break;
            }
            case URI_S_NOTIFICATION_ACTION: {
                long data = values.getAsLong(KEY_DATA);
                mUserSettings.setSNotificationAction(data);
                break;
            }
            case URI_T_NOTIFICATION_ACTION: {
                long data = values.getAsLong(KEY_DATA);
                mUserSettings.setTNotificationAction(data);
                break;
            }
            case URI_RS_SWIPE_ACTION: {
                String data = values.getAsString(KEY_DATA);
                // Each of the four swipe directions parses the same ActionSwipe.ActionName enum,
                // so a name valid for one direction is valid for all four.
                ActionSwipe.ActionName rsSwipeActionName = ActionSwipe.ActionName.valueOf(data);
                mUserSettings.setRSSwipeAction(rsSwipeActionName);
                break;
            }
            case URI_RL_SWIPE_ACTION: {
                String data = values.getAsString(KEY_DATA);
                ActionSwipe.ActionName rlSwipeActionName = ActionSwipe.ActionName.valueOf(data);
                mUserSettings.setRLSwipeAction(rlSwipeActionName);
                break;
            }
            case URI_LL_SWIPE_ACTION: {
                String data = values.getAsString(KEY_DATA);
                ActionSwipe.ActionName llSwipeActionName = ActionSwipe.ActionName.valueOf(data);
                mUserSettings.setLLSwipeAction(llSwipeActionName);
                break;
            }
            case URI_LS_SWIPE_ACTION: {
                String data = values.getAsString(KEY_DATA);
                ActionSwipe.ActionName lsSwipeActionName = ActionSwipe.ActionName.valueOf(data);
                mUserSettings.setLSSwipeAction(lsSwipeActionName);
                break;
            }
            case URI_DEFAULT_ACCOUNT: {
                String data = values.getAsString(KEY_DATA);
                // The default account is stored as the plain string under KEY_DATA, with no check
                // against known accounts in this method.
                mUserSettings.setDefaultAccountEmail(data);
                break;
            }
            case URI_PREFETCH_EMAILS: {
                long data = values.getAsLong(KEY_DATA);
                mUserSettings.setIsPrefetchEmails(data);
                break;
            }
            case URI_IS_AUTO_DETECT_MISSING_ATTACHMENTS: {
                long data = values.getAsLong(KEY_DATA);
                mUserSettings.setIsAutoDetectMissingAttachments(data);
                break;
            }
            case URI_IS_AUTO_DETECT_HIGH_URGENCY: {
                long data = values.getAsLong(KEY_DATA);
                mUserSettings.setIsAutoDetectHighUrgency(data);
                break;
            }
            case URI_IS_REQUEST_READ_RECEIPT: {
                long data = values.getAsLong(KEY_DATA);
                mUserSettings.setIsRequestReadReceipt(data);
                break;
            }
            case URI_IS_SHOW_CC_BCC: {
                long data = values.getAsLong(KEY_DATA);
                mUserSettings.setIsShowCcBcc(data);
                break;
            }
            case URI_IS_HIDE_TOP_HEADER_AND_COMPOSE: {
                long data = values.getAsLong(KEY_DATA);
                mUserSettings.setIsHideTopHeaderAndCompose(data);
                break;
            }
            case URI_IS_HIDE_TOP_HEADER: {
                long data = values.getAsLong(KEY_DATA);
                mUserSettings.setIsHideTopHeader(data);
                break;
            }
            case URI_AUTO_ADVANCE: {
                String data = values.getAsString(KEY_DATA);
                // AutoAdvance and, in the next case, SyncFrequency are both parsed by constant
                // name, with the same exceptions on an unknown or null name.
                UserAppSettings.AutoAdvance autoAdvance = UserAppSettings.AutoAdvance.valueOf(data);
                mUserSettings.setAutoAdvance(autoAdvance);
                break;
            }
            case URI_SYNC_FREQUENCY: {
                String data = values.getAsString(KEY_DATA);
                UserAppSettings.SyncFrequency syncFrequency = UserAppSettings.SyncFrequency.valueOf(data);
                mUserSettings.setSyncFrequency(syncFrequency);
                break;
            }
            case URI_IS_HIDE_QUTED_TEXT: {
                long data = values.getAsLong(KEY_DATA);
                mUserSettings.setIsHideQuotedText(data);
                break;
            }
            case URI_IS_SHOW_BADGE_COUNTER: {
                long data = values.getAsLong(KEY_DATA);
                mUserSettings.setIsShowBadgeCounter(data);
                break;
            }
            case URI_IS_ALL_ACCOUNT_BADGE_COUNTER: {
                long data = values.getAsLong(KEY_DATA);
                mUserSettings.setIsAllAccountBadgeCounter(data);
                break;
            }
            case URI_IS_SHOW_NEW_EMAIL_ONLY_BADGE_COUNTER: {
                long data = values.getAsLong(KEY_DATA);
                mUserSettings.setIsShowNewEmailOnlyBadgeCounter(data);
                break;
            }
            case URI_DAY_TO_SYNC: {
                // getAsInteger narrows a stored Long with intValue, so a value outside int range
                // wraps instead of failing. For example, put(KEY_DATA, 4294967297L) arrives here
                // as 1. A missing key still unboxes null and throws.
                int data = values.getAsInteger(KEY_DATA);
                // The setter's name keeps its existing spelling "Syn"; the matching getter in
                // query() is getDaysOfMailToSync.
                mUserSettings.setDaysOfMailToSyn(data);
                break;
            }
            case URI_IS_FINGERPRINT: {
                long data = values.getAsLong(KEY_DATA);
                mUserSettings.setIsFingerPrint(data);
                break;
            }
            case URI_SIGNATURE_PER_ACCOUNT: {
                long data = values.getAsLong(KEY_DATA);
                mUserSettings.setIsSignaturePerAccount(data);
                break;
            }
            case URI_SIGNATURE_AUTO_INSERT: {
                long data = values.getAsLong(KEY_DATA);
                mUserSettings.setIsSignatureAutoInsert(data);
                break;
            }
            case URI_IS_REQUEST_DELIVERY_RECEIPT: {
                long data = values.getAsLong(KEY_DATA);
                mUserSettings.setIsRequestDeliveryReceipt(data);
                break;
            }
            case URI_UNDO_TIMER: {
                String data = values.getAsString(KEY_DATA);
                // UndoTimer and, below, Theme are the last enum-backed settings and follow the
                // same parse-then-set order, so a bad name leaves the stored value unchanged.
                UserAppSettings.UndoTimer undoTimer = UserAppSettings.UndoTimer.valueOf(data);
                mUserSettings.setUndoTimer(undoTimer);
                break;
            }
            case URI_THEME: {
                String data = values.getAsString(KEY_DATA);
                UserAppSettings.Theme theme = UserAppSettings.Theme.valueOf(data);
                mUserSettings.setTheme(theme);
                break;
            }
        }
        // Returns 0 on every path, whether a setting was written, the reset ran, or the URI
        // matched nothing, so the count does not report what happened.
        return 0;
    }

    /**
     * Returns null for every URI, so no MIME type is advertised for the settings paths.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Inserting is not served: every URI gets null back and no setting is created. New values go
     * through update() on an existing path.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    /**
     * Deleting is not served: returns 0 and leaves every setting in place. The reset URI through
     * update() is how settings go back to their defaults.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
