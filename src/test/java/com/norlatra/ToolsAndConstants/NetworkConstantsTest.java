/*
 * Checks, under Robolectric, that the server address chosen for an email follows the IMAP flag of
 * its stored account row, falls back to the REST address when no row matches, keeps answering for
 * a found account after its row is deleted, and does not remember a miss.
 */
package com.norlatra.ToolsAndConstants;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.norlatra.ContentProviders.DataBaseContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkConstantsTest {

    /**
     * Inserts one account row through the provider; isImap is 1 for an IMAP account and 0
     * otherwise, as the assertions below expect.
     */
    private void account(ContentResolver resolver, int memberId, String email, int isImap) {
        ContentValues values = new ContentValues();
        values.put(DBConstants.AccountsFields.MemberId.getColumnName(), memberId);
        values.put(DBConstants.AccountsFields.UserEmail.getColumnName(), email);
        values.put(DBConstants.AccountsFields.IsIMAPAccount.getColumnName(), isImap);
        resolver.insert(DataBaseContentProvider.USER_URI, values);
    }

    @Test
    public void serverAddressFollowsTheAccountKindAndServesFoundAccountsFromTheCache() {
        Context context = RuntimeEnvironment.getApplication();
        ContentResolver resolver = context.getContentResolver();
        account(resolver, 1, "imap@x.com", 1);
        account(resolver, 2, "rest@x.com", 0);

        assertEquals(NetworkConstants.SERVER_ADDRESS_IMAP, NetworkConstants.getServerAddress(context, "imap@x.com"));
        assertEquals(BuildConstants.RESTAPI, NetworkConstants.getServerAddress(context, "rest@x.com"));
        // No row holds this email, so the REST address is the fallback.
        assertEquals(BuildConstants.RESTAPI, NetworkConstants.getServerAddress(context, "none@x.com"));

        resolver.delete(DataBaseContentProvider.USER_URI, "USER_EMAIL=?", new String[]{"imap@x.com"});
        // The row is gone, yet the IMAP answer stands, so the earlier lookup's result is reused.
        assertEquals(NetworkConstants.SERVER_ADDRESS_IMAP, NetworkConstants.getServerAddress(context, "imap@x.com"));
        account(resolver, 3, "none@x.com", 1);
        // This email missed earlier, but the new IMAP row is now seen.
        assertEquals(NetworkConstants.SERVER_ADDRESS_IMAP, NetworkConstants.getServerAddress(context, "none@x.com"));
    }
}
