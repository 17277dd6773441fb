/*
 * Defines SPECIFIC_SENDERS_TABLE, which stores sender strings per member ID, together with its URI
 * and column names.
 */
package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

public class SpecificSenderModel extends SQLiteTableProvider {

	public interface Columns extends BaseColumns {
		String MemberID = "memberId";
		String SpecificSender = "specificSender";
		}

	public static final String TABLE_NAME = "SPECIFIC_SENDERS_TABLE";
	public static final Uri URI = Uri.parse("content://com.embratel.ContentProviders.DataBaseContentProvider/"
			+ TABLE_NAME);

	public SpecificSenderModel() {
		super(TABLE_NAME);
	}

	@Override
	public Uri getBaseUri() {
		return URI;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Neither column is NOT NULL or UNIQUE, so one member can store the same sender more than
		// once, and a row may lack a member ID.
		db.execSQL("create table if not exists " + mName + "("
				+ "\"" + Columns._ID + "\""
				+ " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , "
				+ "\"" + Columns.SpecificSender + "\""+ " TEXT , " 
				+ "\"" + Columns.MemberID + "\""+ " INTEGER )");
	}

}
