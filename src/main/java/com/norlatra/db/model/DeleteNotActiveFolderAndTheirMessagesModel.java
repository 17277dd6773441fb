/*
 * Deletes the inactive folders that match a selection, together with every message filed in them,
 * then marks the messages matching that same selection inactive. delete builds one folder-id
 * subquery, reuses it in two DELETE statements and runs them with an update inside a single
 * transaction.
 */
package com.norlatra.db.model;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.norlatra.ToolsAndConstants.DBConstants;
import com.norlatra.utils.Log;

public class DeleteNotActiveFolderAndTheirMessagesModel extends
		SQLiteTableProvider {

	public static final String QUERY = "delete_not_activefolder_and_its_messages";
	public static final Uri URI = Uri.parse("content://"
			+ "com.embratel.ContentProviders.DataBaseContentProvider/" + FoldersModel.TABLE_NAME + "/"
			+ QUERY);

	public DeleteNotActiveFolderAndTheirMessagesModel() {
		super("");
	}

	@Override
	public Uri getBaseUri() {
		return URI;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public int delete(SQLiteDatabase db, String selection,
			String[] selectionArgs) {
		// selectionArgs are never bound anywhere in this method, so the selection must carry its
		// values inline. It must also be valid against both FOLDERS and MESSAGES, because it is
		// reused for the update.
		String selectIdOfFolder = "Select " + DBConstants.FolderFields.FolderId + " from "
				+ FoldersModel.TABLE_NAME + " where " + DBConstants.FolderFields.IsFolderActive + " = 0 AND " + selection;
		String deleteMessages = "DELETE from " + "MESSAGES" + " WHERE "
				+ DBConstants.MessageFields.MsgFolderId + " IN("
				+ selectIdOfFolder + ")";
		String deleteFolder = "DELETE from " + FoldersModel.TABLE_NAME
				+ " WHERE " + DBConstants.FolderFields.FolderId + " IN("
				+ selectIdOfFolder + ")";
		// If any of the three statements throws, endTransaction runs without
		// setTransactionSuccessful and rolls all of them back.
		db.beginTransaction();
		try {
			Log.d("deleteMessages", deleteMessages);
			Log.d("deleteFolder", deleteFolder);
			// Messages go first because their subquery reads FOLDERS; deleting the folders first
			// would leave the subquery empty and the messages in place.
			db.execSQL(deleteMessages);
			db.execSQL(deleteFolder);
			ContentValues cv = new ContentValues();
			cv.put(DBConstants.MessageFields.IsMsgActive.toString(), 0);
			db.update("MESSAGES", cv, selection, null);
			
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		// Callers get 0 whatever number of rows was removed.
		return 0;
	}
}
