/*
 * Returns inactive messages whose receive date is no earlier than that of the oldest active
 * message matching a selection, capped at 250 rows. Each row carries the id, the read, replied,
 * forwarded and flagged states, the color flag and the folder id. It owns no table; query nests
 * one SELECT inside another.
 */
package com.norlatra.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.norlatra.ToolsAndConstants.DBConstants.MessageFields;

public class GetNotActiveMessagesInCenterOfFolderModel extends
		SQLiteTableProvider {

	public static final String QUERY = "GetNotActiveMessagesInCenterOfFolderModel";
	public static final Uri URI = Uri.parse("content://"
			+ "com.embratel.ContentProviders.DataBaseContentProvider/" + "MESSAGES" + "/"
			+ QUERY);

	public GetNotActiveMessagesInCenterOfFolderModel() {
		super("");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public Cursor query(SQLiteDatabase db, String[] projection,
			String selection, String[] selectionArgs, String sortOder) {
		
		// Oldest receive date among the active messages matching the selection
		String oldestActiveDateQuery = "Select " + MessageFields.DateReceived + " FROM " + "MESSAGES" + " WHERE " +
				MessageFields.IsMsgActive + "=1 AND " + selection + " ORDER BY " + MessageFields.DateReceived + " ASC LIMIT 1";
		// Only the inner SELECT applies the selection, so the outer filter is just IsMsgActive=0
		// plus the date bound. selectionArgs bind only the inner placeholders. If no active
		// message matches, the subquery yields NULL, the >= test is never true and the cursor is
		// empty. For example, if the oldest matching active date is 100, inactive rows dated 100
		// or later are returned. There is no ORDER BY, so row order is unspecified.
		String query = "Select " + MessageFields.MessageId + ","+ MessageFields.IsRead + "," +
				MessageFields.IsReplied + "," + MessageFields.IsForwarded + "," +
				MessageFields.IsFlagged + "," + MessageFields.ColorFlag + "," +
				MessageFields.MsgFolderId + " FROM " + "MESSAGES"
				+ " WHERE " + MessageFields.IsMsgActive + "=0 AND " + 
				MessageFields.DateReceived + " >= (" + oldestActiveDateQuery + ") LIMIT 250";
		return db.rawQuery(query, selectionArgs);
	}

	@Override
	public Uri getBaseUri() {
		return URI;
	}
}
