/*
 * Declares the EMAIL_ALIASES table and its content URI. onCreate creates the table only when it is
 * absent. ALIAS_ID is required and unique, member ids are integers, and names, addresses and the
 * ISSUED/UPDATED stamps are stored as text.
 */
package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

public class EmailAliasesModel extends SQLiteTableProvider {

	public static final String TABLE_NAME = "EMAIL_ALIASES";
	public static final Uri URI = Uri.parse("content://"
			+ "com.embratel.ContentProviders.DataBaseContentProvider/" + TABLE_NAME);

	public EmailAliasesModel() {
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
		// Because of "if not exists", running this again is harmless, but an existing table keeps
		// its old columns.
		db.execSQL("create table if not exists "
				+ EmailAliasesModel.TABLE_NAME
				+ " (\"ALIAS_ID\" INTEGER NOT NULL UNIQUE, "
				+ "\"USER_MEMBER_ID\" INTEGER, " + "\"ALIAS_MEMBER_ID\" INTEGER, "
				+ "\"ALIAS_NAME\" TEXT, " + "\"ALIAS_ADDRESS\" TEXT, "
				+ "\"REPLY_TO_NAME\" TEXT, " + "\"REPLY_ALIAS_ADDRESS\" TEXT, "
				+ "\"ISSUED\" TEXT, " + "\"UPDATED\" TEXT)");

	}
}
