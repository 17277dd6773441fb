/*
 * Declares the TMP_MESSAGES table and its URI; it has no operations of its own beyond the base
 * class.
 */
package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Messages held aside while a folder is synced, keyed like MESSAGES by the server's MESSAGE_ID.
 */
public class TmpMessagesModel extends SQLiteTableProvider {

	public static final String TABLE_NAME = "TMP_MESSAGES";
	public static final Uri URI = Uri.parse("content://com.embratel.ContentProviders.DataBaseContentProvider/"
			+ TABLE_NAME);

	public TmpMessagesModel() {
		super(TABLE_NAME);
	}

	@Override
	public Uri getBaseUri() {
		return URI;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// MESSAGE_ID is NOT NULL UNIQUE across all members and folders, so a second plain insert
		// of the same id fails and insert returns -1.
		db.execSQL("create table if not exists " + mName + " ("
				+ "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "\"MESSAGE_ID\" TEXT NOT NULL UNIQUE, "
				+ "\"MEMBER_ID\" INTEGER, "
				+ "\"MSG_FOLDER_ID\" TEXT)");
	}
}
