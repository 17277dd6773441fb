/*
 * Defines the SEARCH_TIPS table and its URI; onCreate creates the table if it is absent.
 */
package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

public class SearchTipsModel extends SQLiteTableProvider {

	public interface Columns extends BaseColumns {
		String NAME = "name";
	}

	public static final String TABLE_NAME = "SEARCH_TIPS";
	public static final Uri URI = Uri.parse("content://com.embratel.ContentProviders.DataBaseContentProvider/" + TABLE_NAME);

	public SearchTipsModel() {
		super(TABLE_NAME);
	}

	@Override
	public Uri getBaseUri() {
		return URI;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// TIP_TEXT is UNIQUE, so the same text can be stored only once, and MEMBER_ID is required.
		// DATE defaults to CURRENT_TIMESTAMP, which SQLite supplies as text rather than an
		// integer.
		db.execSQL("create table if not exists " + mName + "("
				+ "\"" + Columns._ID + "\"" + " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , " 
				+ "\"TIP_TEXT\"" + " TEXT UNIQUE , "
				+ "\"DATE\"" + " INTEGER DEFAULT CURRENT_TIMESTAMP, "  
				+ "\"MEMBER_ID\"" + " INTEGER NOT NULL)");
	}
}
