/*
 * Declares the CONTACTS table, its column names and its URI; all reads and writes use the
 * inherited table operations.
 */
package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * The address book of each member.
 */
public class ContactsModel extends SQLiteTableProvider {

	/**
	 * Extending BaseColumns supplies _ID, the "_id" name used for the key column below.
	 */
	public interface Columns extends BaseColumns {
		String MEMBER_ID = "MEMBER_ID";
		String NAME = "NAME";
		String EMAIL = "EMAIL";
		String AVATAR_URI = "AVATAR_URI";
	}

	public static final String TABLE_NAME = "CONTACTS";
	public static final Uri URI = Uri.parse("content://com.embratel.ContentProviders.DataBaseContentProvider/"
			+ TABLE_NAME);

	public ContactsModel() {
		super(TABLE_NAME);
	}

	@Override
	public Uri getBaseUri() {
		return URI;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Only _id is unique; the same EMAIL may appear in several rows, for one member or across
		// members, and repeated inserts add rows.
		db.execSQL("create table if not exists " + mName + " ("
				+ "\"" + Columns._ID + "\" INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "\"" + Columns.MEMBER_ID + "\" INTEGER, "
				+ "\"" + Columns.NAME + "\" TEXT, "
				+ "\"" + Columns.EMAIL + "\" TEXT, "
				+ "\"" + Columns.AVATAR_URI + "\" TEXT)");
	}
}
