package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Attachments of the messages. A message's attachment id is unique, so the provider's replace-on-insert
 * overwrites the row of an attachment stored before.
 */
public class AttachmentsModel extends SQLiteTableProvider {

	public static final String TABLE_NAME = "ATTACHMENTS";
	public static final Uri URI = Uri.parse("content://com.embratel.ContentProviders.DataBaseContentProvider/"
			+ TABLE_NAME);

	public AttachmentsModel() {
		super(TABLE_NAME);
	}

	@Override
	public Uri getBaseUri() {
		return URI;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table if not exists " + mName + " ("
				+ "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "\"MESSAGE_ID\" TEXT NOT NULL, "
				+ "\"ATTACHMENT_ID\" TEXT NOT NULL, "
				+ "\"MEMBER_ID\" INTEGER, "
				+ "\"NAME\" TEXT, "
				+ "\"SIZE\" INTEGER, "
				+ "\"LINK\" TEXT, "
				+ "UNIQUE (\"MESSAGE_ID\", \"ATTACHMENT_ID\"))");
	}
}
