/*
 * Robolectric tests that drive the photos, videos and documents provider through the app's
 * ContentResolver. Each test adds rows with insert and reads them back with titles, which joins
 * titles into one space-separated string, so a whole listing is checked with a single equality.
 * The first test covers listing order, lookup by file id, update and delete narrowed by a
 * selection, and replacement on a repeated file id. The @Before delete empties the photos URI
 * before each test. The second test expects only its own two titles under the photos URI, which
 * shows that rows added through the videos and documents URIs are listed there too.
 */
package com.norlatra.ContentProviders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.norlatra.ContentProviders.MediaFilesContract.MediaColumns;
import com.norlatra.ContentProviders.MediaFilesContract.Photos;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaFilesContentProviderTest {

    /**
     * Resolver of the Robolectric application, shared by the helpers and the tests.
     */
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Puts only FILE_ID and TITLE into the row and returns whatever URI the resolver gives back
     * for the insert.
     */
    private Uri insert(Uri uri, String fileId, String title) {
        ContentValues values = new ContentValues();
        values.put(MediaColumns.FILE_ID, fileId);
        values.put(MediaColumns.TITLE, title);
        return resolver.insert(uri, values);
    }

    /**
     * Reads the TITLE column of every row in cursor order and adds a space after each, then trims
     * the last one; rows c, a, b listed in that order would give "c a b", and no rows give "".
     */
    private String titles(Uri uri) {
        StringBuilder titles = new StringBuilder();
        try (Cursor c = resolver.query(uri, null, null, null, null)) {
            while (c.moveToNext()) {
                titles.append(c.getString(c.getColumnIndexOrThrow(MediaColumns.TITLE))).append(' ');
            }
        }
        return titles.toString().trim();
    }

    /**
     * OpenDBHelper is a process-wide singleton, so its rows outlive Robolectric's per-test app.
     */
    @Before
    public void clearFiles() {
        // A null selection removes every row under the photos URI, including those added through
        // the videos and documents URIs, since they are listed there.
        resolver.delete(Photos.CONTENT_URI, null, null);
    }

    @Test
    public void photosAreListedFoundUpdatedReplacedAndDeleted() {
        insert(Photos.CONTENT_URI, "f1", "c");
        insert(Photos.CONTENT_URI, "f2", "a");
        insert(Photos.CONTENT_URI, "f3", "b");
        // The rows were added as f1=c, f2=a, f3=b, yet they come back as "a b c", so the listing
        // is ordered by title and not by insertion or file id.
        assertEquals("a b c", titles(Photos.CONTENT_URI));
        // Appending the file id as a path segment narrows the URI to the single row f2, whose
        // title is "a".
        Uri f2 = Uri.withAppendedPath(Photos.CONTENT_URI, "f2");
        assertEquals("a", titles(f2));
        // The selection is applied on top of the id: row f2 has title "a", so exactly one row
        // matches.
        try (Cursor c = resolver.query(f2, null, MediaColumns.TITLE + " = ?", new String[] {"a"}, null)) {
            assertEquals(1, c.getCount());
        }

        ContentValues values = new ContentValues();
        values.put(MediaColumns.TITLE, "d");
        // Row f2 now has title "a", so the selection for "b" matches nothing, the count is 0 and
        // no row changes; the next call matches and renames it to "d".
        assertEquals(0, resolver.update(f2, values, MediaColumns.TITLE + " = ?", new String[] {"b"}));
        assertEquals(1, resolver.update(f2, values, MediaColumns.TITLE + " = ?", new String[] {"a"}));
        assertEquals("b c d", titles(Photos.CONTENT_URI));

        // Inserting file id f1 again replaces its old title "c" instead of adding a row, so the
        // listing becomes "b d e" rather than "b c d e".
        insert(Photos.CONTENT_URI, "f1", "e");
        assertEquals("b d e", titles(Photos.CONTENT_URI));

        Uri f3 = Uri.withAppendedPath(Photos.CONTENT_URI, "f3");
        // Row f3 has title "b", so the selection for "d" deletes nothing; deleting with "b" then
        // removes it.
        assertEquals(0, resolver.delete(f3, MediaColumns.TITLE + " = ?", new String[] {"d"}));
        assertEquals(1, resolver.delete(f3, MediaColumns.TITLE + " = ?", new String[] {"b"}));
        assertEquals("d e", titles(Photos.CONTENT_URI));
    }

    @Test
    public void videosAndDocumentsAreOnlyInserted() {
        assertNotNull(insert(MediaFilesContract.Videos.CONTENT_URI, "v1", "video"));
        assertNotNull(insert(MediaFilesContract.Documents.CONTENT_URI, "d1", "document"));
        assertEquals("document video", titles(Photos.CONTENT_URI));

        assertEquals(Photos.CONTENT_TYPE, resolver.getType(Photos.CONTENT_URI));
        assertEquals(Photos.CONTENT_ITEM_TYPE, resolver.getType(Uri.withAppendedPath(Photos.CONTENT_URI, "v1")));
        assertNull(resolver.getType(MediaFilesContract.Videos.CONTENT_URI));

        Uri videos = MediaFilesContract.Videos.CONTENT_URI;
        Uri documents = MediaFilesContract.Documents.CONTENT_URI;
        assertThrows(IllegalArgumentException.class, () -> resolver.query(videos, null, null, null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.query(documents, null, null, null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.update(videos, new ContentValues(), null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.delete(documents, null, null));
    }
}
