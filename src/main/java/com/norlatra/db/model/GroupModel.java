/*
 * Defines the GROUPS table, which holds group id, type, name and owning member id, and its content
 * URI. onCreate builds the CREATE statement from GroupsFields names. onUpgrade drops and recreates
 * the table, which discards every stored group.
 */
package com.norlatra.db.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.norlatra.ToolsAndConstants.DBConstants.GroupsFields;

public class GroupModel extends SQLiteTableProvider {
    
    public final static String TABLE_NAME = "GROUPS";
    public final static Uri URI = Uri.parse("content://" + "com.embratel.ContentProviders.DataBaseContentProvider/" + TABLE_NAME);
    
    public GroupModel() {
        super(TABLE_NAME);
    }
    
    @Override
    public Uri getBaseUri() {
        return URI;
    }
    
    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder query = new StringBuilder();
        query.append("create table if not exists ").append(GroupModel.TABLE_NAME).append("(");
        // LONG gives NUMERIC affinity under SQLite rules. No key is declared, so duplicate
        // GROUP_ID rows are accepted.
        query.append("\"").append(GroupsFields.GROUP_ID.toString()).append("\"").append(" LONG ,").append('\n');
        query.append("\"").append(GroupsFields.GROUP_TYPE.toString()).append("\"").append(" INTEGER ,").append('\n');
        query.append("\"").append(GroupsFields.GROUP_NAME.toString()).append("\"").append(" TEXT ,").append('\n');
        // This column closes the list, so any new column must be appended before it with a
        // trailing comma.
        query.append("\"").append(GroupsFields.MEMBER_ID.toString()).append("\"").append(" LONG )").append('\n');
        db.execSQL(query.toString());
    }
    
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The version numbers are ignored, so every upgrade path ends with an empty, freshly
        // created table.
        db.execSQL("DROP TABLE IF EXISTS " + GroupModel.TABLE_NAME);
        onCreate(db);
    }
    
}
