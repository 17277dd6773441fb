/*
 * Serves a SQLite database through Android's ContentProvider interface, with Uris as addresses.
 * Each call runs its Uri through the static uriMatcher to an integer code. For most codes,
 * getTableName turns that code into a key of the static SCHEMA map, and the SQLiteTableProvider
 * found there runs the query, insert, update or delete on a database from the shared open helper.
 * Some codes are handled inline here instead: message and search-message listings joined with
 * account, avatar and folder rows, a per-address search, a latest-date lookup, upserts of
 * sync-event rows and a folder message-count recalculation. onCreate must run first because it
 * creates the helper that every other method reads, and applyBatch wraps a whole batch of
 * operations in one database transaction.
 */
package com.norlatra.ContentProviders;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.text.TextUtils;

import com.norlatra.ToolsAndConstants.DBConstants;
import com.norlatra.ToolsAndConstants.ExternalDbOpenHelper;
import com.norlatra.Wrappers.DBWrappers.Field;
import com.norlatra.db.model.AccountsModel;
import com.norlatra.db.model.AttachmentsModel;
import com.norlatra.db.model.AvatarsInfoModel;
import com.norlatra.db.model.ContactSearchDataModel;
import com.norlatra.db.model.ContactsModel;
import com.norlatra.db.model.CopyMessageToSearchMessageTableModel;
import com.norlatra.db.model.CountMessages;
import com.norlatra.db.model.CountSearchMessagesModel;
import com.norlatra.db.model.DeleteNotActiveFolderAndTheirMessagesModel;
import com.norlatra.db.model.EmailAliasesModel;
import com.norlatra.db.model.FileExtensionColorModel;
import com.norlatra.db.model.FilterModel;
import com.norlatra.db.model.FoldersModel;
import com.norlatra.db.model.GetNotActiveMessagesInCenterOfFolderModel;
import com.norlatra.db.model.GroupModel;
import com.norlatra.db.model.InsertMessageOrUpdateItModel;
import com.norlatra.db.model.LocalSyncEventDataModel;
import com.norlatra.db.model.LocalSyncEventFolderDataModel;
import com.norlatra.db.model.MakeFoldersFirstTimeOpenedWithActiveMessagesActiveModel;
import com.norlatra.db.model.MessagesModel;
import com.norlatra.db.model.NotificationModel;
import com.norlatra.db.model.OfflineLogoutModel;
import com.norlatra.db.model.QuickResponseModel;
import com.norlatra.db.model.SQLiteTableProvider;
import com.norlatra.db.model.SearchMessagesModel;
import com.norlatra.db.model.SearchTipsModel;
import com.norlatra.db.model.SignatureModel;
import com.norlatra.db.model.SignaturesDataForSendModel;
import com.norlatra.db.model.SpecificSenderModel;
import com.norlatra.db.model.SpecificSoundModel;
import com.norlatra.db.model.TmpMessagesModel;
import com.norlatra.utils.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Only query is declared synchronized, so it is the only entry point this class serializes itself;
 * insert, bulkInsert, update and delete can run concurrently on different binder threads, apart
 * from attachment inserts, which share the static lock.
 */
public class DataBaseContentProvider extends ContentProvider {

    /**
     * Every public Uri constant and every uriMatcher pattern below is built on this string, so
     * changing it changes every address the provider answers to.
     */
    public static final String AUTHORITY = "com.embratel.ContentProviders.DataBaseContentProvider";

    /**
     * Path segments shared by the uriMatcher patterns and the public Uri constants; a segment here
     * must stay identical in both places or a constant stops matching its code.
     */
    private static final String MESSAGE = "message";

    private static final String FOLDER = "folder";

    private static final String EVENT_SYNC = "event_sync";

    private static final String FOLDER_EVENT_SYNC = "folder_event_sync";

    private static final String ATTACHMENT = "attachment";

    private static final String ATTACHMENT_INFO = "attachment_info";

    private static final String AVATAR_COLOR = "avatar_color";

    private static final String EMAIL_ALIAS = "email_alias";

    private static final String FILE_EXTENSION_COLOR = "file_extension_color";

    private static final String USER = "user";

    private static final String CONTACT = "contact";

    private static final String SEARCH_MESSAGE = "search_message";

    private static final String SEARCH_TIPS = "search_tips";

    private static final String SEARCH_MESSAGES_FIND_ALL = "search_messages_find_all";

    /**
     * Its Uri is answered only by query, which returns a one-row cursor holding the latest
     * received date in a folder.
     */
    private static final String CUSTOM_LAST_UPDATE_TIME = "last_update_time";
    /**
     * Handled only by update, which rewrites a folder's message count from a sub-select over
     * MESSAGES.
     */
    private static final String RECALCULATE_MESS_COUNT = "recalculate_mess_count";

    private static final String CUSTOM_SET_NULL_IN_FOLDER = "set_null_in_folder";
    private static final String CUSTOM_REMOVE_NULL_FOLDER = "remove_null_folder";

    private static final String OFFLINE_LOGOUT = "offline_logout";

    /**
     * These three segments are spelled exactly like their SCHEMA keys and the names getTableName
     * returns for them.
     */
    private static final String SPECIFIC_SENDERS = "SPECIFIC_SENDERS_TABLE";

    private static final String FILTER = "FILTER";

    private static final String GROUP = "GROUPS";

    /**
     * Static monitor taken only by the attachment branch of insert; being static, it is shared by
     * every instance of this provider in the process.
     */
    private static final Object lock = new Object();

    public static final String TAG = DataBaseContentProvider.class.getName();

    /**
     * Codes returned by uriMatcher.match; the switches in query, insert, bulkInsert, update and
     * getTableName all dispatch on these values, so each must stay unique.
     */
    private static final int URI_MESSAGE = 1;

    private static final int URI_MESSAGES = 2;

    private static final int URI_FOLDER = 3;

    private static final int URI_FOLDERS = 4;

    private static final int URI_EVENT_SYNC = 5;

    private static final int URI_EVENTS_SYNC = 6;

    private static final int URI_ATTACHMENT = 7;

    private static final int URI_ATTACHMENTS = 8;

    private static final int URI_ATTACHMENT_INFO = 9;

    private static final int URI_ATTACHMENTS_INFO = 10;

    private static final int URI_AVATAR_COLOR = 11;

    private static final int URI_AVATARS_COLOR = 12;

    private static final int URI_EMAIL_ALIAS = 13;

    private static final int URI_EMAIL_ALIASES = 14;

    private static final int URI_FILE_EXTENSION_COLOR = 15;

    private static final int URI_FILES_EXTENSION_COLOR = 16;

    private static final int URI_USER = 17;

    private static final int URI_USERS = 18;

    private static final int URI_CONTACT = 19;

    private static final int URI_CONTACTS = 20;

    private static final int URI_FOLDER_EVENT_SYNC = 21;

    private static final int URI_FOLDER_EVENTS_SYNC = 22;

    private static final int URI_SEARCH_MESSAGE = 23;

    private static final int URI_SEARCH_MESSAGES = 24;

    private static final int URI_SEARCH_TIPS = 25;

    private static final int URI_OFFLINE_LOGOUT = 26;

    private static final int URI_SEARCH_MESSAGES_FIND_ALL = 27;

    /**
     * Codes from here to URI_GROUP address SCHEMA entries, several of which are named operations
     * rather than tables, registered under paths of the form TABLE/operation-key.
     */
    private static final int URI_MESSAGE_COUNT = 28;

    private static final int URI_RECALCULATE_NEW_MESS_COUNT = 29;

    private static final int URI_DELETE_NOT_ACTIVE_FOLDER_AND_ITS_MESSAGES = 30;
    private static final int URI_MARK_FOLDERS_AS_FIRST_TIME_OPENED_WITH_ACTIVE_MESSAGES = 31;
    private static final int URI_INSERT_OR_UPDATE_MESSAGE_QUERY = 32;
    private static final int URI_GET_NOT_ACTIVE_MESSAGES_IN_CENTER_OF_FOLDER = 33;
    private static final int URI_SEARCH_MESSAGE_COUNT = 34;
    private static final int URI_COPY_MESSAGE_TO_SEARCH_TABLE = 35;
    private static final int URI_QUICK_RESPONSES = 36;
    private static final int URI_SIGNATURE = 37;
    private static final int URI_SIGNATURE_FOR_SENDING = 38;
    private static final int URI_SPECIFIC_SENDERS_FOR_NOTIFICATIONS = 39;
    private static final int URI_SMART_NOTIFICATIONS = 40;
    private static final int URI_SPECIFIC_SOUNDS = 41;
    private static final int URI_FILTER = 42;
    private static final int URI_GROUP = 43;

    /**
     * Codes for the custom paths, kept apart from the sequential block above; of the three, only
     * URI_CUSTOM_LAST_UPDATE_TIME has a case in query.
     */
    private static final int URI_CUSTOM_LAST_UPDATE_TIME = 101;
    private static final int URI_CUSTOM_SET_NULL_IN_FOLDER = 102;
    private static final int URI_CUSTOM_REMOVE_NULL_FOLDER = 103;

    /**
     * Scheme plus authority; the event-sync and attachment branches of insert append a segment and
     * the new row id to it to build the Uri they return.
     */
    public static final String SQL_AUTHORITY = "content://" + AUTHORITY;

    /**
     * Assigned in the static block below, which runs once when the class is initialized, before
     * any provider instance can call match.
     */
    private static final UriMatcher uriMatcher;

    /**
     * Each constant is SQL_AUTHORITY plus one segment, and uriMatcher maps it to the code without
     * a trailing path; for example, MESSAGE_CONTENT_URI matches URI_MESSAGE.
     */
    public static final Uri MESSAGE_CONTENT_URI = Uri.parse(SQL_AUTHORITY + "/" + MESSAGE);

    public static final Uri FOLDER_CONTENT_URI = Uri.parse(SQL_AUTHORITY + "/" + FOLDER);

    public static final Uri EVENT_SYNC_URI = Uri.parse(SQL_AUTHORITY + "/" + EVENT_SYNC);

    public static final Uri ATTACHMENT_URI = Uri.parse(SQL_AUTHORITY + "/" + ATTACHMENT);

    public static final Uri AVATAR_COLOR_URI = Uri.parse(SQL_AUTHORITY + "/" + AVATAR_COLOR);

    public static final Uri EMAIL_ALIAS_URI = Uri.parse(SQL_AUTHORITY + "/" + EMAIL_ALIAS);

    public static final Uri FILE_EXTENSION_COLOR_URI = Uri.parse(SQL_AUTHORITY + "/" + FILE_EXTENSION_COLOR);

    public static final Uri USER_URI = Uri.parse(SQL_AUTHORITY + "/" + USER);

    public static final Uri CONTACT_URI = Uri.parse(SQL_AUTHORITY + "/" + CONTACT);

    public static final Uri FOLDER_EVENT_SYNC_URI = Uri.parse(SQL_AUTHORITY + "/" + FOLDER_EVENT_SYNC);

    /**
     * Used only for reading: query compiles a MAX statement for it, binding the folder id taken
     * from the selection argument.
     */
    public static final Uri CUSTOM_LAST_UPDATE_TIME_URI = Uri.parse(SQL_AUTHORITY + "/" + CUSTOM_LAST_UPDATE_TIME);

    public static final Uri SEARCH_MESSAGE_CONTENT_URI = Uri.parse(SQL_AUTHORITY + "/" + SEARCH_MESSAGE);

    /**
     * Query ignores the selection and sort order for this Uri and takes the address to search for
     * from the first selection argument.
     */
    public static final Uri SEARCH_MESSAGES_FIND_ALL_CONTENT_URI = Uri.parse(SQL_AUTHORITY + "/" + SEARCH_MESSAGES_FIND_ALL);

    public static final Uri SEARCH_TIPS_CONTENT_URI = Uri.parse(SQL_AUTHORITY + "/" + SEARCH_TIPS);

    public static final Uri OFFLINE_LOGOUT_CONTENT_URI = Uri.parse(SQL_AUTHORITY + "/" + OFFLINE_LOGOUT);

    /**
     * For use with update only; callers pass the folder filter as the selection and its arguments
     * as the selectionArgs.
     */
    public static final Uri RECALCULATE_MESSAGE_COUNT_URI = Uri.parse(SQL_AUTHORITY + "/" + RECALCULATE_MESS_COUNT);

    public static final Uri SPECIFIC_SENDERS_CONTENT_URI = Uri.parse(SQL_AUTHORITY + "/" + SPECIFIC_SENDERS);

    public static final Uri FILTER_CONTENT_URI = Uri.parse(SQL_AUTHORITY + "/" + FILTER);

    public static final Uri GROUP_CONTENT_URI = Uri.parse(SQL_AUTHORITY + "/" + GROUP);


    /**
     * Set in onCreate and read by every data method; any call made before onCreate would find it
     * null.
     */
    private ExternalDbOpenHelper m_sDBOpenHelper = null;

    /**
     * Maps names from getTableName to the objects that run SQL for one table or one named
     * operation. A Uri reaches an entry only when uriMatcher gives it a code and getTableName maps
     * that code to the entry's key.
     */
    public static final Map<String, SQLiteTableProvider> SCHEMA = new ConcurrentHashMap<String, SQLiteTableProvider>();
    static {
        // Keys must match the strings in getTableName character for character, case included, or
        // SCHEMA.get returns null.
        SCHEMA.put("ACCOUNTS", new AccountsModel());
        SCHEMA.put("ATTACHMENTS", new AttachmentsModel());
        SCHEMA.put("AVATARS_INFO", new AvatarsInfoModel());
        SCHEMA.put("CONTACTS_SEARCH_DATA", new ContactSearchDataModel());
        SCHEMA.put("CONTACTS", new ContactsModel());
        SCHEMA.put("EMAIL_ALIASES", new EmailAliasesModel());
        SCHEMA.put("FILE_EXTENSION_COLOR", new FileExtensionColorModel());
        SCHEMA.put("FOLDERS", new FoldersModel());
        SCHEMA.put("LOCAL_SYNC_EVENT_DATA", new LocalSyncEventDataModel());
        SCHEMA.put("LOCAL_SYNC_EVENT_FOLDER_DATA", new LocalSyncEventFolderDataModel());
        SCHEMA.put("MESSAGES", new MessagesModel());
        SCHEMA.put("OFFLINE_LOGOUT", new OfflineLogoutModel());
        SCHEMA.put("SEARCH_MESSAGES", new SearchMessagesModel());
        SCHEMA.put("SEARCH_TIPS", new SearchTipsModel());
        SCHEMA.put("TMP_MESSAGES", new TmpMessagesModel());
        // From here on, several entries stand for a single operation, such as a count, copy,
        // delete or upsert, rather than a plain table, and their keys are also the last segment of
        // their uriMatcher paths.
        SCHEMA.put("count_of_message_for_current_folder_from_message_id", new CountMessages());
        SCHEMA.put("copy_message_from_message_table_to_search", new CopyMessageToSearchMessageTableModel());
        SCHEMA.put("count_of_message_for_current_folder_from_message_id_for_search_messages", new CountSearchMessagesModel());
        SCHEMA.put("delete_not_activefolder_and_its_messages", new DeleteNotActiveFolderAndTheirMessagesModel());
        SCHEMA.put("make_folders_with_active_message_is_first_time_false", new MakeFoldersFirstTimeOpenedWithActiveMessagesActiveModel());
        SCHEMA.put("insert_message_or_update_it", new InsertMessageOrUpdateItModel());
        SCHEMA.put("GetNotActiveMessagesInCenterOfFolderModel", new GetNotActiveMessagesInCenterOfFolderModel());
        SCHEMA.put("quick_response", new QuickResponseModel());
        SCHEMA.put("SIGNATURE", new SignatureModel());
        SCHEMA.put("NOTIFICATION", new NotificationModel());
        SCHEMA.put("sync_data", new SignaturesDataForSendModel());
        SCHEMA.put("SPECIFIC_SENDERS_TABLE", new SpecificSenderModel());
        SCHEMA.put("SPECIFIC_SOUNDS_TABLE", new SpecificSoundModel());
        SCHEMA.put("FILTER", new FilterModel());
        SCHEMA.put("GROUPS", new GroupModel());
    }

    static {
        // NO_MATCH is the code returned for the root and for any Uri that no pattern below fits.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(AUTHORITY, MESSAGE, URI_MESSAGE);
        // The star wildcard matches exactly one extra path segment of any text, so message/42 gets
        // URI_MESSAGES while plain message gets URI_MESSAGE.
        uriMatcher.addURI(AUTHORITY, MESSAGE + "/*", URI_MESSAGES);
        uriMatcher.addURI(AUTHORITY, FOLDER + "/*", URI_FOLDERS);
        uriMatcher.addURI(AUTHORITY, RECALCULATE_MESS_COUNT, URI_RECALCULATE_NEW_MESS_COUNT);
        uriMatcher.addURI(AUTHORITY, EVENT_SYNC, URI_EVENT_SYNC);
        uriMatcher.addURI(AUTHORITY, EVENT_SYNC + "/*", URI_EVENTS_SYNC);
        uriMatcher.addURI(AUTHORITY, ATTACHMENT_INFO, URI_ATTACHMENT_INFO);
        uriMatcher.addURI(AUTHORITY, ATTACHMENT_INFO + "/*", URI_ATTACHMENTS_INFO);
        uriMatcher.addURI(AUTHORITY, ATTACHMENT, URI_ATTACHMENT);
        uriMatcher.addURI(AUTHORITY, ATTACHMENT + "/*", URI_ATTACHMENTS);
        uriMatcher.addURI(AUTHORITY, AVATAR_COLOR, URI_AVATAR_COLOR);
        uriMatcher.addURI(AUTHORITY, AVATAR_COLOR + "/*", URI_AVATARS_COLOR);
        uriMatcher.addURI(AUTHORITY, EMAIL_ALIAS, URI_EMAIL_ALIAS);
        uriMatcher.addURI(AUTHORITY, EMAIL_ALIAS + "/*", URI_EMAIL_ALIASES);
        uriMatcher.addURI(AUTHORITY, FILE_EXTENSION_COLOR, URI_FILE_EXTENSION_COLOR);
        uriMatcher.addURI(AUTHORITY, FILE_EXTENSION_COLOR + "/*", URI_FILES_EXTENSION_COLOR);
        uriMatcher.addURI(AUTHORITY, USER, URI_USER);
        uriMatcher.addURI(AUTHORITY, USER + "/*", URI_USERS);
        uriMatcher.addURI(AUTHORITY, CONTACT, URI_CONTACT);
        uriMatcher.addURI(AUTHORITY, CONTACT + "/*", URI_CONTACTS);
        uriMatcher.addURI(AUTHORITY, FOLDER_EVENT_SYNC, URI_FOLDER_EVENT_SYNC);
        uriMatcher.addURI(AUTHORITY, FOLDER_EVENT_SYNC + "/*", URI_FOLDER_EVENTS_SYNC);
        uriMatcher.addURI(AUTHORITY, CUSTOM_LAST_UPDATE_TIME, URI_CUSTOM_LAST_UPDATE_TIME);
        uriMatcher.addURI(AUTHORITY, CUSTOM_SET_NULL_IN_FOLDER, URI_CUSTOM_SET_NULL_IN_FOLDER);
        uriMatcher.addURI(AUTHORITY, CUSTOM_REMOVE_NULL_FOLDER, URI_CUSTOM_REMOVE_NULL_FOLDER);
        uriMatcher.addURI(AUTHORITY, SEARCH_MESSAGE, URI_SEARCH_MESSAGE);
        uriMatcher.addURI(AUTHORITY, SEARCH_MESSAGE + "/*", URI_SEARCH_MESSAGES);
        uriMatcher.addURI(AUTHORITY, SEARCH_MESSAGES_FIND_ALL, URI_SEARCH_MESSAGES_FIND_ALL);
        uriMatcher.addURI(AUTHORITY, SEARCH_TIPS, URI_SEARCH_TIPS);
        uriMatcher.addURI(AUTHORITY, OFFLINE_LOGOUT, URI_OFFLINE_LOGOUT);
        // Two-segment literal paths whose second segment is the SCHEMA key of an operation;
        // getTableName returns that key for these codes.
        uriMatcher.addURI(AUTHORITY, "MESSAGES/count_of_message_for_current_folder_from_message_id", URI_MESSAGE_COUNT);
        uriMatcher.addURI(AUTHORITY, "SEARCH_MESSAGES/copy_message_from_message_table_to_search", URI_COPY_MESSAGE_TO_SEARCH_TABLE);
        uriMatcher.addURI(AUTHORITY, "SEARCH_MESSAGES/count_of_message_for_current_folder_from_message_id_for_search_messages", URI_SEARCH_MESSAGE_COUNT);
        uriMatcher.addURI(AUTHORITY, FOLDER, URI_FOLDER);
        uriMatcher.addURI(AUTHORITY, "FOLDERS/delete_not_activefolder_and_its_messages", URI_DELETE_NOT_ACTIVE_FOLDER_AND_ITS_MESSAGES);
        uriMatcher.addURI(AUTHORITY, "MESSAGES/make_folders_with_active_message_is_first_time_false", URI_MARK_FOLDERS_AS_FIRST_TIME_OPENED_WITH_ACTIVE_MESSAGES);
        uriMatcher.addURI(AUTHORITY, "MESSAGES/insert_message_or_update_it", URI_INSERT_OR_UPDATE_MESSAGE_QUERY);
        uriMatcher.addURI(AUTHORITY, "MESSAGES/GetNotActiveMessagesInCenterOfFolderModel", URI_GET_NOT_ACTIVE_MESSAGES_IN_CENTER_OF_FOLDER);
        uriMatcher.addURI(AUTHORITY, "quick_response", URI_QUICK_RESPONSES);
        uriMatcher.addURI(AUTHORITY, "SIGNATURE", URI_SIGNATURE);
        uriMatcher.addURI(AUTHORITY, "SIGNATURE/sync_data", URI_SIGNATURE_FOR_SENDING);
        uriMatcher.addURI(AUTHORITY, "SPECIFIC_SENDERS_TABLE", URI_SPECIFIC_SENDERS_FOR_NOTIFICATIONS);
        uriMatcher.addURI(AUTHORITY, "NOTIFICATION", URI_SMART_NOTIFICATIONS);
        uriMatcher.addURI(AUTHORITY, "SPECIFIC_SOUNDS_TABLE", URI_SPECIFIC_SOUNDS);
        uriMatcher.addURI(AUTHORITY, "FILTER", URI_FILTER);
        uriMatcher.addURI(AUTHORITY, "GROUPS", URI_GROUP);
    }

    /**
     * Reads the authority attribute of the provider's manifest entry, using flags 0.
     */
    private static String getAuthority(final Context context, final Class<? extends ContentProvider> providerClass) {
        return getProviderInfo(context, providerClass, 0).authority;
    }

    /**
     * Looks up this provider's manifest entry by the app's package name and the provider's class
     * name; flags are passed straight to PackageManager.getProviderInfo.
     */
    private static ProviderInfo getProviderInfo(final Context context, final Class<? extends ContentProvider> providerClass, final int flags) {
        try {
            return context.getPackageManager().getProviderInfo(new ComponentName(context.getPackageName(), providerClass.getName()), flags);

        } catch (PackageManager.NameNotFoundException e) {
            // The checked NameNotFoundException is rethrown as an unchecked SQLiteException
            // carrying the same message, so callers need not declare it.
            throw new SQLiteException(e.getMessage());
        }
    }

    /**
     * Reports no MIME type for any Uri.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Throws SQLiteException through getProviderInfo if the package manager has no entry for this
     * provider class; otherwise it creates the helper and reports success.
     */
    @Override
    public boolean onCreate() {
        TextUtils.split(getAuthority(getContext(), this.getClass()), ";");
        // Every query, insert, update, delete and batch goes through this single helper instance.
        m_sDBOpenHelper = new ExternalDbOpenHelper(getContext());
        return true;
    }


    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String campos;
        String where;
        String count;
        Cursor c = null;
        try {
            switch (uriMatcher.match(uri)) {
                case URI_MESSAGE: {
                    // Both query parameters go through toLimitNumber, so a non-numeric value
                    // throws NumberFormatException, which the catch blocks below do not handle.
                    count = toLimitNumber(uri.getQueryParameter("count"));
                    String offset = toLimitNumber(uri.getQueryParameter("offset"));
                    String newCount = count;
                    // Only whether projection is null matters: null gives campos null and selects
                    // star, while any array gives a single space, which is not empty, and selects
                    // the fixed column list from getMessageFields.
                    campos = projection == null ? null : " ";
                    if (offset != null && !offset.isEmpty()) {
                        // SQLite reads LIMIT a,b as skip a rows, take b. With count=20 and
                        // offset=40, newCount becomes 40,20: rows 41 through 60.
                        newCount = offset + "," + count;
                    }
                    where = " FROM ((" + "MESSAGES" + " LEFT JOIN " + "ACCOUNTS" + " ON " + "MESSAGES" + '.'
                            + DBConstants.MessageFields.MemberId + "=" + "ACCOUNTS" + '.'
                            + DBConstants.AccountsFields.MemberId + ')' + " LEFT JOIN " + "AVATARS_INFO" + " ON "
                            + DBConstants.MessageFields.FromEmail + "=" + DBConstants.AvatarColorsFields.Email + ") LEFT JOIN "
                            + "FOLDERS" + " ON " + DBConstants.MessageFields.MsgFolderId + "="
                            + DBConstants.FolderFields.FolderId;
                    // LEFT JOINs keep every message row even with no matching account, avatar or
                    // folder row; those columns then come back null.
                    String queryMsg = "Select " + (TextUtils.isEmpty(campos) ? "*" : getMessageFields()) + where;

                    // The selection is appended as raw SQL text, and any ? placeholders in it are
                    // bound from selectionArgs by rawQuery.
                    if (selection != null) {
                        queryMsg += " WHERE " + selection;
                    }
                    if (!TextUtils.isEmpty(sortOrder)) {
                        queryMsg += " ORDER BY " + sortOrder;
                    }
                    // Without a count parameter newCount stays null and no LIMIT is added, so
                    // every matching row is returned.
                    if (!TextUtils.isEmpty(newCount)) {
                        queryMsg += " LIMIT " + newCount;
                    }

                    // Returns directly, so c and the shared return below are not used for this
                    // case.
                    return m_sDBOpenHelper.getReadableDatabase().rawQuery(queryMsg, selectionArgs);
                }

                // These codes all hand the call to the SCHEMA entry named by getTableName, on a
                // readable database; the entry decides how projection, selection and sortOrder are
                // used.
                case URI_FOLDER:
                case URI_EVENT_SYNC:
                case URI_ATTACHMENT:
                case URI_ATTACHMENT_INFO:
                case URI_AVATAR_COLOR:
                case URI_EMAIL_ALIAS:
                case URI_FILE_EXTENSION_COLOR:
                case URI_USER:
                case URI_CONTACT:
                case URI_FOLDER_EVENT_SYNC:
                case URI_OFFLINE_LOGOUT:
                case URI_MESSAGE_COUNT:
                case URI_GET_NOT_ACTIVE_MESSAGES_IN_CENTER_OF_FOLDER:
                case URI_SEARCH_MESSAGE_COUNT:
                case URI_QUICK_RESPONSES:
                case URI_SIGNATURE:
                case URI_SIGNATURE_FOR_SENDING:
                case URI_SPECIFIC_SOUNDS:
                case URI_GROUP:
                    c = SCHEMA.get(getTableName(uri)).query(m_sDBOpenHelper.getReadableDatabase(), projection, selection, selectionArgs, sortOrder);
                    break;
                // Same construction as the URI_MESSAGE case, but over SEARCH_MESSAGES and its own
                // field list.
                case URI_SEARCH_MESSAGE: {
                    count = toLimitNumber(uri.getQueryParameter("count"));
                    String offset = toLimitNumber(uri.getQueryParameter("offset"));
                    String newCount = count;
                    campos = projection == null ? null : " ";
                    if (offset != null && !offset.isEmpty()) {
                        newCount = offset + "," + count;
                    }
                    where = " FROM ((" + "SEARCH_MESSAGES" + " LEFT JOIN " + "ACCOUNTS"
                            + " ON " + "SEARCH_MESSAGES" + '.' + DBConstants.SearchMessageFields.MemberId + "="
                            + "ACCOUNTS" + '.' + DBConstants.AccountsFields.MemberId + ')' + " LEFT JOIN "
                            + "AVATARS_INFO" + " ON " + DBConstants.SearchMessageFields.FromEmail + "="
                            + DBConstants.AvatarColorsFields.Email + ") LEFT JOIN " + "FOLDERS" + " ON "
                            + DBConstants.SearchMessageFields.MsgFolderId + "=" + DBConstants.FolderFields.FolderId;
                    // As above, projection only switches between star and the fixed list from
                    // getSearchMessageFields.
                    String queryMsg = "Select " + (TextUtils.isEmpty(campos) ? "*" : getSearchMessageFields()) + where;
                    if (selection != null) {
                        queryMsg += " WHERE " + selection;
                    }
                    if (!TextUtils.isEmpty(sortOrder)) {
                        queryMsg += " ORDER BY " + sortOrder;
                    }
                    if (!TextUtils.isEmpty(newCount)) {
                        queryMsg += " LIMIT " + newCount;
                    }
                    return m_sDBOpenHelper.getReadableDatabase().rawQuery(queryMsg, selectionArgs);
                }
                // Finds rows by a single address. The caller's selection, sortOrder and projection
                // contents are ignored; only whether projection is null changes the column list.
                case URI_SEARCH_MESSAGES_FIND_ALL: {
                    String queryMsg = "Select " + (TextUtils.isEmpty(projection == null ? null : " ") ? "*" : getSearchMessageFields()) + (" FROM ((" + "SEARCH_MESSAGES" + " LEFT JOIN " + "ACCOUNTS" + " ON " + "SEARCH_MESSAGES" + '.' + DBConstants.SearchMessageFields.MemberId + "=" + "ACCOUNTS" + '.' + DBConstants.AccountsFields.MemberId + ')' + " LEFT JOIN " + "AVATARS_INFO" + " ON " + DBConstants.SearchMessageFields.FromEmail + "=" + DBConstants.AvatarColorsFields.Email + ") LEFT JOIN " + "FOLDERS" + " ON " + DBConstants.SearchMessageFields.MsgFolderId + "=" + DBConstants.FolderFields.FolderId);

                    // selectionArgs must hold at least one element; a null or empty array throws
                    // an unchecked exception here that is not caught below.
                    final String userEmail = selectionArgs[0];
                    // The WHERE clause repeats the folder join condition, so rows with no folder
                    // are dropped. Folders not named Sent Items match on the sender column, while
                    // Sent Items matches on the recipient column; SQLite's LIKE ignores ASCII case
                    // by default, so the folder name test does too.
                    queryMsg += " WHERE " + DBConstants.MessageFields.MsgFolderId.getColumnName() + " = " + DBConstants.FolderFields.FolderId.getColumnName() + " AND " + "(" + "(" + DBConstants.FolderFields.FolderName.getColumnName() + " NOT LIKE '" + "Sent Items" + "' AND " + DBConstants.MessageFields.FromEmailLowerCase.getColumnName() + " LIKE ?" + ")" + " OR " + "(" + DBConstants.FolderFields.FolderName.getColumnName() + " LIKE '" + "Sent Items" + "' AND " + DBConstants.MessageFields.ToEmailLowerCase.getColumnName() + " LIKE ?" + ")" + ")" + " ORDER BY " + DBConstants.MessageFields.DateReceived.getColumnName() + " DESC";

                    return m_sDBOpenHelper.getReadableDatabase().rawQuery(queryMsg, new String[]{String.valueOf(userEmail), "%" + userEmail + "%"});
                }
                // Unlike the group above, these two read through the writable database.
                case URI_SPECIFIC_SENDERS_FOR_NOTIFICATIONS:
                case URI_SMART_NOTIFICATIONS:

                    return SCHEMA.get(getTableName(uri)).query(m_sDBOpenHelper.getWritableDatabase(), projection, selection, selectionArgs, sortOrder);

                // Also delegated to its SCHEMA entry on the writable database.
                case URI_FILTER:

                    return SCHEMA.get(getTableName(uri)).query(m_sDBOpenHelper.getWritableDatabase(), projection, selection, selectionArgs, sortOrder);

                case URI_SEARCH_TIPS: {
                    // Unlike the message cases, count is passed raw as the limit argument of
                    // SQLiteDatabase.query; null means no limit.
                    count = uri.getQueryParameter("count");
                    return m_sDBOpenHelper.getReadableDatabase().query("SEARCH_TIPS", projection, selection, selectionArgs, null, null, sortOrder, count);
                }

                case URI_CUSTOM_LAST_UPDATE_TIME: {
                    // Takes the highest received date among messages in one folder whose moving
                    // flag is 0; MAX over any set, even an empty one, still yields exactly one
                    // row.
                    String query = "SELECT MAX(" + DBConstants.MessageFields.DateReceived + ") FROM MESSAGES" + " WHERE " + DBConstants.MessageFields.MsgFolderId + "=? AND " + DBConstants.MessageFields.IsMsgMoving + "=" + String.valueOf(0);

                    SQLiteStatement statement = m_sDBOpenHelper.getReadableDatabase().compileStatement(query);
                    // the folder id comes in as the selection
                    statement.bindString(1, String.valueOf(selection));
                    // The selection is bound through String.valueOf, so a null selection binds the
                    // text null rather than SQL NULL.
                    long lastUpdateTime = statement.simpleQueryForLong();
                    statement.close();

                    // Wraps the single value in a one-column, one-row cursor with column Data,
                    // since a ContentProvider must return a Cursor.
                    MatrixCursor matrixCursor = new MatrixCursor(new String[]{"Data"});
                    matrixCursor.addRow(new Object[]{lastUpdateTime});
                    return matrixCursor;
                }
                // Unmatched codes, including NO_MATCH and the wildcard codes, only log; c is still
                // null, so the caller gets null.
                default:

                    Log.e("devbug", "query -> " + uri);
                    break;
            }

            return c;
        } catch (SQLiteDiskIOException e) {
            // Both handlers log and call query again with the same arguments. Java monitors are
            // reentrant, so the recursive call re-enters the synchronized method on the same
            // thread.
            Log.d(TAG, "query " + e.getMessage(), e);
            return query(uri, projection, selection, selectionArgs, sortOrder);
        } catch (IllegalStateException e) {
            Log.d(TAG, "query " + e.getMessage(), e);
            return query(uri, projection, selection, selectionArgs, sortOrder);
        }
    }

    /**
     * Normalizes a limit or offset to plain digits, which are then appended to the SQL. Null and
     * empty strings pass through unchanged; other text is trimmed and parsed as a long.
     */
    private static String toLimitNumber(String value) {
        if (value == null || value.isEmpty()) {
            return value;
        }
        // For example, " 025 " becomes 25. Text that is not a number, or falls outside the long
        // range, throws NumberFormatException.
        return Long.toString(Long.parseLong(value.trim()));
    }

    /**
     * Builds the column list for the joined message query: every message field qualified with
     * MESSAGES and aliased to its bare name, followed by the folder name and user email columns
     * from the joined tables.
     */
    private String getMessageFields() {
        StringBuilder sb = new StringBuilder();

        List<Field> fields = DBConstants.MessageFields.getAllFields();

        int fieldsSize = fields.size();

        for (Field field : fields) {
            // Qualifying with MESSAGES avoids ambiguous names where the joined tables share a
            // column, and the alias keeps the cursor's column name unqualified. Two fields a and b
            // give MESSAGES.a as a, MESSAGES.b as b.
            sb.append("MESSAGES" + "." + field + " as " + field);

            fieldsSize--;

            // The countdown puts a separator between fields but not after the last one; the two
            // appends below then add their own leading separators.
            if (fieldsSize != 0) {

                sb.append(", ");
            }
        }
        sb.append(", ").append(DBConstants.FolderFields.FolderName.getColumnName());
        sb.append(", ").append(DBConstants.AccountsFields.UserEmail.getColumnName());
        return sb.toString();
    }

    /**
     * Same construction as getMessageFields, using the search-message field list and the
     * SEARCH_MESSAGES qualifier.
     */
    private String getSearchMessageFields() {
        StringBuilder sb = new StringBuilder();

        List<Field> fields = DBConstants.SearchMessageFields.getAllSearchMessageFields();

        int fieldsSize = fields.size();

        for (Field field : fields) {
            sb.append("SEARCH_MESSAGES" + "." + field + " as " + field);

            fieldsSize--;

            if (fieldsSize != 0) {

                sb.append(", ");
            }
        }
        sb.append(", ").append(DBConstants.FolderFields.FolderName.getColumnName());
        sb.append(", ").append(DBConstants.AccountsFields.UserEmail.getColumnName());
        return sb.toString();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        try {

            SQLiteTableProvider sqLiteTableProvider;

            Uri newUri = null;
            long  id ;

            switch (uriMatcher.match(uri)) {

                case URI_MESSAGE:
                case URI_FOLDER:

                    // Message and folder rows are inserted by their SCHEMA entries; the returned
                    // id comes from the entry's insert.
                    sqLiteTableProvider = SCHEMA.get(getTableName(uri));

                    id =  sqLiteTableProvider.insert(m_sDBOpenHelper.getWritableDatabase(), values);
                    // Only the path of the entry's base Uri is used, so this Uri has no scheme or
                    // authority; a base path /T and id 7 give /T/7.
                    newUri = Uri.parse(sqLiteTableProvider.getBaseUri().getPath() + "/" + Long.toString(id));

                    break;

                // Upsert keyed on the message id and event id pair: update the matching row first,
                // and insert only when no row was updated.
                case URI_EVENT_SYNC:
                    String messageId = values.getAsString(DBConstants.LocalSyncDataFields.MessageId.getColumnName());
                    // The event id must be present in values; getAsLong returns a Long, and
                    // unboxing null for Long.toString throws NullPointerException.
                    String eventId = Long.toString(values.getAsLong(DBConstants.LocalSyncDataFields.EventId.getColumnName()));

                    // updateWithOnConflict returns the number of rows it changed, which here is
                    // used as a flag: 0 means the pair is new.
                    id = m_sDBOpenHelper.getWritableDatabase().updateWithOnConflict(
                            "LOCAL_SYNC_EVENT_DATA",
                            values,
                            DBConstants.LocalSyncDataFields.MessageId + "=? AND " + DBConstants.LocalSyncDataFields.EventId + "=?",
                            new String[]{
                                    messageId,
                                    eventId
                            },
                            SQLiteDatabase.CONFLICT_REPLACE);

                    // When the pair already exists, the id of its row is read back. An insert
                    // failure gives -1.
                    if (id == 0) {
                        id = m_sDBOpenHelper.getWritableDatabase().insert("LOCAL_SYNC_EVENT_DATA", null, values);
                    } else {
                        id = DatabaseUtils.longForQuery(m_sDBOpenHelper.getWritableDatabase(), "SELECT _id FROM LOCAL_SYNC_EVENT_DATA WHERE "
                                + DBConstants.LocalSyncDataFields.MessageId + "=? AND " + DBConstants.LocalSyncDataFields.EventId + "=?", new String[]{messageId, eventId});
                    }

                    // For id 12 this gives SQL_AUTHORITY/event_sync/12; an insert failure gives an
                    // id of -1.
                    newUri = Uri.parse(SQL_AUTHORITY + "/" + EVENT_SYNC + "/" + Long.toString(id));
                    break;

                case URI_ATTACHMENT:

                    // Serializes attachment inserts against each other only, since no other code
                    // path takes this lock.
                    synchronized (lock) {

                        // With CONFLICT_REPLACE, a row that clashes on a unique or primary key is
                        // deleted and the new one inserted, so the id returned is that of the new
                        // row.
                        id = m_sDBOpenHelper.getWritableDatabase().insertWithOnConflict("ATTACHMENTS", null, values,
                                SQLiteDatabase.CONFLICT_REPLACE);
                        newUri = Uri.parse(SQL_AUTHORITY + "/" + ATTACHMENT + "/" + Long.toString(id));
                    }
                    break;

                // Same upsert as URI_EVENT_SYNC, keyed on the folder id and event id pair in the
                // folder-level table.
                case URI_FOLDER_EVENT_SYNC:
                    String folderId = values.getAsString(DBConstants.LocalSyncFolderDataFields.FolderId.getColumnName());
                    eventId = Long.toString(values.getAsLong(DBConstants.LocalSyncFolderDataFields.EventId.getColumnName()));

                    id = m_sDBOpenHelper.getWritableDatabase().updateWithOnConflict(
                            "LOCAL_SYNC_EVENT_FOLDER_DATA",
                            values,
                            DBConstants.LocalSyncFolderDataFields.FolderId + "=? AND " + DBConstants.LocalSyncFolderDataFields.EventId + "=?",
                            new String[]{
                                    folderId,
                                    eventId
                            },
                            SQLiteDatabase.CONFLICT_REPLACE);

                    // A zero update count means the pair is new and is inserted; otherwise the
                    // existing row's _id is read back for the returned Uri.
                    if (id == 0) {
                        id = m_sDBOpenHelper.getWritableDatabase().insert("LOCAL_SYNC_EVENT_FOLDER_DATA", null, values);
                    } else {
                        id = DatabaseUtils.longForQuery(m_sDBOpenHelper.getWritableDatabase(), "SELECT _id FROM LOCAL_SYNC_EVENT_FOLDER_DATA WHERE "
                                + DBConstants.LocalSyncFolderDataFields.FolderId + "=? AND " + DBConstants.LocalSyncFolderDataFields.EventId + "=?", new String[]{folderId, eventId});
                    }

                    newUri = Uri.parse(SQL_AUTHORITY + "/" + FOLDER_EVENT_SYNC + "/" + Long.toString(id));
                    break;

                case URI_SEARCH_MESSAGE:
                case URI_SEARCH_TIPS:
                case URI_OFFLINE_LOGOUT:
                case URI_ATTACHMENT_INFO:
                case URI_AVATAR_COLOR:
                case URI_EMAIL_ALIAS:
                case URI_FILE_EXTENSION_COLOR:
                case URI_QUICK_RESPONSES:
                case URI_USER:
                case URI_CONTACT:
                case URI_SIGNATURE:
                case URI_SIGNATURE_FOR_SENDING:
                case URI_SPECIFIC_SOUNDS:
                case URI_FILTER:
                case URI_GROUP:
                    // These codes share the generic path: insert through the SCHEMA entry and
                    // return a Uri from its base path and the new id.
                    sqLiteTableProvider = SCHEMA.get(getTableName(uri));

                    id =  sqLiteTableProvider.insert(m_sDBOpenHelper.getWritableDatabase(), values);
                    newUri = Uri.parse(sqLiteTableProvider.getBaseUri().getPath() + "/" + Long.toString(id));

                    break;
                case URI_SPECIFIC_SENDERS_FOR_NOTIFICATIONS:

                    // Logs the whole ContentValues before the same generic insert.
                    Log.d(TAG,"URI_SPECIFIC_SENDERS_FOR_NOTIFICATIONS -> "+values);

                    sqLiteTableProvider = SCHEMA.get(getTableName(uri));

                    id =  sqLiteTableProvider.insert(m_sDBOpenHelper.getWritableDatabase(), values);
                    newUri = Uri.parse(sqLiteTableProvider.getBaseUri().getPath() + "/" + Long.toString(id));

                    break;
                case URI_SMART_NOTIFICATIONS:

                    // The row is written, but newUri stays null, so the caller gets no Uri back.
                    SCHEMA.get(getTableName(uri)).insert(m_sDBOpenHelper.getWritableDatabase(), values);

                    break;
            }

            // Codes without a case fall through the switch with no insert and return null.
            return newUri;

        } catch (SQLiteDiskIOException e) {
            // Handles both exceptions by logging and calling insert again with the same arguments;
            // nothing is rolled back first.
            Log.d(TAG, "insert " + e.getMessage(), e);
            return insert(uri, values);
        } catch (IllegalStateException e) {
            Log.d(TAG, "insert " + e.getMessage(), e);
            return insert(uri, values);
        }
    }

    /**
     * Translates a Uri code into the SCHEMA key that holds its table provider. Any code without a
     * case, NO_MATCH included, yields null.
     */
    public String getTableName(Uri uri) {

        String tableName = null;

        switch (uriMatcher.match(uri)) {

            case URI_MESSAGE:
                tableName = "MESSAGES";
                break;
            case URI_FOLDER:
                tableName = "FOLDERS";
                break;
            case URI_EVENT_SYNC:
                tableName = "LOCAL_SYNC_EVENT_DATA";
                break;
            case URI_ATTACHMENT:
                tableName = "ATTACHMENTS";
                break;
            // Attachment-info Uris map to the same ATTACHMENTS entry as attachment Uris, so both
            // address one table provider.
            case URI_ATTACHMENT_INFO:
                tableName = "ATTACHMENTS";
                break;
            case URI_AVATAR_COLOR:
                tableName = "AVATARS_INFO";
                break;
            case URI_EMAIL_ALIAS:
                tableName = "EMAIL_ALIASES";
                break;
            case URI_FILE_EXTENSION_COLOR:
                tableName = "FILE_EXTENSION_COLOR";
                break;
            case URI_USER:
                tableName = "ACCOUNTS";
                break;
            case URI_CONTACT:
                tableName = "CONTACTS";
                break;
            case URI_FOLDER_EVENT_SYNC:
                tableName = "LOCAL_SYNC_EVENT_FOLDER_DATA";
                break;
            case URI_SEARCH_MESSAGE:
                tableName = "SEARCH_MESSAGES";
                break;
            case URI_SEARCH_TIPS:
                tableName = "SEARCH_TIPS";
                break;
            case URI_OFFLINE_LOGOUT:
                tableName = "OFFLINE_LOGOUT";
                break;
            // The names returned from here on are operation keys, not plain table names; they
            // match the keys in SCHEMA and the last path segment in uriMatcher.
            case URI_MESSAGE_COUNT:
                tableName = "count_of_message_for_current_folder_from_message_id";

                break;
            case URI_SEARCH_MESSAGE_COUNT:
                tableName = "count_of_message_for_current_folder_from_message_id_for_search_messages";

                break;
            case URI_COPY_MESSAGE_TO_SEARCH_TABLE:
                tableName = "copy_message_from_message_table_to_search";

                break;

            case URI_DELETE_NOT_ACTIVE_FOLDER_AND_ITS_MESSAGES:
                tableName = "delete_not_activefolder_and_its_messages";

                break;
            case URI_MARK_FOLDERS_AS_FIRST_TIME_OPENED_WITH_ACTIVE_MESSAGES:
                tableName = "make_folders_with_active_message_is_first_time_false";

                break;
            case URI_INSERT_OR_UPDATE_MESSAGE_QUERY:
                tableName = "insert_message_or_update_it";

                break;
            case URI_GET_NOT_ACTIVE_MESSAGES_IN_CENTER_OF_FOLDER:

                tableName = "GetNotActiveMessagesInCenterOfFolderModel";
                break;

            case URI_QUICK_RESPONSES:
                tableName = "quick_response";
                break;

            case URI_SIGNATURE:
                tableName = "SIGNATURE";
                break;
            case URI_SMART_NOTIFICATIONS:
                tableName = "NOTIFICATION";
                break;
            case URI_SIGNATURE_FOR_SENDING:
                tableName = "sync_data";
                break;
            case URI_SPECIFIC_SENDERS_FOR_NOTIFICATIONS:
                tableName = "SPECIFIC_SENDERS_TABLE";
                break;
            case URI_SPECIFIC_SOUNDS:
                tableName = "SPECIFIC_SOUNDS_TABLE";
                break;
            case URI_FILTER:
                tableName = "FILTER";
                break;
            case URI_GROUP:
                tableName = "GROUPS";
                break;
        }
        // Callers pass the result straight to SCHEMA.get; SCHEMA is a ConcurrentHashMap, which
        // throws NullPointerException on a null key.
        return tableName;
    }

    @Override
    public int bulkInsert(final Uri uri, final ContentValues[] bulkValues) {
        try {

            int insertCounter = 0;
            SQLiteDatabase db;
            switch (uriMatcher.match(uri)) {

                // The insert-or-update operation shares the generic loop, so its SCHEMA entry
                // receives each row through its insert method.
                case URI_INSERT_OR_UPDATE_MESSAGE_QUERY:

                case URI_MESSAGE:
                case URI_FOLDER:
                case URI_ATTACHMENT:
                case URI_ATTACHMENT_INFO:
                case URI_AVATAR_COLOR:
                case URI_EMAIL_ALIAS:
                case URI_FILE_EXTENSION_COLOR:
                case URI_USER:
                case URI_CONTACT:
                case URI_SEARCH_MESSAGE:
                case URI_SEARCH_TIPS:
                case URI_QUICK_RESPONSES:
                case URI_SIGNATURE:
                case URI_SIGNATURE_FOR_SENDING:

                    insertCounter = 0;
                    db = m_sDBOpenHelper.getWritableDatabase();

                    // Resolved once, before the transaction; the same entry is used for every row
                    // in the batch.
                    SQLiteTableProvider sqliteTableProvider = SCHEMA.get(getTableName(uri));

                    // One transaction for the whole array means one commit instead of one per row,
                    // and a failure partway leaves none of the rows written.
                    db.beginTransaction();

                    try {

                        for (ContentValues cv : bulkValues) {

                            // The counter counts calls, not rows actually stored, because the
                            // result of the entry's insert is not checked.
                            sqliteTableProvider.insert(db, cv);
                            insertCounter++;
                        }
                        db.setTransactionSuccessful();
                    } finally {
                        // If an exception skipped setTransactionSuccessful, endTransaction rolls
                        // back every row inserted in this batch.
                        db.endTransaction();
                    }
                    break;

                // Per-row upsert on the message id and event id pair, as in insert, but without
                // reading back ids.
                case URI_EVENT_SYNC:
                    insertCounter = 0;
                    db = m_sDBOpenHelper.getWritableDatabase();

                    db.beginTransaction();

                    try {

                        for (ContentValues cv : bulkValues) {

                            String messageId = cv.getAsString(DBConstants.LocalSyncDataFields.MessageId.getColumnName());
                            String eventId = Long.toString(cv.getAsLong(DBConstants.LocalSyncDataFields.EventId.getColumnName()));

                            long result = db.updateWithOnConflict(
                                    "LOCAL_SYNC_EVENT_DATA",
                                    cv,
                                    DBConstants.LocalSyncDataFields.MessageId + "=? AND " + DBConstants.LocalSyncDataFields.EventId + "=?",
                                    new String[]{
                                            messageId,
                                            eventId
                                    },
                                    SQLiteDatabase.CONFLICT_REPLACE);

                            // A zero update count marks the pair as new, so only then is a row
                            // inserted; the insert result is not checked.
                            if (result == 0) {
                                db.insert("LOCAL_SYNC_EVENT_DATA", null, cv);
                            }

                            // Counts each processed value, whether it updated an existing row or
                            // inserted a new one.
                            insertCounter++;
                        }

                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    break;

                case URI_FOLDER_EVENT_SYNC:
                    insertCounter = 0;
                    db = m_sDBOpenHelper.getWritableDatabase();

                    db.beginTransaction();

                    try {

                        for (ContentValues cv : bulkValues) {

                            String folderId = cv.getAsString(DBConstants.LocalSyncFolderDataFields.FolderId.getColumnName());
                            String eventId = Long.toString(cv.getAsLong(DBConstants.LocalSyncFolderDataFields.EventId.getColumnName()));

                            long result = db.updateWithOnConflict(
                                    "LOCAL_SYNC_EVENT_FOLDER_DATA",
                                    cv,
                                    DBConstants.LocalSyncFolderDataFields.FolderId + "=? AND " + DBConstants.LocalSyncFolderDataFields.EventId + "=?",
                                    new String[]{
                                            folderId,
                                            eventId
                                    },
                                    SQLiteDatabase.CONFLICT_REPLACE);

                            if (result == 0) {
                                db.insert("LOCAL_SYNC_EVENT_FOLDER_DATA", null, cv);
                            }

                            insertCounter++;
                        }

                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    break;

                // Unmatched codes insert nothing and leave the counter at 0.
                default:

                    Log.e("devbug", "bulkInsert -> " + uri);
                    break;
            }

            return insertCounter;
        } catch (SQLiteDiskIOException e) {
            Log.d(TAG, "bulkInsert " + e.getMessage(), e);
            // After a rollback the whole array is submitted again, including rows that had already
            // been processed.
            return bulkInsert(uri, bulkValues);
        } catch (IllegalStateException e) {
            Log.d(TAG, "bulkInsert " + e.getMessage(), e);
            return bulkInsert(uri, bulkValues);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try {

            // The selection and arguments are passed through unchanged; how they are applied
            // depends on the table provider.
            SCHEMA.get(getTableName(uri)).delete(m_sDBOpenHelper.getWritableDatabase(), selection, selectionArgs);

            return 0;
        } catch (SQLiteDiskIOException e) {
            Log.d(TAG, "delete " + e.getMessage(), e);
            return delete(uri, selection, selectionArgs);
        } catch (IllegalStateException e) {
            Log.d(TAG, "delete " + e.getMessage(), e);
            return delete(uri, selection, selectionArgs);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

        try {
            switch (uriMatcher.match(uri)) {

                // Resets a folder's message count to the number of MESSAGES rows carrying that
                // folder's id.
                case URI_RECALCULATE_NEW_MESS_COUNT:

                    // With selection folder_id=? the statement becomes UPDATE FOLDERS SET count =
                    // (Select count(*) FROM MESSAGES WHERE msg_folder_id=?) WHERE folder_id=?.
                    String query = "UPDATE " + "FOLDERS" + " SET " + DBConstants.FolderFields.MessageCount + " = (Select count(*) FROM " + "MESSAGES";
                    if (selection != null) {
                        query += " WHERE " + DBConstants.MessageFields.MsgFolderId + "=?";
                    }
                    query += ") WHERE " + selection;

                    // the first argument is bound once for the sub-select and again for the outer selection
                    String[] params = new String[selectionArgs.length + 1];
                    // The copy shifts the arguments right by one after duplicating the first:
                    // {"42"} becomes {"42","42"}, and {"a","b"} becomes {"a","a","b"}.
                    // selectionArgs must hold at least one element.
                    params[0] = selectionArgs[0];

                    int i = 1;
                    while (i < params.length) {

                        params[i] = selectionArgs[i - 1];
                        i++;
                    }

                    // execSQL returns nothing, so no count of updated folders is available to
                    // return.
                    m_sDBOpenHelper.getWritableDatabase().execSQL(query, params);

                    break;
                default:
                    // The SCHEMA entry receives values, selection and arguments unchanged; an
                    // unmatched Uri gives a null name and fails on the lookup.
                    SCHEMA.get(getTableName(uri)).update(m_sDBOpenHelper.getWritableDatabase(), values, selection, selectionArgs);

                    return 0;
            }

        } catch (SQLiteDiskIOException e) {
            Log.d(TAG, "update " + e.getMessage(), e);
            return update(uri, values, selection, selectionArgs);
        } catch (IllegalStateException e) {
            Log.d(TAG, "update " + e.getMessage(), e);
            return update(uri, values, selection, selectionArgs);
        }
        return 0;
    }

    /**
     * Runs all operations in one transaction on the writable database. super.applyBatch calls this
     * provider's own insert, update, delete and query for each operation in order.
     */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        SQLiteDatabase db = m_sDBOpenHelper.getWritableDatabase();
        ContentProviderResult[] contentProviderResults = null;
        db.beginTransaction();
        try {
            // If any operation throws, including OperationApplicationException,
            // setTransactionSuccessful is skipped and the exception reaches the caller.
            contentProviderResults = super.applyBatch(operations);
            db.setTransactionSuccessful();
        } finally {
            // Commits when the batch succeeded and rolls back otherwise, so the batch's writes on
            // this database either all stay or all go.
            db.endTransaction();
        }
        return contentProviderResults;
    }
}
