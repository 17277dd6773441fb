/*
 * Defines SPECIFIC_SOUNDS_TABLE, which stores for each member ID a sender string together with a
 * sound URI and a sound name.
 */
package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

public class SpecificSoundModel extends SQLiteTableProvider{
	
	public interface Columns extends BaseColumns {
		String MemberID = "memberId";
		String SpecificSender = "specificSender";
		String Sound = "soundUri";
		String SoundName = "soundName";
		}

	public static final String TABLE_NAME = "SPECIFIC_SOUNDS_TABLE";
	public static final Uri URI = Uri.parse("content://com.embratel.ContentProviders.DataBaseContentProvider/"
			+ TABLE_NAME);


	public SpecificSoundModel() {
		super(TABLE_NAME);
	}

	@Override
	public Uri getBaseUri() {
		return URI;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// No uniqueness is declared, so one member can hold several rows for the same sender. The
		// sound URI goes in the TEXT column soundUri, and every column may be null.
		db.execSQL("create table if not exists " + mName + "("
				+ "\"" + Columns._ID + "\""
				+ " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , "
				+ "\"" + Columns.SpecificSender + "\""+ " TEXT , " 
				+ "\"" + Columns.Sound + "\""+ " TEXT , "
				+ "\"" + Columns.SoundName + "\""+ " TEXT , "
				+ "\"" + Columns.MemberID + "\""+ " INTEGER )");
	}

}
