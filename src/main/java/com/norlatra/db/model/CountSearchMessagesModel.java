/*
 * Counts the SEARCH_MESSAGES rows that match a caller's WHERE clause, reached through its own
 * content URI. It owns no table, so onCreate is empty and the superclass gets an empty name.
 */
package com.norlatra.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class CountSearchMessagesModel extends SQLiteTableProvider {

	public static final String QUERY = "count_of_message_for_current_folder_from_message_id_for_search_messages";
	public static final Uri URI = Uri.parse("content://"
			+ "com.embratel.ContentProviders.DataBaseContentProvider/" + "SEARCH_MESSAGES" + "/"
			+ QUERY);

	public CountSearchMessagesModel() {
		super("");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public Cursor query(SQLiteDatabase db, String[] projection, String selection,
			String[] selectionArgs, String sortOder) {
		// The selection follows WHERE unchanged, so an empty one leaves a dangling WHERE.
		// selectionArgs bind its placeholders, and the one-row cursor holds only COUNT(*).
		String query = "Select COUNT(*) from " + "SEARCH_MESSAGES" + " WHERE "
				+ selection;
		return db.rawQuery(query, selectionArgs);
	}

	@Override
	public Uri getBaseUri() {
		return URI;
	}

}
