package com.norlatra.db.model;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.norlatra.ToolsAndConstants.DBConstants;
import com.norlatra.Wrappers.DBWrappers.Field;

import java.util.List;

/**
 * Operation with no table of its own: update copies the MESSAGES rows that the selection picks
 * into SEARCH_MESSAGES, replacing a search row with the same MESSAGE_ID.
 */
public class CopyMessageToSearchMessageTableModel extends SQLiteTableProvider {

	public static final String QUERY = "copy_message_from_message_table_to_search";
	public static final Uri URI = Uri.parse("content://"
			+ "com.embratel.ContentProviders.DataBaseContentProvider/" + SearchMessagesModel.TABLE_NAME + "/"
			+ QUERY);

	public CopyMessageToSearchMessageTableModel() {
		super("");
	}

	@Override
	public Uri getBaseUri() {
		return URI;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	/**
	 * values are ignored; the search table's own _id and SEARCH_STRING are left to it.
	 */
	@Override
	public int update(SQLiteDatabase db, ContentValues values, String selection,
			String[] selectionArgs) {
		List<Field> fields = DBConstants.SearchMessageFields.getAllSearchMessageFields();
		fields.remove(DBConstants.MessageFields.LocalId);
		fields.remove(DBConstants.SearchMessageFields.SearchString);
		String columns = TextUtils.join(",", fields);
		String query = "INSERT OR REPLACE INTO " + SearchMessagesModel.TABLE_NAME + " (" + columns + ") SELECT "
				+ columns + " FROM " + MessagesModel.TABLE_NAME;
		if (selection != null) {
			query += " WHERE " + selection;
		}
		db.execSQL(query, selectionArgs == null ? new String[0] : selectionArgs);
		return 0;
	}
}
