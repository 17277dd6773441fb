/*
 * Picks the REST base address for an account email. IMAP accounts get the IMAP endpoint, and any
 * other or unknown address gets the standard endpoint. Accounts found by the lookup are kept in a
 * static map for reuse.
 */
package com.norlatra.ToolsAndConstants;

import android.content.Context;

import com.norlatra.Model.Account;
import com.norlatra.Model.AppDataEngine.AccountEngine;
import com.norlatra.utils.Log;

import java.util.HashMap;

public class NetworkConstants {


	/**
	 * stable api version
	 */
	private static final String DEV_STABLE_NEW_BETADROID_REST_API_SERVER_ADDRESS = BuildConstants.RESTAPI;


	/**
	 * server address for IMAP
	 */
	public static final String SERVER_ADDRESS_IMAP = BuildConstants.IMAPRESTAPI;

	/**
	 * request timeout
	 */
	public static final int REQUEST_TIMEOUT = 120 * 1000;

	/**
	 * Keyed by email. Only found accounts are stored, so an unknown email queries AccountEngine on
	 * every call. A stored entry is reused for the rest of the process, since this class never
	 * removes or refreshes it.
	 */
	private static HashMap<String, Account> cache = new HashMap<>();

	/**
	 * get address of the server
	 * 
	 * @return - server address
	 */
	public static String getServerAddress(Context context, String email) {
		String serverAddress;
		Account account;
		if (cache.containsKey(email)) {
			account = cache.get(email);
		} else {
			account = new AccountEngine().getAccountByEmail(email);
			if (account != null) {
				cache.put(email, account);
			}
		}

		// A null account, for example an email with no stored account, falls back to the standard
		// REST address.
		if (account != null && account.getIsIMAPAccount()) {
			serverAddress = SERVER_ADDRESS_IMAP;
		} else {
			serverAddress = DEV_STABLE_NEW_BETADROID_REST_API_SERVER_ADDRESS;
		}
		Log.d("REST_API", "getServerAddress -> " + email + " -> " + serverAddress);
		return serverAddress;
	}

	/**
	 * imap request timeout
	 */
	public static final int REQUEST_TIMEOUT_IMAP = 3 * 60 * 1000;

}
