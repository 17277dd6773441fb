/*
 * Defines the FILTER table and its URI. onCreate assembles the CREATE statement in a StringBuilder
 * from FiltersFields names, quoting each name and following it with its SQLite type.
 */
package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.norlatra.ToolsAndConstants.DBConstants.FiltersFields;

public class FilterModel extends SQLiteTableProvider {

	public static final String TABLE_NAME = "FILTER";
	public static final Uri URI = Uri.parse("content://" + "com.embratel.ContentProviders.DataBaseContentProvider/" + TABLE_NAME);

	public FilterModel() {
		super(TABLE_NAME);
	}

	@Override
	public Uri getBaseUri() {
		return URI;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuilder query = new StringBuilder();
		query.append("create table if not exists ").append(FilterModel.TABLE_NAME).append("(");
		// No primary key or unique constraint is declared, so several rows may share a FOLDER_ID.
		query.append("\"").append(FiltersFields.FOLDER_ID.toString()).append("\"").append(" TEXT ,").append('\n');
		query.append("\"").append(FiltersFields.FILTER_TYPE.toString()).append("\"").append(" INTEGER ,").append('\n');
		query.append("\"").append(FiltersFields.FILTER_STRING.toString()).append("\"").append(" TEXT ,").append('\n');
		// LONG contains no "INT", so under SQLite's affinity rules this column gets NUMERIC
		// affinity rather than INTEGER.
		query.append("\"").append(FiltersFields.MEMBER_ID.toString()).append("\"").append(" LONG ,").append('\n');
		// A row inserted without this column reads -1, not NULL. This line closes the column list,
		// so a new column must be added above it, ending with a comma.
		query.append("\"").append(FiltersFields.LAST_UPDATE_OF_MESSAGES.toString()).append("\"").append(" LONG DEFAULT -1) ").append('\n');
		db.execSQL(query.toString());
	}
}
