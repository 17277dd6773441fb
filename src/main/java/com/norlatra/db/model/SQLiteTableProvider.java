package com.norlatra.db.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Base of every model in DataBaseContentProvider.SCHEMA: a table, or an operation on tables,
 * named mName. Query, insert, update and delete run on table mName unless a model overrides them.
 */
public abstract class SQLiteTableProvider {

	protected final String mName;

	public SQLiteTableProvider(String name) {
		mName = name;
	}

	public abstract Uri getBaseUri();

	public abstract void onCreate(SQLiteDatabase db);

	/**
	 * Creates what is missing; models that change their layout drop and recreate their table.
	 */
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
	}

	public Cursor query(SQLiteDatabase db, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		return db.query(mName, projection, selection, selectionArgs, null, null, sortOrder);
	}

	public long insert(SQLiteDatabase db, ContentValues values) {
		return db.insert(mName, null, values);
	}

	public int update(SQLiteDatabase db, ContentValues values, String selection,
			String[] selectionArgs) {
		return db.update(mName, values, selection, selectionArgs);
	}

	public int delete(SQLiteDatabase db, String selection, String[] selectionArgs) {
		return db.delete(mName, selection, selectionArgs);
	}
}
