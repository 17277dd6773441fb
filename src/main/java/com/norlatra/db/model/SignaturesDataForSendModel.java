/*
 * Serves joined signature data instead of owning a table: onCreate creates nothing, and query
 * joins SIGNATURE with ACCOUNTS on the member ID. Its URI sits under the signature table's path
 * with a sync_data suffix, and QUERY holds that suffix.
 */
package com.norlatra.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.norlatra.ToolsAndConstants.DBConstants;
import com.norlatra.utils.Log;

public class SignaturesDataForSendModel extends SQLiteTableProvider {

	public static final Uri URI = Uri.parse("content://com.embratel.ContentProviders.DataBaseContentProvider/"
			+ SignatureModel.TABLE_NAME + "/sync_data");
	public static final String QUERY = "sync_data";

	public SignaturesDataForSendModel() {
		super("");
	}

	@Override
	public Uri getBaseUri() {
		return URI;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// no need to create

	}

	@Override
	public Cursor query(SQLiteDatabase db,String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {

		// The LEFT JOIN keeps every signature row that matches selection even when no account
		// matches, and such rows come back with null Token and UserEmail. _ID is qualified with
		// the SIGNATURE table and aliased back to _ID so the cursor exposes it under that name.
		// selection is appended after WHERE as given, and selectionArgs fill its ? placeholders.
		String query = "Select "+
		              
		        SignatureModel.Columns.MemberID + ","+
		        SignatureModel.Columns.ServerSignatureId + ","+
		        SignatureModel.Columns.Text + ","+
		        SignatureModel.Columns.Name + ","+
		        SignatureModel.Columns.Action + ","+
		        
		        DBConstants.AccountsFields.Token + ","+
		        DBConstants.AccountsFields.UserEmail + ","+
		        SignatureModel.TABLE_NAME+"."+SignatureModel.Columns._ID +" as "+SignatureModel.Columns._ID+
		     " from "+SignatureModel.TABLE_NAME + 
		          " LEFT JOIN " + "ACCOUNTS" +
		          " ON " + SignatureModel.TABLE_NAME+"."+SignatureModel.Columns.MemberID + "="+
		                            "ACCOUNTS"+"."+DBConstants.AccountsFields.MemberId +
		          " where " + selection;
		Log.d("TAG", "Select = "+query);		 
		return db.rawQuery(query, selectionArgs);
	}

}
