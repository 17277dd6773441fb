/*
 * Defines the FOLDERS table and its content URI. Other models use TABLE_NAME to build their folder
 * queries. onCreate creates the table keyed by a text FOLDER_ID, and onUpgrade replaces it
 * outright, so all stored folder rows are lost on any version change.
 */
package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

import com.norlatra.ToolsAndConstants.DBConstants.FolderFields;

public class FoldersModel extends SQLiteTableProvider {

	public static final String TABLE_NAME = "FOLDERS";
	public static final Uri URI = Uri.parse("content://" + "com.embratel.ContentProviders.DataBaseContentProvider/" + TABLE_NAME);

	public FoldersModel() {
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
		// IsFolderActive defaults to 1, so a new folder counts as active until something sets it
		// to 0. Its column name comes from FolderFields while the others are literals, so renaming
		// that field changes the schema.
		db.execSQL("create table if not exists FOLDERS (\"MEMBER_ID\" INTEGER NOT NULL ,\n"
				+ " \"FOLDER_ID\" TEXT PRIMARY KEY  NOT NULL  UNIQUE ,\n"
				+ " \"FOLDER_NAME\" TEXT,\n"
				+ " \"PARENT_ID\" TEXT,\n"
				+ " \"HIERARCHY_LEVEL\" INTEGER,\n"
				+ " \"IS_SYSTEM\" BOOL,\n"
				+ " \"IS_SPECIFIC\" BOOL,\n"
				+ " \"MESSAGE_COUNT\" INTEGER,\n"
				+ " \"NEW_MESSAGE_COUNT\" INTEGER,\n"
				+ " \"LINK\" TEXT,\n"
				+ " \"CREATE_DATE\" TEXT,\n"
				+ " \"ISSUED\" TEXT,\n"
				+ " \"UPDATED\" TEXT,\n"
				+ " \"SIZE\" INTEGER,\n"
				+ " \"SORT\" INTEGER,\n"
				+ " \"CONTENT\" TEXT,\n"
				+ " \"SUMMARY\" TEXT,\n"
				+ " \"IS_FIRST_TIME_IN_FOLDER\" INTEGER, "
				+ "\"FOLDER_TYPE\" INTEGER,"
				+ "\"" + FolderFields.IsFolderActive + "\" INTEGER DEFAULT 1,\n "
				+ "\"FOLDER_ORDER\" INTEGER DEFAULT 0)\n");
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The drop has to come first, because "create table if not exists" would otherwise keep
		// the old layout. Both version numbers are ignored and no data is carried over.
		db.execSQL("DROP TABLE IF EXISTS " + FoldersModel.TABLE_NAME);
		onCreate(db);
	}
}
