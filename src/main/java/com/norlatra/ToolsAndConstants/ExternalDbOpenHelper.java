/*
 * Opens the app database and hands every schema step to the table providers in
 * DataBaseContentProvider.SCHEMA. On first creation and on a version change, it passes the same
 * database and version numbers to each provider in turn.
 */
package com.norlatra.ToolsAndConstants;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norlatra.ContentProviders.DataBaseContentProvider;
import com.norlatra.db.model.SQLiteTableProvider;

/**
 * The app's database: every model in DataBaseContentProvider.SCHEMA creates and upgrades its own
 * table.
 */
public class ExternalDbOpenHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "mail2world.db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs with the old
	 * and new numbers.
	 */
	private static final int DB_VERSION = 1;

	public ExternalDbOpenHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		for (SQLiteTableProvider tableProvider : DataBaseContentProvider.SCHEMA.values()) {
			tableProvider.onCreate(db);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Each provider gets both version numbers and decides on its own how to move its table
		// from oldVersion to newVersion.
		for (SQLiteTableProvider tableProvider : DataBaseContentProvider.SCHEMA.values()) {
			tableProvider.onUpgrade(db, oldVersion, newVersion);
		}
	}
}
