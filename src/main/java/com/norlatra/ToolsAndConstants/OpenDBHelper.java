package com.norlatra.ToolsAndConstants;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norlatra.ContentProviders.MediaFilesContract.MediaColumns;

/**
 * The one shared helper for the media files database.
 */
public class OpenDBHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "media_files.db";
	private static final int DATABASE_VERSION = 1;

	private static OpenDBHelper s_instance = null;

	public static synchronized OpenDBHelper getInstance(Context context) {
		if (s_instance == null) {
			s_instance = new OpenDBHelper(context.getApplicationContext());
		}
		return s_instance;
	}

	private OpenDBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// FILE_ID is UNIQUE: item URIs look rows up by it, and an insert with the same FILE_ID
		// replaces the row.
		db.execSQL("CREATE TABLE " + MediaColumns.TABLE_NAME + " ("
				+ MediaColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ MediaColumns.MIME_TYPE + " TEXT, "
				+ MediaColumns.TITLE + " TEXT, "
				+ MediaColumns.SUMMARY + " TEXT, "
				+ MediaColumns.ISSUED + " INTEGER, "
				+ MediaColumns.UPDATED + " INTEGER, "
				+ MediaColumns.OWNER_ACCOUNT + " TEXT, "
				+ MediaColumns.LINK + " TEXT, "
				+ MediaColumns.SIZE + " INTEGER, "
				+ MediaColumns.FOLDER + " TEXT, "
				+ MediaColumns.FOLDER_ID + " TEXT, "
				+ MediaColumns.ID_LINK + " TEXT, "
				+ MediaColumns.FILE_ID + " TEXT UNIQUE, "
				+ MediaColumns.CONTENT + " TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The table only caches file listings, so it is rebuilt.
		db.execSQL("DROP TABLE IF EXISTS " + MediaColumns.TABLE_NAME);
		onCreate(db);
	}
}
