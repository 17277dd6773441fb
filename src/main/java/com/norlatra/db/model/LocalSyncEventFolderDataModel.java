/*
 * Defines LOCAL_SYNC_EVENT_FOLDER_DATA, which records folder-level sync events for a member, along
 * with its content URI. Each row holds the folder id, event id, message and new-message counts,
 * parent folder id, folder name and event time. onCreate creates the table only when it is absent.
 */
package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

public class LocalSyncEventFolderDataModel extends SQLiteTableProvider {

    public static final String TABLE_NAME = "LOCAL_SYNC_EVENT_FOLDER_DATA";
    public static final Uri URI = Uri.parse("content://"
            + "com.embratel.ContentProviders.DataBaseContentProvider/" + TABLE_NAME);

    public LocalSyncEventFolderDataModel() {
        super(TABLE_NAME);
    }

    public static interface Columns extends BaseColumns {
        public static final String NAME = "name";
    }

    @Override
    public Uri getBaseUri() {
        return URI;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No column here has a default, so any field left out of an insert is NULL. MEMBER_ID is
        // the only NOT NULL column. AUTOINCREMENT stops _id values from being reused after
        // deletes.
        db.execSQL("create table if not exists LOCAL_SYNC_EVENT_FOLDER_DATA "
                + "(\"_id\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE ,"
                + "\n \"FOLDER_ID\" TEXT, "
                + "\"EVENT_ID\" INTEGER,"
                + "\n \"MESSAGE_COUNT\" INTEGER,"
                + "\n \"NEW_MESSAGE_COUNT\" INTEGER,"
                + "\n \"PARENT_FOLDER_ID\" TEXT,"
                + "\n \"FOLDER_NAME\" TEXT,"
                + "\n \"EVENT_TIME\" INTEGER,"
                + "\n \"MEMBER_ID\" INTEGER NOT NULL)\n");
    }
}
