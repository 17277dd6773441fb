/*
 * Defines the SIGNATURE table, its column names, its URI and four int action codes.
 * SignaturesDataForSendModel builds its query from TABLE_NAME and Columns, so renaming a column
 * here changes that query too.
 */
package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

public class SignatureModel extends SQLiteTableProvider {

	public interface Columns extends BaseColumns {
		String Name = "name";
		String Text = "text";
		String AccName = "AccName";
		String ServerSignatureId = "ServerSignatureId";
		String MemberID = "memberId";
		String Action = "action";
		String IsRich = "IsRich";
		String IsDefault = "IsDefault";
	}

	/**
	 * These are four distinct codes from 0 to 3. The table stores the action in an INTEGER column,
	 * and nothing in this class writes one.
	 */
	public static final int ACTION_NONE = 0;
	public static final int ACTION_WAIT_FOR_UPLOAD = 1;
	public static final int ACTION_WAIT_FOR_UPDATE = 2;
	public static final int ACTION_WAIT_FOR_DELETE = 3;

	public static final String TABLE_NAME = "SIGNATURE";
	public static final Uri URI = Uri.parse("content://com.embratel.ContentProviders.DataBaseContentProvider/"
			+ TABLE_NAME);

	public SignatureModel() {
		super(TABLE_NAME);
	}

	@Override
	public Uri getBaseUri() {
		return URI;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// No column except _ID carries a constraint, so any other field may be null. IsRich and
		// IsDefault are INTEGER because SQLite has no boolean type.
		db.execSQL("create table if not exists " + mName + "("
				+ "\"" + Columns._ID + "\""
				+ " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , "
				+ "\"" + Columns.Name + "\"" + " TEXT , " 
				+ "\"" + Columns.Text + "\"" + " TEXT , " 
				+ "\"" + Columns.AccName + "\"" + " TEXT , "
				+ "\"" + Columns.ServerSignatureId + "\"" + " TEXT , "
				+ "\"" + Columns.MemberID + "\""+ " INTEGER , " 
				+ "\"" + Columns.Action + "\""+ " INTEGER , "
				+ "\"" + Columns.IsRich + "\""+ " INTEGER , " 
				+ "\"" + Columns.IsDefault + "\""+ " INTEGER )");
	}
}
