package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.norlatra.ToolsAndConstants.DBConstants.AvatarColorsFields;

/**
 * Avatar colour per email. The message queries join it on the sender's email, so an email has one row.
 */
public class AvatarsInfoModel extends SQLiteTableProvider {

	public static final String TABLE_NAME = "AVATARS_INFO";
	public static final Uri URI = Uri.parse("content://com.embratel.ContentProviders.DataBaseContentProvider/"
			+ TABLE_NAME);

	public AvatarsInfoModel() {
		super(TABLE_NAME);
	}

	@Override
	public Uri getBaseUri() {
		return URI;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table if not exists " + mName + " ("
				+ "\"" + AvatarColorsFields.Email + "\" TEXT UNIQUE, "
				+ "\"" + AvatarColorsFields.Color + "\" INTEGER)");
	}
}
