package com.norlatra.ContentProviders;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

public final class MediaFilesContract {

	// content provider authority
	public static final String AUTHORITY = "com.embratel.content.media";

	/**
	 * Extends BaseColumns, so _ID and _COUNT are inherited; item URIs in the provider select by
	 * FILE_ID rather than _ID.
	 */
	public interface MediaColumns extends BaseColumns {

		public static final String TABLE_NAME = "mediaFiles";

		// data type
		public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + AUTHORITY + "_files";
		/**
		 * Same subtype as CONTENT_TYPE; only the list or item base prefix differs.
		 */
		public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + AUTHORITY + "_files";

		// default sort order
		public static final String SORT_ORDER_DEFAULT = "TITLE ASC";

		// columns
		// id is defined in the base interface

		public static final String MIME_TYPE = "MIME_TYPE";
		
		/**
		 * SORT_ORDER_DEFAULT names this column by its literal text, so renaming TITLE means
		 * changing the sort order too.
		 */
		public static final String TITLE = "TITLE";
		public static final String SUMMARY = "SUMMARY";
		public static final String ISSUED = "ISSUED";
		public static final String UPDATED = "UPDATED";
		public static final String OWNER_ACCOUNT = "OWNER_ACCOUNT";

		public static final String LINK = "LINK";
		public static final String SIZE = "SIZE";
		public static final String FOLDER = "FOLDER";

		public static final String FOLDER_ID = "FOLDER_ID";
		public static final String ID_LINK = "ID_LINK";
		/**
		 * Compared with the last segment of item URIs in the provider's query, update and delete.
		 */
		public static final String FILE_ID = "FILE_ID";
		public static final String CONTENT = "CONTENT";
	}


	/**
	 * CONTENT_URI names Photos.AUTHORITY_SUFFIX before its declaration; the qualified name makes
	 * this legal, and as a constant it is already set, so the URI is never built with null.
	 */
	public interface Photos extends MediaColumns {

		// content uri for data
		public static final Uri CONTENT_URI = Uri.withAppendedPath(Uri.parse("content://" + AUTHORITY + Photos.AUTHORITY_SUFFIX), TABLE_NAME);

		// suffix for data uri
		public static final String AUTHORITY_SUFFIX = ".photo";

		// data type
		public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + AUTHORITY + AUTHORITY_SUFFIX;
		/**
		 * Hides MediaColumns.CONTENT_ITEM_TYPE within Photos; getType returns this value for photo
		 * item URIs.
		 */
		public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + AUTHORITY + AUTHORITY_SUFFIX;

	}
	
	/**
	 * Same layout as Photos with the ".video" suffix and the same table.
	 */
	public interface Videos extends MediaColumns {

		// content uri for data
		public static final Uri CONTENT_URI = Uri.withAppendedPath(Uri.parse("content://" + AUTHORITY + Videos.AUTHORITY_SUFFIX), TABLE_NAME);
	
		// suffix for data uri
		public static final String AUTHORITY_SUFFIX = ".video";
		
		// data type
		public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + AUTHORITY + AUTHORITY_SUFFIX;
		public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + AUTHORITY + AUTHORITY_SUFFIX;
	}
	
	/**
	 * Same layout with the ".document" suffix; all three types share the mediaFiles table.
	 */
	public interface Documents extends MediaColumns {

		// content uri for data
		public static final Uri CONTENT_URI = Uri.withAppendedPath(Uri.parse("content://" + AUTHORITY + Documents.AUTHORITY_SUFFIX), TABLE_NAME);
	
		// suffix for data uri
		public static final String AUTHORITY_SUFFIX = ".document";
		
		// data type
		public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + AUTHORITY + AUTHORITY_SUFFIX;
		public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + AUTHORITY + AUTHORITY_SUFFIX;
	}
	
}
