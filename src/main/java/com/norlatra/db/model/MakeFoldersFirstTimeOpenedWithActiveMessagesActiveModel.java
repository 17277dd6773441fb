/*
 * Sets FOLDERS.IsFolderActive to 1 for folders that match a selection and hold at least one active
 * message. It owns no table and is reached through its own URI under MESSAGES. update issues a
 * single UPDATE through execSQL.
 */
package com.norlatra.db.model;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.norlatra.ToolsAndConstants.DBConstants.FolderFields;
import com.norlatra.ToolsAndConstants.DBConstants.MessageFields;

public class MakeFoldersFirstTimeOpenedWithActiveMessagesActiveModel extends SQLiteTableProvider {
	
	public static final String QUERY = "make_folders_with_active_message_is_first_time_false";
	public static final Uri URI = Uri.parse("content://" + "com.embratel.ContentProviders.DataBaseContentProvider/"
			+ "MESSAGES" + "/" + QUERY);
	
	public MakeFoldersFirstTimeOpenedWithActiveMessagesActiveModel() {
		super("");
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
	}
	
	@Override
	public int update(SQLiteDatabase db, ContentValues values, String selection,
			String[] selectionArgs) {
		
		// Lists the folder id of every active message. IN counts a repeated id once, so a folder
		// with many active messages is still updated only once.
		String activeMessageFolderIdsQuery = "Select " + MessageFields.MsgFolderId + " FROM " + "MESSAGES" +
				" WHERE " + MessageFields.IsMsgActive + "=1";
		// The selection is parenthesised so an OR inside it cannot escape the folder-id filter.
		// values and selectionArgs are not used, so the selection must hold its values inline.
		String query = "update " + FoldersModel.TABLE_NAME
				+ " SET " + FolderFields.IsFolderActive + "=1"
				+ " where (" + selection + ") AND "
				+ FolderFields.FolderId + " IN (" + activeMessageFolderIdsQuery + ")";
		db.execSQL(query);

		
		// Returns 0 rather than the number of folders changed.
		return 0;
		
	}
	@Override
	public Uri getBaseUri() {
		return URI;
	}
	
}
