/*
 * Robolectric tests that drive DataBaseContentProvider only through a ContentResolver, covering
 * plain tables, paged and joined message queries, the custom operation URIs and batch
 * transactions. Small builders make ContentValues from key-value pairs, with message() layering
 * one more column over searchMessage(); column() reads one column of every row into a list and
 * closes the cursor. Each test inserts its own rows and then checks exact lists, so both the
 * values and the row order the provider returns matter.
 */
package com.norlatra.ContentProviders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;

import com.norlatra.db.model.CopyMessageToSearchMessageTableModel;
import com.norlatra.db.model.CountMessages;
import com.norlatra.db.model.CountSearchMessagesModel;
import com.norlatra.db.model.DeleteNotActiveFolderAndTheirMessagesModel;
import com.norlatra.db.model.GetNotActiveMessagesInCenterOfFolderModel;
import com.norlatra.db.model.InsertMessageOrUpdateItModel;
import com.norlatra.db.model.MakeFoldersFirstTimeOpenedWithActiveMessagesActiveModel;
import com.norlatra.db.model.NotificationModel;
import com.norlatra.db.model.QuickResponseModel;
import com.norlatra.db.model.SignatureModel;
import com.norlatra.db.model.SignaturesDataForSendModel;
import com.norlatra.db.model.SpecificSoundModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBaseContentProviderTest {

    /**
     * Robolectric sets up a new application for each test, and the exact counts and lists below
     * rely on every table starting empty.
     */
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Reads arguments as key, value pairs: an Integer is stored as an integer, anything else is
     * cast to String, so another type throws ClassCastException and an odd count runs past the end
     * of the array.
     */
    private static ContentValues values(Object... keysAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            if (value instanceof Integer) {
                values.put((String) keysAndValues[i], (Integer) value);
            } else {
                values.put((String) keysAndValues[i], (String) value);
            }
        }
        return values;
    }

    private static ContentValues searchMessage(String id, String folder, int date, Object... more) {
        ContentValues values = values("MESSAGE_ID", id, "MSG_FOLDER_ID", folder,
                "MEMBER_ID", 1, "FROM_EMAIL", "a@x.com", "DATE_RECEIVED", date, "IS_MSG_MOVING", 0);
        values.putAll(values(more));
        return values;
    }

    /**
     * Adds ORIGINAL_ACCOUNT on top of the searchMessage columns, for rows sent to the message
     * URIs.
     */
    private static ContentValues message(String id, String folder, int date, Object... more) {
        ContentValues values = searchMessage(id, folder, date, more);
        values.put("ORIGINAL_ACCOUNT", "me@x.com");
        return values;
    }

    private static List<String> column(Cursor cursor, String column) {
        List<String> list = new ArrayList<>();
        // Rewinds first, so a cursor that was already moved, as in the first test, is still read
        // from its first row.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            list.add(cursor.getString(cursor.getColumnIndexOrThrow(column)));
        }
        // Closes the cursor, so a cursor passed in is finished after this call.
        cursor.close();
        return list;
    }

    /**
     * Queries with no projection and no sort order, so the list follows whatever order the
     * provider returns rows in.
     */
    private List<String> column(Uri uri, String column, String selection, String... args) {
        return column(resolver.query(uri, null, selection, args, null), column);
    }

    /**
     * All folders belong to member 1, as do the messages built by the helpers above.
     */
    private void folder(String id, String name, int active) {
        resolver.insert(DataBaseContentProvider.FOLDER_CONTENT_URI,
                values("FOLDER_ID", id, "FOLDER_NAME", name, "MEMBER_ID", 1, "IS_FOLDER_ACTIVE", active));
    }

    @Test
    public void messagesAreListedJoinedWithAccountAvatarAndFolderPageByPage() {
        resolver.insert(DataBaseContentProvider.USER_URI, values("MEMBER_ID", 1, "USER_EMAIL", "me@x.com"));
        resolver.insert(DataBaseContentProvider.AVATAR_COLOR_URI, values("AVATAR_EMAIL", "a@x.com", "COLOR", 7));
        folder("F1", "Inbox", 1);
        resolver.insert(DataBaseContentProvider.MESSAGE_CONTENT_URI, message("m1", "F1", 10));
        assertEquals(2, resolver.bulkInsert(DataBaseContentProvider.MESSAGE_CONTENT_URI,
                new ContentValues[]{message("m2", "F1", 20), message("m3", "F1", 30)}));

        // The offset is given as " 01 " with spaces and a leading zero and must be read as 1: of
        // dates 10, 20 and 30 sorted ascending, skipping one and taking two gives m2 and m3.
        Uri page = DataBaseContentProvider.MESSAGE_CONTENT_URI.buildUpon()
                .appendQueryParameter("count", "2").appendQueryParameter("offset", " 01 ").build();
        // The projection asks only for any, yet USER_EMAIL and FOLDER_NAME are read below, so this
        // paged query must return the joined columns whatever projection is passed.
        Cursor cursor = resolver.query(page, new String[]{"any"}, "MSG_FOLDER_ID=?", new String[]{"F1"}, "DATE_RECEIVED");
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("me@x.com", cursor.getString(cursor.getColumnIndexOrThrow("USER_EMAIL")));
        assertEquals("Inbox", cursor.getString(cursor.getColumnIndexOrThrow("FOLDER_NAME")));
        assertEquals(Arrays.asList("m2", "m3"), column(cursor, "MESSAGE_ID"));

        Cursor all = resolver.query(DataBaseContentProvider.MESSAGE_CONTENT_URI, null, null, null, null);
        cursor.close();
        assertEquals(3, all.getCount());
        assertEquals(7, all.moveToFirst() ? all.getInt(all.getColumnIndexOrThrow("COLOR")) : -1);
        all.close();
    }

    @Test
    public void insertOrUpdateKeepsTheStoredIdBodyAndDraft() {
        // The id holds a single quote, so the update-or-insert path must pass it as data for the
        // later lookup to find the same row.
        resolver.insert(DataBaseContentProvider.MESSAGE_CONTENT_URI, message("m'1", "F1", 10,
                "BODY_TEXT", "body", "DRAFT", "draft", "SUBJECT", "old"));
        String id = column(DataBaseContentProvider.MESSAGE_CONTENT_URI, "_id", null).get(0);

        // One value set matches the stored m'1 and one is new: the first must update SUBJECT in
        // place, keeping the _id, BODY_TEXT and DRAFT it does not carry, and the second must be
        // inserted.
        resolver.bulkInsert(InsertMessageOrUpdateItModel.URI, new ContentValues[]{
                message("m'1", "F1", 10, "SUBJECT", "new"), message("m2", "F1", 20, "SUBJECT", "other")});

        Cursor cursor = resolver.query(DataBaseContentProvider.MESSAGE_CONTENT_URI, null, "MESSAGE_ID=?", new String[]{"m'1"}, null);
        cursor.moveToFirst();
        assertEquals(id, cursor.getString(cursor.getColumnIndexOrThrow("_id")));
        assertEquals("new", cursor.getString(cursor.getColumnIndexOrThrow("SUBJECT")));
        assertEquals("body", cursor.getString(cursor.getColumnIndexOrThrow("BODY_TEXT")));
        assertEquals("draft", cursor.getString(cursor.getColumnIndexOrThrow("DRAFT")));
        cursor.close();
        assertEquals(Arrays.asList("other"), column(DataBaseContentProvider.MESSAGE_CONTENT_URI, "SUBJECT", "MESSAGE_ID=?", "m2"));
    }

    @Test
    public void folderOperationsCountActivateAndDeleteInactiveFolders() {
        // Both folders start inactive; m1 keeps the default IS_MSG_ACTIVE while m2 has it set to
        // 0.
        folder("F1", "Inbox", 0);
        folder("F2", "Old", 0);
        resolver.insert(DataBaseContentProvider.MESSAGE_CONTENT_URI, message("m1", "F1", 10));
        resolver.insert(DataBaseContentProvider.MESSAGE_CONTENT_URI, message("m2", "F2", 10, "IS_MSG_ACTIVE", 0));

        // F1 holds only m1, so its MESSAGE_COUNT becomes 1; F2 is outside the selection.
        resolver.update(DataBaseContentProvider.RECALCULATE_MESSAGE_COUNT_URI, null, "FOLDER_ID=?", new String[]{"F1"});
        assertEquals(Arrays.asList("1"), column(DataBaseContentProvider.FOLDER_CONTENT_URI, "MESSAGE_COUNT", "FOLDER_ID=?", "F1"));

        // Expects F1 to become active and F2 to stay inactive; F1's message keeps the default
        // IS_MSG_ACTIVE while F2's has it 0.
        resolver.update(MakeFoldersFirstTimeOpenedWithActiveMessagesActiveModel.URI, new ContentValues(), "MEMBER_ID=1", null);
        assertEquals(Arrays.asList("1", "0"), column(DataBaseContentProvider.FOLDER_CONTENT_URI, "IS_FOLDER_ACTIVE", null));

        // Afterwards only F1 is left among folders, and a single message row remains, with
        // IS_MSG_ACTIVE 0.
        resolver.delete(DeleteNotActiveFolderAndTheirMessagesModel.URI, "MEMBER_ID=1", null);
        assertEquals(Arrays.asList("F1"), column(DataBaseContentProvider.FOLDER_CONTENT_URI, "FOLDER_ID", null));
        assertEquals(Arrays.asList("0"), column(DataBaseContentProvider.MESSAGE_CONTENT_URI, "IS_MSG_ACTIVE", null));
    }

    @Test
    public void countsLastUpdateTimeAndInactiveMessagesAfterTheOldestActiveOne() {
        // Four messages in F1: m1 active at 100, m2 and m3 inactive at 150 and 50, m4 at 900 but
        // moving.
        resolver.insert(DataBaseContentProvider.MESSAGE_CONTENT_URI, message("m1", "F1", 100));
        resolver.insert(DataBaseContentProvider.MESSAGE_CONTENT_URI, message("m2", "F1", 150, "IS_MSG_ACTIVE", 0));
        resolver.insert(DataBaseContentProvider.MESSAGE_CONTENT_URI, message("m3", "F1", 50, "IS_MSG_ACTIVE", 0));
        resolver.insert(DataBaseContentProvider.MESSAGE_CONTENT_URI, message("m4", "F1", 900, "IS_MSG_MOVING", 1));
        resolver.insert(DataBaseContentProvider.SEARCH_MESSAGE_CONTENT_URI, searchMessage("s1", "F1", 10));

        // COUNT(*) of F1 is 4, so inactive and moving messages are all counted; the single search
        // row is counted separately through its own URI.
        assertEquals(Arrays.asList("4"), column(CountMessages.URI, "COUNT(*)", "MSG_FOLDER_ID=?", "F1"));
        assertEquals(Arrays.asList("1"), column(CountSearchMessagesModel.URI, "COUNT(*)", "MSG_FOLDER_ID=?", "F1"));
        // The folder id goes as the only selection argument with a null selection. The expected
        // 150 is m2's date, not m4's 900, and m4 differs only by IS_MSG_MOVING 1; a folder with no
        // messages reads 0.
        assertEquals(Arrays.asList("150"), column(DataBaseContentProvider.CUSTOM_LAST_UPDATE_TIME_URI, "Data", "F1"));
        assertEquals(Arrays.asList("0"), column(DataBaseContentProvider.CUSTOM_LAST_UPDATE_TIME_URI, "Data", "none"));
        // The oldest active date is 100 (m1); m2 at 150 is inactive and newer, so it is returned,
        // while m3 at 50 is older and left out.
        assertEquals(Arrays.asList("m2"), column(GetNotActiveMessagesInCenterOfFolderModel.URI, "MESSAGE_ID", "MSG_FOLDER_ID=?", "F1"));
    }

    @Test
    public void eventSyncValuesWithTheSamePairUpdateTheirRow() {
        Uri[] uris = {DataBaseContentProvider.EVENT_SYNC_URI, DataBaseContentProvider.FOLDER_EVENT_SYNC_URI};
        String[] keys = {"MESSAGE_ID", "FOLDER_ID"};
        for (int i = 0; i < 2; i++) {
            resolver.insert(uris[i], values(keys[i], "x", "EVENT_ID", 5, "EVENT_TIME", 1, "MEMBER_ID", 1));
            resolver.insert(uris[i], values(keys[i], "x", "EVENT_ID", 5, "EVENT_TIME", 2, "MEMBER_ID", 1));
            // Rows with key x and event 5 are replaced each time, so after two inserts and the
            // batch only x with time 3 and y with time 4 remain; bulkInsert still reports 2.
            assertEquals(2, resolver.bulkInsert(uris[i], new ContentValues[]{
                    values(keys[i], "x", "EVENT_ID", 5, "EVENT_TIME", 3, "MEMBER_ID", 1),
                    values(keys[i], "y", "EVENT_ID", 5, "EVENT_TIME", 4, "MEMBER_ID", 1)}));
            assertEquals(Arrays.asList("3", "4"), column(uris[i], "EVENT_TIME", null));
        }
    }

    @Test
    public void eachTableStoresWhatIsInsertedAndReadsItBack() {
        // Each entry is URI, column to read back, values. The two attachment entries share
        // MESSAGE_ID and ATTACHMENT_ID, so the second replaces the first.
        Object[][] rows = {
                {DataBaseContentProvider.ATTACHMENT_URI, "NAME", values("MESSAGE_ID", "m1", "ATTACHMENT_ID", "a1", "NAME", "old.txt")},
                {DataBaseContentProvider.ATTACHMENT_URI, "NAME", values("MESSAGE_ID", "m1", "ATTACHMENT_ID", "a1", "NAME", "a.txt")},
                {DataBaseContentProvider.USER_URI, "USER_EMAIL", values("MEMBER_ID", 1, "USER_EMAIL", "me@x.com", "TOKEN", "t")},
                {DataBaseContentProvider.CONTACT_URI, "NAME", values("MEMBER_ID", 1, "NAME", "Ann", "EMAIL", "ann@x.com")},
                {DataBaseContentProvider.AVATAR_COLOR_URI, "COLOR", values("AVATAR_EMAIL", "ann@x.com", "COLOR", 9)},
                {DataBaseContentProvider.EMAIL_ALIAS_URI, "ALIAS_ADDRESS", values("ALIAS_ID", 3, "ALIAS_ADDRESS", "al@x.com")},
                {DataBaseContentProvider.FILE_EXTENSION_COLOR_URI, "EXTENSION_COLOR", values("EXTENSION", "pdf", "EXTENSION_COLOR", 4)},
                {DataBaseContentProvider.OFFLINE_LOGOUT_CONTENT_URI, "EMAIL", values("MEMBER_ID", 1, "TOKEN", "t", "EMAIL", "me@x.com", "DEVICE_ID", "d")},
                {QuickResponseModel.URI, "CONTENT", values("CONTENT", "Thanks", "MEMBER_ID", 1)},
                {SignatureModel.URI, "text", values("name", "Work", "text", "Regards", "memberId", 1)},
                {DataBaseContentProvider.SPECIFIC_SENDERS_CONTENT_URI, "specificSender", values("specificSender", "boss@x.com", "memberId", 1)},
                {SpecificSoundModel.URI, "soundName", values("specificSender", "boss@x.com", "soundName", "Bell", "memberId", 1)},
                {DataBaseContentProvider.FILTER_CONTENT_URI, "FOLDER_ID", values("FOLDER_ID", "F1", "FILTER_TYPE", 2, "MEMBER_ID", 1)},
                {DataBaseContentProvider.GROUP_CONTENT_URI, "GROUP_NAME", values("GROUP_ID", 8, "GROUP_NAME", "Team", "MEMBER_ID", 1)},
        };
        for (Object[] row : rows) {
            resolver.insert((Uri) row[0], (ContentValues) row[2]);
            // Compares the whole column to one value, so each table must hold exactly one row
            // right after its insert; for attachments that is a.txt alone, not old.txt plus a.txt.
            assertEquals(row[0].toString(), Arrays.asList(((ContentValues) row[2]).getAsString((String) row[1])),
                    column((Uri) row[0], (String) row[1], null));
        }
        assertEquals(Arrays.asList("a.txt"), column(Uri.parse(DataBaseContentProvider.SQL_AUTHORITY + "/attachment_info"), "NAME", null));
        // No notification row is inserted in this test, yet member 0 must read Default for
        // received and None for sent emails.
        assertEquals(Arrays.asList("Default"), column(NotificationModel.URI, "ReceivedEmails", "memberId=0"));
        assertEquals(Arrays.asList("None"), column(NotificationModel.URI, "SentEmails", "memberId=0"));
        // TOKEN t for member 1 was inserted earlier in this loop, so this check depends on the
        // rows above.
        assertEquals(Arrays.asList("t"), column(SignaturesDataForSendModel.URI, "TOKEN", "memberId=?", "1"));
    }

    @Test
    public void searchMessagesPageFindAllTipsAndCopyFromMessages() {
        folder("F1", "Inbox", 1);
        folder("F2", "Sent Items", 1);
        resolver.insert(DataBaseContentProvider.SEARCH_MESSAGE_CONTENT_URI, searchMessage("s1", "F1", 10, "FROM_EMAIL_LOWER_CASE", "a@x.com"));
        resolver.insert(DataBaseContentProvider.SEARCH_MESSAGE_CONTENT_URI, searchMessage("s2", "F2", 20, "TO_EMAIL_LOWER_CASE", "b@x.com, a@x.com"));
        resolver.insert(DataBaseContentProvider.SEARCH_MESSAGE_CONTENT_URI, searchMessage("s3", "F1", 30, "FROM_EMAIL_LOWER_CASE", "c@x.com"));

        // Dates 10, 20 and 30 ascending, skip one, take one: s2.
        Uri page = DataBaseContentProvider.SEARCH_MESSAGE_CONTENT_URI.buildUpon()
                .appendQueryParameter("count", "1").appendQueryParameter("offset", "1").build();
        assertEquals(Arrays.asList("s2"), column(resolver.query(page, new String[]{"any"}, null, null, "DATE_RECEIVED"), "MESSAGE_ID"));
        // The address goes as the only argument: s1 matches in its sender, s2 in its recipient
        // list, s3 not at all; the expected order is s2 then s1, newest date first.
        assertEquals(Arrays.asList("s2", "s1"), column(DataBaseContentProvider.SEARCH_MESSAGES_FIND_ALL_CONTENT_URI, "MESSAGE_ID", null, "a@x.com"));

        resolver.insert(DataBaseContentProvider.SEARCH_TIPS_CONTENT_URI, values("TIP_TEXT", "one", "MEMBER_ID", 1));
        resolver.insert(DataBaseContentProvider.SEARCH_TIPS_CONTENT_URI, values("TIP_TEXT", "two", "MEMBER_ID", 1));
        assertEquals(2, column(DataBaseContentProvider.SEARCH_TIPS_CONTENT_URI, "TIP_TEXT", null).size());
        // count limits the two stored tips to one; without it both come back.
        Uri oneTip = DataBaseContentProvider.SEARCH_TIPS_CONTENT_URI.buildUpon().appendQueryParameter("count", "1").build();
        assertEquals(1, column(oneTip, "TIP_TEXT", null).size());

        resolver.insert(DataBaseContentProvider.MESSAGE_CONTENT_URI, message("m1", "F1", 40, "SUBJECT", "copied"));
        resolver.insert(DataBaseContentProvider.MESSAGE_CONTENT_URI, message("m2", "F2", 50));
        // Only F1 messages are copied, so m1 arrives and m2 does not; LIKE 'm%' leaves out the s
        // rows stored earlier.
        resolver.update(CopyMessageToSearchMessageTableModel.URI, new ContentValues(), "MSG_FOLDER_ID=?", new String[]{"F1"});
        assertEquals(Arrays.asList("copied"), column(DataBaseContentProvider.SEARCH_MESSAGE_CONTENT_URI, "SUBJECT", "MESSAGE_ID LIKE 'm%'"));
    }

    @Test
    public void applyBatchCommitsOrRollsBackAsOne() throws Exception {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        operations.add(ContentProviderOperation.newInsert(DataBaseContentProvider.FOLDER_CONTENT_URI)
                .withValues(values("FOLDER_ID", "F1", "MEMBER_ID", 1)).build());
        operations.add(ContentProviderOperation.newInsert(DataBaseContentProvider.MESSAGE_CONTENT_URI)
                .withValues(message("m1", "F1", 10)).build());
        resolver.applyBatch(DataBaseContentProvider.AUTHORITY, operations);
        assertEquals(Arrays.asList("m1"), column(DataBaseContentProvider.MESSAGE_CONTENT_URI, "MESSAGE_ID", null));

        operations.clear();
        operations.add(ContentProviderOperation.newInsert(DataBaseContentProvider.FOLDER_CONTENT_URI)
                .withValues(values("FOLDER_ID", "F2", "MEMBER_ID", 1)).build());
        // With F2 inserted earlier in the same batch there are two folders, so this unfiltered
        // update changes 2 rows, not the expected 1, and the batch fails.
        operations.add(ContentProviderOperation.newUpdate(DataBaseContentProvider.FOLDER_CONTENT_URI)
                .withValues(values("FOLDER_NAME", "x")).withExpectedCount(1).build());
        try {
            resolver.applyBatch(DataBaseContentProvider.AUTHORITY, operations);
            fail();
        } catch (OperationApplicationException expected) {
            // Only F1 remains, so the F2 insert from the failed batch was rolled back as well.
            assertEquals(Arrays.asList("F1"), column(DataBaseContentProvider.FOLDER_CONTENT_URI, "FOLDER_ID", null));
        }
    }
}
