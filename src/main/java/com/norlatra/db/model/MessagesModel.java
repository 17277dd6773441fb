/*
 * Defines the MESSAGES table: the schema it creates, the content URI callers use to reach it, and
 * a destructive upgrade. onCreate builds one wide row layout with server identifiers, address and
 * body fields, status flags, dates, display values and lower-case copies of several text fields. A
 * few column names come from DBConstants.MessageFields, so they stay the same as that enum's
 * strings. onUpgrade drops the table and calls onCreate, so every version change rebuilds the
 * schema from this one statement.
 */
package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

import com.norlatra.ToolsAndConstants.DBConstants;

public class MessagesModel extends SQLiteTableProvider{

	public interface Columns extends BaseColumns {
		String NAME = "name";
	}

	public static final String TABLE_NAME = "MESSAGES";
	/**
	 * Content URI for this table, built by appending TABLE_NAME to the provider path; getBaseUri
	 * returns it.
	 */
	public static final Uri URI = Uri.parse("content://com.embratel.ContentProviders.DataBaseContentProvider/"
			+ TABLE_NAME);
	
    /**
     * Passes TABLE_NAME to the superclass; onCreate and onUpgrade build their SQL from the
     * inherited mName.
     */
    public MessagesModel(){
    	super(TABLE_NAME);
    }
    
	@Override
	public Uri getBaseUri() {
		return URI;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
        // Uses CREATE TABLE IF NOT EXISTS, so calling it on a database that already has the table
        // leaves the existing rows and columns untouched. MESSAGE_ID is UNIQUE and NOT NULL, so a
        // second plain insert with the same id fails; MSG_FOLDER_ID and ORIGINAL_ACCOUNT are also
        // NOT NULL. Defaults are 0 for IS_IGNORE_ORIGINAL, 1 for the IsMsgActive column and 0 for
        // the IsSnoozed column. Flags are INTEGER columns because SQLite has no boolean type, and
        // the embedded newlines are only whitespace in the SQL.
        db.execSQL("create table if not exists " + mName + " ("
        		+"\""+Columns._ID +"\" INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "\n\"MESSAGE_ID\" TEXT NOT NULL UNIQUE, "
                + "\n\"MEMBER_ID\" INTEGER , "
                + "\n\"MSG_FOLDER_ID\" TEXT NOT NULL , "
                + "\n\"LINK\" TEXT , "
                + "\n\"SUMMARY\" TEXT , "
                + "\n\"CONTENT\" TEXT , "
                + "\n\"FROM_NAME\" TEXT , "
                + "\n\"FROM_EMAIL\" TEXT , "
                + "\n\"TO_EMAIL\" TEXT ,"
                + "\n \"CC\" TEXT , "
                + "\n\"BCC\" TEXT , " 
                + "\n\"SUBJECT\" TEXT ,"
                + "\n \"BODY_TEXT\" TEXT ,"
                + "\n \"BODY_HTML\" TEXT , "
                + "\n\"PART_BODY_TEXT\" TEXT , "
                + "\n\"IS_READ\" INTEGER , "
                + "\n\"IS_REPLIED\" INTEGER ,"
                + "\n \"IS_FORWARDED\" INTEGER ,"
                + "\n \"IS_FOLLOWUPED\" INTEGER ,"
                + "\n \"IS_FLAGGED\" INTEGER , "
                + "\n\"IS_CONTENT_LOADED\" INTEGER , "
                + "\n\"HAS_ATTACHMENT\" INTEGER ,"
                + "\n \"DATE_ISSUED\" INTEGER , "
                + "\n\"DATE_UPDATED\" INTEGER , "
                + "\n\"DATE_RECEIVED\" INTEGER ,"
                + "\n \"PRIORITY\" INTEGER , "
                + "\n\"COLOR_FLAG\" TEXT ,"
                + "\n \"COLOR_CODE\" TEXT , "
                + "\n\"LENGTH\" INTEGER ,"
                + "\n \"ENTRY_ID\" INTEGER , "
                + "\n\"IS_MSG_MOVING\" INTEGER , "
                + "\n\"IS_MSG_SENT\" INTEGER , "
                + "\n\"ORIGINAL_MSG_ID\" TEXT ,"
                + "\n \"IS_ATTACHMENT_INFO_DOWNLOADED\" INTEGER , "
                + "\n\"AVATAR_LETTERS\" TEXT , "
                + "\n\"AVATAR_COLOR\" INTEGER , "
                + "\n\"AVATAR_ICON_BITMAP\" INTEGER , "
                + "\n\"FROM_DISPLAY_TEXT\" TEXT , "
                + "\n\"SUBJECT_DISPLAY_TEXT\" TEXT , "
                + "\n\"READABLE_DISPLAY_DATE\" TEXT , "
                + "\n\"DISPLAY_EMAIL\" TEXT , "
                + "\n\"TYPE_FACE_FROM_DISPLAY_TEXT\" INTEGER , "
                + "\n\"SUBJECT_TEXT_COLOR\" INTEGER , "
                + "\n\"COLORED_FLAG_STAR\" INTEGER , "
                + "\n\"LABEL_CRCIVCOLOR\" INTEGER , "
                + "\n\"LABEL_CRCIVDRAWABLE\" INTEGER ,"
                + "\n \"THREE_DOTS_DRAWABLE\" INTEGER ,"
                + "\n \"FORWARD_REPLY_STATUS_DRAWABLE\" INTEGER ,"
                + "\n \"RECEIVE_DATE_TEXT_COLOR\" INTEGER , "
                + "\n\"IS_FULL_LOADED\" INTEGER , "
                + "\n\"ORIGINAL_DRAFT_ID\" TEXT , "
                + "\n\"DRAFT\" TEXT , "
                + "\n\"SEND_ACTION_TYPE\" TEXT ,"
                
                + "\n \"IS_REQUEST_RECEIPT\" INTEGER ,"
                + "\n \"DISP_NOTIFICATION_TO\" TEXT,"
                + "\n \"ALIAS\" INTEGER, "
                + "\n\"SUBJECT_LOWER_CASE\" TEXT, "
                + "\n\"BODY_TEXT_LOWER_CASE\" TEXT,"
                + "\n \"FROM_NAME_LOWER_CASE\" TEXT,"
                + "\n \"FROM_EMAIL_LOWER_CASE\" TEXT,"
                + "\n \"TO_EMAIL_LOWER_CASE\" TEXT,"
                + "\n \"CC_LOWER_CASE\" TEXT, "
                + "\n\"BCC_LOWER_CASE\" TEXT, "
                + "\n\"DRAFT_HTML\" TEXT, "
                + "\n\"ORIGINAL_TEXT\" TEXT, "
                + "\n\"ORIGINAL_HTML\" TEXT, "
                + "\n\"IS_IGNORE_ORIGINAL\" INTEGER DEFAULT 0,"
                + "\n\""+DBConstants.MessageFields.IsMsgActive.toString()+"\" INTEGER DEFAULT 1,"
                + "\n \"ORIGINAL_ACCOUNT\" TEXT NOT NULL, "
                + "\n\""+DBConstants.MessageFields.IdOfDraftOnWhichMsgIsBased.toString()+"\" TEXT, "
                + "\n\"CLIENT_MESSAGE_ID\" TEXT, "
                + "\n\""+DBConstants.MessageFields.IsSnoozed.toString()+"\" INTEGER DEFAULT 0,"
        		+ "\n\""+DBConstants.MessageFields.DateSnoozed.toString()+"\" INTEGER, "
        		+ "\n\"IS_REQUEST_DELIVERY_RECEIPT\" INTEGER)\n" 
        );
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		 // Ignores oldVersion and newVersion, so any upgrade drops the table with all its rows and
		 // onCreate recreates it empty. Because onCreate uses IF NOT EXISTS, only this drop lets a
		 // changed column list take effect.
		 db.execSQL("DROP TABLE IF EXISTS " + mName);
	     onCreate(db); 
	}

}
