/*
 * Defines SEARCH_MESSAGES, a table that reuses most of the MESSAGES column layout and adds
 * SEARCH_STRING. insert replaces a conflicting row instead of rejecting it, and update wraps its
 * change in a transaction. onUpgrade drops and recreates the table. Callers reach the table
 * through URI.
 */
package com.norlatra.db.model;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Table with the messages layout, used for search results.
 */
public class SearchMessagesModel extends SQLiteTableProvider {

	public interface Columns extends BaseColumns {
		String NAME = "name";
	}

	public static final String TABLE_NAME = "SEARCH_MESSAGES";
	public static final Uri URI = Uri.parse("content://com.embratel.ContentProviders.DataBaseContentProvider/"
			+ TABLE_NAME);

	public SearchMessagesModel() {
		super(TABLE_NAME);
	}

	@Override
	public Uri getBaseUri() {
		return URI;
	}

	@Override
	public long insert(SQLiteDatabase db, ContentValues cv) {
		return db.insertWithOnConflict(mName, null, cv,
				SQLiteDatabase.CONFLICT_REPLACE);
	}

	/**
	 * Returns the number of rows changed. If db.update throws,
	 * endTransaction runs without setTransactionSuccessful, so the change rolls back and the
	 * exception propagates.
	 */
	@Override
	public int update(SQLiteDatabase db, ContentValues values, String where,
			String[] selectionArgs) {
		int updatedRowCount = 0;
		db.beginTransaction();
		try {
			updatedRowCount = db.update(mName, values, where, selectionArgs);
			// Marks the transaction for commit only after update returns; endTransaction in the
			// finally block then commits it.
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		return updatedRowCount;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Compared with MESSAGES, this layout lacks DRAFT_HTML, ORIGINAL_TEXT, ORIGINAL_HTML,
		// IS_IGNORE_ORIGINAL, ORIGINAL_ACCOUNT, CLIENT_MESSAGE_ID and the DBConstants-named
		// columns. It declares DATE_SNOOZED and SEARCH_STRING as literal names. SQLite rejects an
		// insert that names a column the table lacks, so a row copied from MESSAGES must drop
		// those fields first. MESSAGE_ID is the UNIQUE key that the REPLACE in insert resolves on.
		db.execSQL("create table if not exists " + mName + " ("
				+ "\"" + Columns._ID + "\""
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "\"MESSAGE_ID\" TEXT NOT NULL UNIQUE, " 
				+ "\"MEMBER_ID\" INTEGER , "
				+ "\"MSG_FOLDER_ID\" TEXT NOT NULL , " 
				+ "\"LINK\" TEXT , "
				+ "\"SUMMARY\" TEXT , " 
				+ "\"CONTENT\" TEXT , " 
				+ "\"FROM_NAME\" TEXT , "
				+ "\"FROM_EMAIL\" TEXT , " 
				+ "\"TO_EMAIL\" TEXT , " 
				+ "\"CC\" TEXT , " 
				+ "\"BCC\" TEXT , "
				+ "\"SUBJECT\" TEXT , " 
				+ "\"BODY_TEXT\" TEXT , " 
				+ "\"BODY_HTML\" TEXT , "
				+ "\"PART_BODY_TEXT\" TEXT , " 
				+ "\"IS_READ\" INTEGER , "
				+ "\"IS_REPLIED\" INTEGER , " 
				+ "\"IS_FORWARDED\" INTEGER , "
				+ "\"IS_FOLLOWUPED\" INTEGER , " 
				+ "\"IS_FLAGGED\" INTEGER , "
				+ "\"IS_CONTENT_LOADED\" INTEGER , " 
				+ "\"HAS_ATTACHMENT\" INTEGER , "
				+ "\"DATE_ISSUED\" INTEGER , " 
				+ "\"DATE_UPDATED\" INTEGER , "
				+ "\"DATE_RECEIVED\" INTEGER , " 
				+ "\"PRIORITY\" INTEGER , "
				+ "\"COLOR_FLAG\" TEXT , " 
				+ "\"COLOR_CODE\" TEXT , " 
				+ "\"LENGTH\" INTEGER , "
				+ "\"ENTRY_ID\" INTEGER , " 
				+ "\"IS_MSG_MOVING\" INTEGER , "
				+ "\"IS_MSG_SENT\" INTEGER , " 
				+ "\"ORIGINAL_MSG_ID\" TEXT , "
				+ "\"IS_ATTACHMENT_INFO_DOWNLOADED\" INTEGER , " 
				+ "\"AVATAR_LETTERS\" TEXT , "
				+ "\"AVATAR_COLOR\" INTEGER , " 
				+ "\"AVATAR_ICON_BITMAP\" INTEGER , "
				+ "\"FROM_DISPLAY_TEXT\" TEXT , " 
				+ "\"SUBJECT_DISPLAY_TEXT\" TEXT , "
				+ "\"READABLE_DISPLAY_DATE\" TEXT , " 
				+ "\"DISPLAY_EMAIL\" TEXT , "
				+ "\"TYPE_FACE_FROM_DISPLAY_TEXT\" INTEGER , "
				+ "\"SUBJECT_TEXT_COLOR\" INTEGER , " 
				+ "\"COLORED_FLAG_STAR\" INTEGER , "
				+ "\"LABEL_CRCIVCOLOR\" INTEGER , " 
				+ "\"LABEL_CRCIVDRAWABLE\" INTEGER , "
				+ "\"THREE_DOTS_DRAWABLE\" INTEGER , " 
				+ "\"FORWARD_REPLY_STATUS_DRAWABLE\" INTEGER , "
				+ "\"RECEIVE_DATE_TEXT_COLOR\" INTEGER , " 
				+ "\"IS_FULL_LOADED\" INTEGER , "
				+ "\"ORIGINAL_DRAFT_ID\" TEXT , " 
				+ "\"DRAFT\" TEXT , "
				+ "\"SEND_ACTION_TYPE\" TEXT , " 
				
				+ "\"IS_REQUEST_RECEIPT\" INTEGER , " 
				+ "\"DISP_NOTIFICATION_TO\" TEXT, " 
				+ "\"ALIAS\" INTEGER, "
				+ "\"SUBJECT_LOWER_CASE\" TEXT, "
				+ "\"BODY_TEXT_LOWER_CASE\" TEXT, " 
				+ "\"FROM_NAME_LOWER_CASE\" TEXT, " 
				+ "\"FROM_EMAIL_LOWER_CASE\" TEXT, " 
				+ "\"TO_EMAIL_LOWER_CASE\" TEXT, "
				+ "\"CC_LOWER_CASE\" TEXT, " 
				+ "\"BCC_LOWER_CASE\" TEXT, " 
				+ "\"DATE_SNOOZED\" INTEGER, "
				+ "\"SEARCH_STRING\" TEXT, " 
				+ "\"IS_REQUEST_DELIVERY_RECEIPT\" INTEGER " 
				+ ")");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Discards all search rows on any version change and rebuilds the current layout, since IF
		// NOT EXISTS alone would keep an old one.
		db.execSQL("DROP TABLE IF EXISTS " + mName);
		onCreate(db);
	}

}
