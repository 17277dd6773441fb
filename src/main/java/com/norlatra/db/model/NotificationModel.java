/*
 * Defines the NOTIFICATION settings table and seeds it. onCreate creates a per-member row layout
 * with a default for every setting. It then writes a row that Notification builds for member ID
 * "0" after setDefault, so a freshly created table starts with one row. Callers read and write the
 * same fields through the names in the Columns interface.
 */
package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

import com.norlatra.Model.Notification;

public class NotificationModel extends SQLiteTableProvider {

	public interface Columns extends BaseColumns {
		String MemberID = "memberId";
		String IsAllowNotification = "IsAllowNotification";
		String ReceivedEmailsSound = "ReceivedEmails";
		String SentEmailsSound = "SentEmails";
		String Light = "Light";
		String Vibrate = "Vibrate";
		String IsSound = "IsSound";
		String IsSmartNotification = "IsSmartNotification";
		String IsSpecificFolders = "IsSpecificFolders";
		String IsSpecificSenders = "IsSpecificSenders";
		String IsSpecificSounds = "IsSpecificSounds";
		String IsDoNotDistrubMode = "IsDoNotDistrubMode";
		String DoNotDistrubFrom = "DoNotDistrubFrom";
		String DoNotDistrubTo = "DoNotDistrubTo";
		String DoNotDistrubMode = "DoNotDistrubMode";
	}

	public static final String TABLE_NAME = "NOTIFICATION";
	public static final Uri URI = Uri.parse("content://com.embratel.ContentProviders.DataBaseContentProvider/"
			+ TABLE_NAME);

	public NotificationModel() {
		super(TABLE_NAME);
	}

	@Override
	public Uri getBaseUri() {
		return null;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every setting column has a DEFAULT, so an insert that names only some columns still
		// yields a complete row. The flags default to 1 for IsAllowNotification and IsSound and to
		// 0 otherwise. The do-not-disturb bounds are declared LONG, which SQLite gives NUMERIC
		// affinity.
		db.execSQL("create table if not exists " + mName + "("
				+ "\"" + Columns._ID + "\"" 
				+ " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , "
				+ "\""+ Columns.MemberID + "\"" + " INTEGER DEFAULT 0, "
				+ "\"" + Columns.IsAllowNotification + "\" INTEGER DEFAULT 1, "
				+ "\"" + Columns.IsSound + "\" INTEGER DEFAULT 1, " 
				+ "\"" + Columns.ReceivedEmailsSound
				+ "\" TEXT DEFAULT \"Default\", "
				+ "\"" + Columns.SentEmailsSound
				+ "\" TEXT DEFAULT \"None\", " 
				+ "\"" + Columns.Light + "\" TEXT DEFAULT \"Default\", " 
				+ "\""+ Columns.Vibrate + "\" TEXT DEFAULT \"Default\", "
				+ "\"" + Columns.IsSmartNotification+ "\" INTEGER DEFAULT 0, " 
				+ "\"" + Columns.IsSpecificFolders+ "\" INTEGER DEFAULT 0, " 
				+ "\"" + Columns.IsSpecificSenders+ "\" INTEGER DEFAULT 0, " 
				+ "\"" + Columns.IsSpecificSounds+ "\" INTEGER DEFAULT 0, "
				+ "\"" + Columns.IsDoNotDistrubMode + "\" INTEGER DEFAULT 0, "
				+ "\"" + Columns.DoNotDistrubFrom + "\" LONG DEFAULT 0, "
				+ "\"" + Columns.DoNotDistrubTo + "\" LONG DEFAULT 0, "
				+ "\"" + Columns.DoNotDistrubMode + "\" INTEGER DEFAULT 0)");
				// Runs after the CREATE on every call, so the seed row is added whether or not the
				// table already existed.
				Notification notification = new Notification();
				notification.setMemberID("0");
				notification.setDefault();
		db.insert(mName, null, notification.toContentValue());
	}
	
	
	
}
