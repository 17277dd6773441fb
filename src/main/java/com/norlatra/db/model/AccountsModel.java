/*
 * Declares the ACCOUNTS table and the URI that names it; inherited query, insert, update and
 * delete run on it unchanged.
 */
package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.norlatra.ToolsAndConstants.DBConstants.AccountsFields;

/**
 * The signed-in accounts, one row per member; AccountEngine reads them by email.
 */
public class AccountsModel extends SQLiteTableProvider {

	public static final String TABLE_NAME = "ACCOUNTS";
	public static final Uri URI = Uri.parse("content://com.embratel.ContentProviders.DataBaseContentProvider/"
			+ TABLE_NAME);

	public AccountsModel() {
		super(TABLE_NAME);
	}

	@Override
	public Uri getBaseUri() {
		return URI;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// MemberId is NOT NULL UNIQUE, so a plain insert for a member already present fails and
		// insert returns -1; if not exists lets onUpgrade, which calls onCreate, rerun it without
		// error.
		db.execSQL("create table if not exists " + mName + " ("
				+ "\"" + AccountsFields.MemberId + "\" INTEGER NOT NULL UNIQUE, "
				+ "\"" + AccountsFields.UserEmail + "\" TEXT, "
				+ "\"" + AccountsFields.Token + "\" TEXT, "
				+ "\"" + AccountsFields.IsIMAPAccount + "\" INTEGER DEFAULT 0)");
	}
}
