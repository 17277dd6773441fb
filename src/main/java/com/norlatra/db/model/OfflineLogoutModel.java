/*
 * Defines the OFFLINE_LOGOUT table and its content URI; onCreate creates the table if it is
 * absent, with an auto-increment key and four required columns.
 */
package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * for accounts that offline logout was called
 */
public class OfflineLogoutModel extends SQLiteTableProvider {

	public interface Columns extends BaseColumns {
		String NAME = "name";
	}

	public static final String TABLE_NAME = "OFFLINE_LOGOUT";
	public static final Uri URI = Uri.parse("content://com.embratel.ContentProviders.DataBaseContentProvider/"
			+ TABLE_NAME);

    public OfflineLogoutModel(){
    	super(TABLE_NAME);
    }
    
	@Override
	public Uri getBaseUri() {
		return URI;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
        // MEMBER_ID is NOT NULL and UNIQUE, so a second plain insert for the same member fails;
        // TOKEN, EMAIL and DEVICE_ID must all be supplied.
        db.execSQL("create table if not exists " + mName + " ("
        		+"\""+Columns._ID +"\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE , " 
        		+"\"MEMBER_ID\" INTEGER NOT NULL  UNIQUE, "
                + "\"TOKEN\" TEXT NOT NULL, "
                + "\"EMAIL\" TEXT NOT NULL, "
                + "\"DEVICE_ID\" TEXT NOT NULL)" 
                );
	}
}
