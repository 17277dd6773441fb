/*
 * Defines the quick_response table and its content URI; onCreate creates the table if it is
 * absent, and Columns gives callers the column names the CREATE uses.
 */
package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * model class for quick response Table
 */
public class QuickResponseModel extends SQLiteTableProvider {

	public interface Columns extends BaseColumns {
		String CONTENT = "CONTENT";
		String SERVER_ID = "SERVER_ID";
		String MEMBER_ID = "MEMBER_ID";
	}

	public static final String TABLE_NAME = "quick_response";
	public static final Uri URI = Uri.parse("content://com.embratel.ContentProviders.DataBaseContentProvider/"
			+ TABLE_NAME);

	public QuickResponseModel() {
		super(TABLE_NAME);
	}

	@Override
	public Uri getBaseUri() {
		return URI;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Only MEMBER_ID is NOT NULL, so CONTENT and SERVER_ID may be null, and nothing stops two
		// rows from holding the same content.
		db.execSQL("create table if not exists " + mName + "("
				+ "\"" + Columns._ID + "\""
				+ " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , "
				+ "\"" + Columns.CONTENT + "\"" + " TEXT , " 
				+ "\"" + Columns.SERVER_ID + "\""+ " TEXT , " 
				+ "\"" + Columns.MEMBER_ID + "\"" + " INTEGER NOT NULL)");
	}
}
