/*
 * Defines LOCAL_SYNC_EVENT_DATA, which stores per-message sync events (message id, event id, event
 * value and event time) for a member, along with its content URI. onCreate creates the table only
 * when it is absent.
 */
package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

public class LocalSyncEventDataModel extends SQLiteTableProvider {

    public static final String TABLE_NAME = "LOCAL_SYNC_EVENT_DATA";
    public static final Uri URI = Uri.parse("content://"
            + "com.embratel.ContentProviders.DataBaseContentProvider/" + TABLE_NAME);

    public LocalSyncEventDataModel() {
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
        // AUTOINCREMENT keeps the _id values of deleted rows from being reused. MEMBER_ID is the
        // only required column. Message id and event value have text defaults, and event id and
        // time default to -1, so an insert that supplies only MEMBER_ID still succeeds.
        db.execSQL("create table if not exists LOCAL_SYNC_EVENT_DATA "
                + "(\"_id\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE , "
                + "\n \"MESSAGE_ID\" TEXT DEFAULT \"\","
                + "\n \"EVENT_ID\" INTEGER DEFAULT -1,"
                + "\n \"EVENT_VALUE\" TEXT DEFAULT \"\","
                + "\n \"EVENT_TIME\" INTEGER DEFAULT -1,"
                + "\n \"MEMBER_ID\" INTEGER NOT NULL)\n");
    }
}
