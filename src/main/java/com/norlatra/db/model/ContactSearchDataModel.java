/*
 * Declares the CONTACTS_SEARCH_DATA table and its URI; queries and writes go through the base
 * class unchanged.
 */
package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Text that contacts are searched by, per member.
 */
public class ContactSearchDataModel extends SQLiteTableProvider {

	public static final String TABLE_NAME = "CONTACTS_SEARCH_DATA";
	public static final Uri URI = Uri.parse("content://com.embratel.ContentProviders.DataBaseContentProvider/"
			+ TABLE_NAME);

	public ContactSearchDataModel() {
		super(TABLE_NAME);
	}

	@Override
	public Uri getBaseUri() {
		return URI;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Nothing is unique but _id, so inserting the same text for the same member twice stores
		// two rows.
		db.execSQL("create table if not exists " + mName + " ("
				+ "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "\"MEMBER_ID\" INTEGER, "
				+ "\"SEARCH_TEXT\" TEXT)");
	}
}
