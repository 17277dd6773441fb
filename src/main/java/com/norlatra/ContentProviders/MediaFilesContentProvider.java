/*
 * Stores media file records in one SQLite table, reached through the shared OpenDBHelper set up in
 * onCreate. The matcher registers a list URI and an item URI under each of three authorities,
 * photo, video and document, built from MediaFilesContract. query, update and delete act only on
 * the photo codes and throw IllegalArgumentException for any other URI, and getType returns null
 * for those. Item URIs select rows whose FILE_ID equals the last path segment, passed as the first
 * selection argument via insertSelectionArg. insert writes every URI to the same table and returns
 * that URI with the new row id appended.
 */
package com.norlatra.ContentProviders;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.norlatra.ToolsAndConstants.OpenDBHelper;

public class MediaFilesContentProvider extends ContentProvider {

	/**
	 * Codes come in pairs per media type: the list URI, then the item URI with one extra segment.
	 */
	private static final int PHOTO_FILES_LIST = 0;
	private static final int PHOTO_FILE_ID = 1;
	private static final int VIDEO_FILES_LIST = 2;
	private static final int VIDEO_FILE_ID = 3;
	private static final int DOCUMENT_FILES_LIST = 4;
	private static final int DOCUMENT_FILE_ID = 5;

	private static final UriMatcher URI_MATCHER;

	static {
		URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

		URI_MATCHER.addURI(MediaFilesContract.AUTHORITY + MediaFilesContract.Photos.AUTHORITY_SUFFIX, MediaFilesContract.MediaColumns.TABLE_NAME, PHOTO_FILES_LIST);
		URI_MATCHER.addURI(MediaFilesContract.AUTHORITY + MediaFilesContract.Photos.AUTHORITY_SUFFIX, MediaFilesContract.MediaColumns.TABLE_NAME + "/*", PHOTO_FILE_ID);
		URI_MATCHER.addURI(MediaFilesContract.AUTHORITY + MediaFilesContract.Videos.AUTHORITY_SUFFIX, MediaFilesContract.MediaColumns.TABLE_NAME, VIDEO_FILES_LIST);
		URI_MATCHER.addURI(MediaFilesContract.AUTHORITY + MediaFilesContract.Videos.AUTHORITY_SUFFIX, MediaFilesContract.MediaColumns.TABLE_NAME + "/*", VIDEO_FILE_ID);
		URI_MATCHER.addURI(MediaFilesContract.AUTHORITY + MediaFilesContract.Documents.AUTHORITY_SUFFIX, MediaFilesContract.MediaColumns.TABLE_NAME, DOCUMENT_FILES_LIST);
		URI_MATCHER.addURI(MediaFilesContract.AUTHORITY + MediaFilesContract.Documents.AUTHORITY_SUFFIX, MediaFilesContract.MediaColumns.TABLE_NAME + "/*", DOCUMENT_FILE_ID);

	}

	private OpenDBHelper mDBHelper = null;

	@Override
	public boolean onCreate() {
		// Every provider instance gets the single helper for the application context.
		mDBHelper = OpenDBHelper.getInstance(getContext().getApplicationContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

		SQLiteDatabase db = mDBHelper.getReadableDatabase();
		SQLiteQueryBuilder qBuilder = new SQLiteQueryBuilder();
		
		switch (URI_MATCHER.match(uri)) {
		case PHOTO_FILES_LIST:
			qBuilder.setTables(MediaFilesContract.MediaColumns.TABLE_NAME);
			// A null or empty sort order falls back to TITLE ascending for lists; item lookups
			// keep the caller's order.
			if (TextUtils.isEmpty(sortOrder)) {
				sortOrder = MediaFilesContract.MediaColumns.SORT_ORDER_DEFAULT;
			}
			break;
		case PHOTO_FILE_ID:
			qBuilder.setTables(MediaFilesContract.MediaColumns.TABLE_NAME);
			// The id goes before the caller's selectionArgs, as the appended FILE_ID clause comes
			// first in the WHERE.
			qBuilder.appendWhere(MediaFilesContract.MediaColumns.FILE_ID + " = ?");
			// A URI ending in mediaFiles/abc with selectionArgs {"x"} gives {"abc", "x"}.
			selectionArgs = insertSelectionArg(selectionArgs, uri.getLastPathSegment());
			break;
			
		default:
			throw new IllegalArgumentException("Unsupported URI for query: " + uri);
		}

		// No GROUP BY or HAVING; the builder joins the appended FILE_ID clause and the caller's
		// selection with AND.
		Cursor c = qBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
		// dumpCursor prints every row before the cursor is returned, so its cost grows with the
		// result; it restores the cursor's position afterwards.
		DatabaseUtils.dumpCursor(c);
		
		return c;
	}

	@Override
	public String getType(Uri uri) {

		// Only photo URIs have MIME types; video, document and unknown URIs give null.
		switch (URI_MATCHER.match(uri)) {
		case PHOTO_FILES_LIST:
			return MediaFilesContract.Photos.CONTENT_TYPE;
			
		case PHOTO_FILE_ID:
			return MediaFilesContract.Photos.CONTENT_ITEM_TYPE;
			
		default:
			return null;
		}

	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {

		SQLiteDatabase db = mDBHelper.getWritableDatabase();
		long rowId;
		
		switch (URI_MATCHER.match(uri)) {
		case PHOTO_FILES_LIST:
			// CONFLICT_REPLACE makes a row that breaks a uniqueness constraint replace the old row
			// instead of failing; a failed insert returns -1, which getUriForId turns into
			// SQLException.
			rowId = db.insertWithOnConflict(MediaFilesContract.MediaColumns.TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
			return getUriForId(rowId, uri);
			
		// Item, video, document and unmatched URIs all insert into the same table; the id is
		// appended to the given URI, so an item URI ending in mediaFiles/abc yields
		// mediaFiles/abc/12 for row 12.
		case PHOTO_FILE_ID:
		default:
			rowId = db.insertWithOnConflict(MediaFilesContract.MediaColumns.TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
			return getUriForId(rowId, uri);
		}

		
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {

		SQLiteDatabase db = mDBHelper.getWritableDatabase();
		int count = 0;

		switch (URI_MATCHER.match(uri)) {
		case PHOTO_FILES_LIST:
			// A null selection deletes every row in the table.
			count = db.delete(MediaFilesContract.MediaColumns.TABLE_NAME, selection, selectionArgs);
			break;

		case PHOTO_FILE_ID:
			String id = uri.getLastPathSegment();
			// The id clause comes first so its argument lines up with the first selection
			// argument: selection "SIZE > ?" with {"100"} becomes "FILE_ID = ? AND SIZE > ?" with
			// {"abc", "100"}.
			selection = MediaFilesContract.MediaColumns.FILE_ID + " = ?" + (!TextUtils.isEmpty(selection) ? " AND " + selection : "");
			selectionArgs = insertSelectionArg(selectionArgs, id);
			count = db.delete(MediaFilesContract.MediaColumns.TABLE_NAME, selection, selectionArgs);
			break;

		default:
			throw new IllegalArgumentException("Unsupported URI: " + uri);
		}

		return count;

	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

		SQLiteDatabase db = mDBHelper.getWritableDatabase();
		int count = 0;

		switch (URI_MATCHER.match(uri)) {
		case PHOTO_FILES_LIST:
			// The caller's selection is used unchanged; null updates every row.
			count = db.update(MediaFilesContract.MediaColumns.TABLE_NAME, values, selection, selectionArgs);
			break;
			
		case PHOTO_FILE_ID:
			String id = uri.getLastPathSegment();
			// Built the same way as in delete, with the id as the first argument.
			selection = MediaFilesContract.MediaColumns.FILE_ID + " = ?" + (!TextUtils.isEmpty(selection) ? " AND " + selection : "");
			selectionArgs = insertSelectionArg(selectionArgs, id);
			count = db.update(MediaFilesContract.MediaColumns.TABLE_NAME, values, selection, selectionArgs);
			break;

		default:
			throw new IllegalArgumentException("Unsupported URI: " + uri);
		}

		return count;

	}

	private Uri getUriForId(long id, Uri uri) {
		// insertWithOnConflict returns -1 on failure, so any id not above zero is treated as a
		// failed insert.
		if (id > 0) {
			return ContentUris.withAppendedId(uri, id);
		}
		throw new SQLException("Problem while inserting into uri: " + uri);
	}

	// prepends the id argument to the given selection arguments
	private String[] insertSelectionArg(String[] selectionArgs, String arg) {
		// A null array becomes {arg}; otherwise a new array is made and the caller's array is left
		// as is, so {"x", "y"} with "abc" gives {"abc", "x", "y"}.
		if (selectionArgs == null) {
			return new String[] { arg };
		} else {
			int newLength = selectionArgs.length + 1;
			String[] newSelectionArgs = new String[newLength];
			newSelectionArgs[0] = arg;
			System.arraycopy(selectionArgs, 0, newSelectionArgs, 1, selectionArgs.length);
			return newSelectionArgs;
		}
	}

}
