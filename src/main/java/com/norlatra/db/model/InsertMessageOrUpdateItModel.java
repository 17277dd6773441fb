/*
 * Upserts a message row while keeping the local id, body, draft, original and content-loaded
 * columns already stored for the same message id. insert writes one INSERT OR REPLACE. Its first
 * nine values are subqueries that read the current row, and they are followed by one bound
 * placeholder per ContentValues entry. values must contain the message id so the subqueries can
 * find the stored row.
 */
package com.norlatra.db.model;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.norlatra.ToolsAndConstants.DBConstants;
import com.norlatra.ToolsAndConstants.DBConstants.MessageFields;
import com.norlatra.Wrappers.DBWrappers.Field;
import com.norlatra.utils.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class InsertMessageOrUpdateItModel extends SQLiteTableProvider {
    
    private static final String TAG = InsertMessageOrUpdateItModel.class.getCanonicalName();
    public static final String QUERY = "insert_message_or_update_it";
    public static final Uri URI = Uri.parse("content://" + "com.embratel.ContentProviders.DataBaseContentProvider/" + "MESSAGES" + "/" + QUERY);
    /**
     * The column list is left open so insert can append more names. Its order (_id, then the eight
     * content columns) must match the order of the subqueries appended after VALUES. SQLite table
     * names ignore case, so "messages" names the same table as "MESSAGES".
     */
    public final static String MAIN_INSEER_QUERY = "Insert or replace into " + "messages" +"(_id, " +
            MessageFields.BodyHTML + "," + MessageFields.BodyText + ","+ MessageFields.BodyTextLowerCase + "," +
            MessageFields.Draft + "," + MessageFields.DraftHTML + "," + MessageFields.OriginalText + "," +
            MessageFields.OriginalHTML + "," + MessageFields.IsContentLoaded;
    
    public InsertMessageOrUpdateItModel() {
        super("");
    }
    
    @Override
    public void onCreate(SQLiteDatabase db) {
    }
    
    @Override
    public Uri getBaseUri() {
        return URI;
    }

    @Override
    public long insert(SQLiteDatabase db, ContentValues values) {
        Set<String> keySet = values.keySet();
        StringBuilder builderKeyString = new StringBuilder();
        StringBuilder builderValueString = new StringBuilder();
        List<Object> bindArgs = new ArrayList<Object>();
        builderKeyString.append(MAIN_INSEER_QUERY);
        // Each key adds a column name, a ",?" placeholder and a bind value in the same pass, which
        // keeps names and arguments aligned. Keys go into the SQL as raw text.
        for (String key : keySet) {
            builderKeyString.append(',').append(key);
            builderValueString.append(",?");
            bindArgs.add(values.get(key));
        }
        builderKeyString.append(')');
        
        // Existing id and body columns are carried over from the stored row through subqueries
        String messageId = values.getAsString(MessageFields.MessageId.getColumnName());
        // For a message not yet stored, each subquery returns NULL, so the carried content columns
        // start as NULL. For a stored one, they repeat its current values. The subqueries are
        // evaluated before REPLACE removes the conflicting row, so they still see the old data.
        String id = createSubQueryFor(messageId, DBConstants.MessageFields.LocalId);
        String originalHtml = createSubQueryFor(messageId, MessageFields.OriginalHTML);
        String bodyHtml = createSubQueryFor(messageId, MessageFields.BodyHTML);
        String bodyText = createSubQueryFor(messageId, MessageFields.BodyText);
        String bodyTextLowerCase = createSubQueryFor(messageId, MessageFields.BodyTextLowerCase);
        String draft = createSubQueryFor(messageId, MessageFields.Draft);
        String draftHTML = createSubQueryFor(messageId, MessageFields.DraftHTML);
        String originalText = createSubQueryFor(messageId, MessageFields.OriginalText);
        String isBodyLoadedSubQuery = createSubQueryFor(messageId, MessageFields.IsContentLoaded);
        
        builderKeyString.append("VALUES(");
        builderKeyString.append(id).append(',');
        builderKeyString.append(bodyHtml).append(',');
        builderKeyString.append(bodyText).append(',');
        builderKeyString.append(bodyTextLowerCase).append(',');
        builderKeyString.append(draft).append(',');
        builderKeyString.append(draftHTML).append(',');
        builderKeyString.append(originalText).append(',');
        builderKeyString.append(originalHtml).append(',');
        // builderValueString begins with a comma for each entry, so it joins straight onto the
        // last subquery. With two entries the statement ends in
        // "…,IsContentLoaded,k1,k2)VALUES(nine subqueries,?,?)"; with no entries only the nine
        // subqueries remain.
        builderKeyString.append(isBodyLoadedSubQuery).append(builderValueString);
        builderKeyString.append(')');
        Log.d(TAG, builderKeyString.toString());
        // execSQL binds bindArgs by position, and the method returns 0 whatever happened.
        db.execSQL(builderKeyString.toString(), bindArgs.toArray());
        return 0;
    }

    /**
     * Builds a scalar subquery that selects the field's column from the MESSAGES row whose
     * MessageId equals messageId. The id is embedded as a quoted literal with single quotes
     * doubled, so a'b becomes 'a''b'. A null messageId becomes the text 'null' through
     * String.valueOf.
     */
    private String createSubQueryFor(String messageId, Field field) {
        StringBuilder subQuery = new StringBuilder();
        subQuery.append("(Select ").append(field.getColumnName())
                .append(" FROM ").append("MESSAGES")
                .append(" WHERE ").append(MessageFields.MessageId)
                .append(" = '").append(String.valueOf(messageId).replace("'", "''")).append("')");
        return subQuery.toString();
    }
}
