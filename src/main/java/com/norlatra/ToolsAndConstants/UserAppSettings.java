/*
 * Keeps the app's user settings in one private SharedPreferences file, one key per setting. Every
 * public getter and setter goes through a few private helpers: longs for the Is flags and the
 * notification action slots, strings for tones, login data and the default account, one int for
 * the days to sync, and enum names for the multi-choice settings. Defaults live only in the
 * getters, so an absent key reads as its default and clearing the file brings them all back. Each
 * setter writes its one key with its own apply(), so several changes are never grouped into one
 * write.
 */
package com.norlatra.ToolsAndConstants;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's settings, kept in SharedPreferences; read and written through
 * UserSettingsContentProvider. Each getter holds its setting's default, so clearing the
 * preferences puts every setting back to it. Enums are stored by name.
 */
public class UserAppSettings {

    /**
     * Stored by constant name, so constants may be reordered or added freely, but renaming one
     * makes getEnum throw for a value saved under the old name; the same holds for every enum
     * below and for ActionSwipe.ActionName.
     */
    public enum AppLanguage {
        ENGLISH, SPANISH, PORTUGUESE
    }

    public enum LightColorNotification {
        NONE, WHITE, RED, GREEN, BLUE
    }

    public enum Vibration {
        NEVER, ALWAYS, ONLY_WHEN_SILENT
    }

    public enum ContactImage {
        NONE, SMALL, LARGE
    }

    public enum Snippets {
        NONE, ONE_LINE, TWO_LINES
    }

    public enum AutoAdvance {
        NEWER_MESSAGE, OLDER_MESSAGE, MESSAGE_LIST
    }

    public enum SyncFrequency {
        MANUAL, PUSH, EVERY_15_MINUTES, EVERY_HOUR
    }

    public enum UndoTimer {
        FIVE_SECONDS, TEN_SECONDS, THIRTY_SECONDS
    }

    public enum Theme {
        LIGHT, DARK
    }

    /**
     * Name of the preferences file; changing it starts from an empty file, so every setting would
     * read as its default and saved logins and tones would be gone.
     */
    private static final String PREFERENCES_NAME = "user_app_settings";

    /**
     * Shared by every accessor; reads come from the map that SharedPreferences keeps in memory, so
     * getters are cheap to call repeatedly.
     */
    private final SharedPreferences mPreferences;

    /**
     * Context.getSharedPreferences hands back the same object for the same name within a process,
     * so several UserAppSettings instances see each other's writes at once.
     */
    public UserAppSettings(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Puts every setting back to its default; the language goes back to
     * BuildConstants.DEFAULT_VALUE_SET_LANGUAGE.
     */
    public void setDefaultValue() {
        // clear() is applied before any puts in the same editor, and here there are none, so every
        // key is removed; getters then fall back to their defaults and string getters return null.
        mPreferences.edit().clear().apply();
    }

    /**
     * Throws ClassCastException if the key holds a value of another type, so each key must keep
     * the type it was first written with.
     */
    private long getLong(String key, long defaultValue) {
        return mPreferences.getLong(key, defaultValue);
    }

    /**
     * apply() updates the in-memory map at once and writes to disk in the background, so a getter
     * called right after already sees the new value.
     */
    private void putLong(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    /**
     * No default: a string setting that was never set, or was cleared, reads as null, and callers
     * must handle that.
     */
    private String getString(String key) {
        return mPreferences.getString(key, null);
    }

    /**
     * A null value removes the key, so setting null and clearing give the same later read of null.
     */
    private void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    /**
     * Example: with nothing under vibrate, getEnum returns ONLY_WHEN_SILENT; after
     * setVibrate(NEVER) the stored text NEVER goes through Enum.valueOf(Vibration.class, ...) and
     * comes back as NEVER. A stored name that is not a constant of the type throws
     * IllegalArgumentException.
     */
    private <E extends Enum<E>> E getEnum(String key, E defaultValue) {
        String name = mPreferences.getString(key, null);
        // getDeclaringClass, not getClass, gives the enum type even for a constant with its own
        // body; defaultValue must therefore be non-null whenever a name is stored.
        return name == null ? defaultValue : Enum.valueOf(defaultValue.getDeclaringClass(), name);
    }

    /**
     * A null value throws NullPointerException from name() before anything is written.
     */
    private void putEnum(String key, Enum<?> value) {
        putString(key, value.name());
    }

    /**
     * The Is settings default to 0 or 1 each, but any long passed to a setter is stored and read
     * back unchanged.
     */
    public long getIsShowingNotification() {
        return getLong("is_showing_notification", 1);
    }

    public void setIsShowingNotification(long value) {
        putLong("is_showing_notification", value);
    }

    /**
     * The method name says Costomize but the key says customize; only the key string matters for
     * stored data, so keep it unchanged if the method is renamed.
     */
    public long getIsCostomizePerAccountNotification() {
        return getLong("is_customize_per_account_notification", 0);
    }

    public void setIsCostomizePerAccountNotification(long value) {
        putLong("is_customize_per_account_notification", value);
    }

    public long getIsPlayingNotificationSound() {
        return getLong("is_playing_notification_sound", 1);
    }

    public void setIsPlayingNotificationSound(long value) {
        putLong("is_playing_notification_sound", value);
    }

    public long getIsOpenLinksInBrowser() {
        return getLong("is_open_links_in_browser", 0);
    }

    public void setIsOpenLinksInBrowser(long value) {
        putLong("is_open_links_in_browser", value);
    }

    public long getIsBbcMyself() {
        return getLong("is_bbc_myself", 0);
    }

    public void setIsBbcMyself(long value) {
        putLong("is_bbc_myself", value);
    }

    public long getIsSavePassword() {
        return getLong("is_save_password", 1);
    }

    public void setIsSavePassword(long value) {
        putLong("is_save_password", value);
    }

    public long getIsAppLock() {
        return getLong("is_app_lock", 0);
    }

    public void setIsAppLock(long value) {
        putLong("is_app_lock", value);
    }

    public long getIsFingerPrint() {
        return getLong("is_finger_print", 0);
    }

    public void setIsFingerPrint(long value) {
        putLong("is_finger_print", value);
    }

    public long getIsSwipeActions() {
        return getLong("is_swipe_actions", 1);
    }

    public void setIsSwipeActions(long value) {
        putLong("is_swipe_actions", value);
    }

    public long getIsAutofitMessages() {
        return getLong("is_autofit_messages", 1);
    }

    public void setIsAutofitMessages(long value) {
        putLong("is_autofit_messages", value);
    }

    public long getIsConfBeforeDeleting() {
        return getLong("is_conf_before_deleting", 1);
    }

    public void setIsConfBeforeDeleting(long value) {
        putLong("is_conf_before_deleting", value);
    }

    public long getIsConfBeforeSending() {
        return getLong("is_conf_before_sending", 0);
    }

    public void setIsConfBeforeSending(long value) {
        putLong("is_conf_before_sending", value);
    }

    public long getIsConfBeforeMoving() {
        return getLong("is_conf_before_moving", 0);
    }

    public void setIsConfBeforeMoving(long value) {
        putLong("is_conf_before_moving", value);
    }

    public long getIsConfBeforeMarkingSpam() {
        return getLong("is_conf_before_marking_spam", 1);
    }

    public void setIsConfBeforeMarkingSpam(long value) {
        putLong("is_conf_before_marking_spam", value);
    }

    public long getIsAllowUndoActions() {
        return getLong("is_allow_undo_actions", 1);
    }

    public void setIsAllowUndoActions(long value) {
        putLong("is_allow_undo_actions", value);
    }

    public long getIsAllowQuickReplyActions() {
        return getLong("is_allow_quick_reply_actions", 1);
    }

    public void setIsAllowQuickReplyActions(long value) {
        putLong("is_allow_quick_reply_actions", value);
    }

    /**
     * The key is spelled is_allow_quick_responses while the methods say Reseponses; renaming the
     * methods is harmless, changing the key loses the stored value.
     */
    public long getIsAllowQuickReseponses() {
        return getLong("is_allow_quick_responses", 1);
    }

    public void setIsAllowQuickReseponses(long value) {
        putLong("is_allow_quick_responses", value);
    }

    public long getIsSyncSettingsCustomizePerAccount() {
        return getLong("is_sync_settings_customize_per_account", 0);
    }

    /**
     * Pairs with getIsSyncSettingsCustomizePerAccount despite lacking the Is prefix; the two share
     * one key.
     */
    public void setSyncSettingsCustomizePerAccount(long value) {
        putLong("is_sync_settings_customize_per_account", value);
    }

    /**
     * The three action slots F, S and T default to 0, 1 and 2, so on first use each slot holds a
     * different number; setters do not check for repeats across slots.
     */
    public long getFNotificationAction() {
        return getLong("f_notification_action", 0);
    }

    public void setFNotificationAction(long value) {
        putLong("f_notification_action", value);
    }

    public long getSNotificationAction() {
        return getLong("s_notification_action", 1);
    }

    public void setSNotificationAction(long value) {
        putLong("s_notification_action", value);
    }

    public long getTNotificationAction() {
        return getLong("t_notification_action", 2);
    }

    public void setTNotificationAction(long value) {
        putLong("t_notification_action", value);
    }

    public long getIsPrefetchEmails() {
        return getLong("is_prefetch_emails", 1);
    }

    public void setIsPrefetchEmails(long value) {
        putLong("is_prefetch_emails", value);
    }

    public long getIsAutoDetectMissingAttachments() {
        return getLong("is_auto_detect_missing_attachments", 1);
    }

    public void setIsAutoDetectMissingAttachments(long value) {
        putLong("is_auto_detect_missing_attachments", value);
    }

    public long getIsAutoDetectHighUrgency() {
        return getLong("is_auto_detect_high_urgency", 0);
    }

    public void setIsAutoDetectHighUrgency(long value) {
        putLong("is_auto_detect_high_urgency", value);
    }

    public long getIsRequestReadReceipt() {
        return getLong("is_request_read_receipt", 0);
    }

    public void setIsRequestReadReceipt(long value) {
        putLong("is_request_read_receipt", value);
    }

    public long getIsRequestDeliveryReceipt() {
        return getLong("is_request_delivery_receipt", 0);
    }

    public void setIsRequestDeliveryReceipt(long value) {
        putLong("is_request_delivery_receipt", value);
    }

    public long getIsShowCcBcc() {
        return getLong("is_show_cc_bcc", 0);
    }

    public void setIsShowCcBcc(long value) {
        putLong("is_show_cc_bcc", value);
    }

    /**
     * Separate from the key of getIsHideTopHeader; neither setter touches the other value.
     */
    public long getIsHideTopHeaderAndCompose() {
        return getLong("is_hide_top_header_and_compose", 0);
    }

    public void setIsHideTopHeaderAndCompose(long value) {
        putLong("is_hide_top_header_and_compose", value);
    }

    public long getIsHideTopHeader() {
        return getLong("is_hide_top_header", 0);
    }

    public void setIsHideTopHeader(long value) {
        putLong("is_hide_top_header", value);
    }

    public long getIsHideQuotedText() {
        return getLong("is_hide_quoted_text", 1);
    }

    public void setIsHideQuotedText(long value) {
        putLong("is_hide_quoted_text", value);
    }

    /**
     * The three badge counter settings are stored independently; nothing here keeps them
     * consistent with each other.
     */
    public long getIsShowBadgeCounter() {
        return getLong("is_show_badge_counter", 1);
    }

    public void setIsShowBadgeCounter(long value) {
        putLong("is_show_badge_counter", value);
    }

    public long getIsAllAccountBadgeCounter() {
        return getLong("is_all_account_badge_counter", 1);
    }

    public void setIsAllAccountBadgeCounter(long value) {
        putLong("is_all_account_badge_counter", value);
    }

    public long getIsShowNewEmailOnlyBadgeCounter() {
        return getLong("is_show_new_email_only_badge_counter", 0);
    }

    public void setIsShowNewEmailOnlyBadgeCounter(long value) {
        putLong("is_show_new_email_only_badge_counter", value);
    }

    public long getIsSignaturePerAccount() {
        return getLong("is_signature_per_account", 0);
    }

    public void setIsSignaturePerAccount(long value) {
        putLong("is_signature_per_account", value);
    }

    public long getIsSignatureAutoInsert() {
        return getLong("is_signature_auto_insert", 1);
    }

    public void setIsSignatureAutoInsert(long value) {
        putLong("is_signature_auto_insert", value);
    }

    public String getToneIncomingMessages() {
        return getString("tone_incoming_messages");
    }

    public void setToneIncomingMessages(String value) {
        putString("tone_incoming_messages", value);
    }

    public String getToneOutgoingMessages() {
        return getString("tone_outgoing_messages");
    }

    public void setToneOutgoingMessages(String value) {
        putString("tone_outgoing_messages", value);
    }

    public String getUserLogin() {
        return getString("user_login");
    }

    public void setUserLogin(String value) {
        putString("user_login", value);
    }

    public String getUserPassword() {
        return getString("user_password");
    }

    public void setUserPassword(String value) {
        putString("user_password", value);
    }

    public String getUserPin() {
        return getString("user_pin");
    }

    public void setUserPin(String value) {
        putString("user_pin", value);
    }

    /**
     * Holds the email text as given; nothing here checks that it is a valid address or a known
     * account.
     */
    public String getDefaultAccountEmail() {
        return getString("default_account_email");
    }

    public void setDefaultAccountEmail(String value) {
        putString("default_account_email", value);
    }

    /**
     * The only int setting, default 30 days. It is read with getInt, so writing this key through
     * putLong would make this getter throw ClassCastException.
     */
    public int getDaysOfMailToSync() {
        return mPreferences.getInt("days_of_mail_to_sync", 30);
    }

    /**
     * Writes the same key as getDaysOfMailToSync despite the shorter name; stored as an int with
     * its own apply(), not through putLong.
     */
    public void setDaysOfMailToSyn(int days) {
        mPreferences.edit().putInt("days_of_mail_to_sync", days).apply();
    }

    /**
     * Unlike the other enum getters, the default is read from BuildConstants on each call, so a
     * build with another value there changes what an unset language reads as.
     */
    public AppLanguage getLanguage() {
        return getEnum("language", BuildConstants.DEFAULT_VALUE_SET_LANGUAGE);
    }

    public void setLanguage(AppLanguage value) {
        putEnum("language", value);
    }

    /**
     * Default WHITE, not the first constant NONE; each getter picks its own default, never by
     * ordinal.
     */
    public LightColorNotification getLightColor() {
        return getEnum("light_color", LightColorNotification.WHITE);
    }

    public void setLightColor(LightColorNotification value) {
        putEnum("light_color", value);
    }

    public Vibration getVibrate() {
        return getEnum("vibrate", Vibration.ONLY_WHEN_SILENT);
    }

    public void setVibrate(Vibration value) {
        putEnum("vibrate", value);
    }

    public ContactImage getUserAvatarSize() {
        return getEnum("user_avatar_size", ContactImage.SMALL);
    }

    public void setUserAvatarSize(ContactImage value) {
        putEnum("user_avatar_size", value);
    }

    public Snippets getUserSnippetsSize() {
        return getEnum("user_snippets_size", Snippets.ONE_LINE);
    }

    public void setUserSnippetsSize(Snippets value) {
        putEnum("user_snippets_size", value);
    }

    public AutoAdvance getAutoAdvance() {
        return getEnum("auto_advance", AutoAdvance.MESSAGE_LIST);
    }

    public void setAutoAdvance(AutoAdvance value) {
        putEnum("auto_advance", value);
    }

    /**
     * Defaults to PUSH; the stored value is the constant name, such as EVERY_HOUR, never a number
     * of minutes.
     */
    public SyncFrequency getSyncFrequency() {
        return getEnum("sync_frequency", SyncFrequency.PUSH);
    }

    public void setSyncFrequency(SyncFrequency value) {
        putEnum("sync_frequency", value);
    }

    public UndoTimer getUndoTimer() {
        return getEnum("undo_timer", UndoTimer.FIVE_SECONDS);
    }

    public void setUndoTimer(UndoTimer value) {
        putEnum("undo_timer", value);
    }

    public Theme getTheme() {
        return getEnum("theme", Theme.LIGHT);
    }

    public void setTheme(Theme value) {
        putEnum("theme", value);
    }

    /**
     * The four swipe slots default to four different actions, ARCHIVE, DELETE, MOVE and MARK_READ;
     * setters allow two slots to hold the same action.
     */
    public ActionSwipe.ActionName getRSSwipeAction() {
        return getEnum("rs_swipe_action", ActionSwipe.ActionName.ARCHIVE);
    }

    public void setRSSwipeAction(ActionSwipe.ActionName value) {
        putEnum("rs_swipe_action", value);
    }

    public ActionSwipe.ActionName getRLSwipeAction() {
        return getEnum("rl_swipe_action", ActionSwipe.ActionName.DELETE);
    }

    public void setRLSwipeAction(ActionSwipe.ActionName value) {
        putEnum("rl_swipe_action", value);
    }

    public ActionSwipe.ActionName getLLSwipeAction() {
        return getEnum("ll_swipe_action", ActionSwipe.ActionName.MOVE);
    }

    public void setLLSwipeAction(ActionSwipe.ActionName value) {
        putEnum("ll_swipe_action", value);
    }

    public ActionSwipe.ActionName getLSSwipeAction() {
        return getEnum("ls_swipe_action", ActionSwipe.ActionName.MARK_READ);
    }

    public void setLSSwipeAction(ActionSwipe.ActionName value) {
        putEnum("ls_swipe_action", value);
    }
}
