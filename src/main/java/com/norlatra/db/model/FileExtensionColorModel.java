/*
 * Declares FILE_EXTENSION_COLOR, which maps a text extension to an integer color, along with its
 * content URI. onCreate creates the table only if it is missing.
 */
package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

public class FileExtensionColorModel extends SQLiteTableProvider {

	public static final String TABLE_NAME = "FILE_EXTENSION_COLOR";
	public static final Uri URI = Uri.parse("content://"
			+ "com.embratel.ContentProviders.DataBaseContentProvider/" + TABLE_NAME);

	public FileExtensionColorModel() {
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
		// _id is an INTEGER PRIMARY KEY, so SQLite makes it the rowid alias, and an insert without
		// _id gets the next id automatically.
		db.execSQL("create table if not exists "
				+ FileExtensionColorModel.TABLE_NAME
				+ " (\"_id\" INTEGER PRIMARY KEY  NOT NULL , "
				+ "\"EXTENSION\" TEXT, " + "\"EXTENSION_COLOR\" INTEGER)");

	}
}
