package com.norlatra.Model.AppDataEngine;

import android.content.ContentResolver;
import android.database.Cursor;

import com.norlatra.ContentProviders.DataBaseContentProvider;
import com.norlatra.ContentProviders.UserSettingsContentProvider;
import com.norlatra.Mail2WorldApplication;
import com.norlatra.Model.Account;
import com.norlatra.ToolsAndConstants.DBConstants.AccountsFields;

/**
 * Reads the accounts through the providers.
 */
public class AccountEngine {

	private final ContentResolver m_Resolver = Mail2WorldApplication.getAppContext().getContentResolver();

	/**
	 * @return the ACCOUNTS row with this email, or null when there is none
	 */
	public Account getAccountByEmail(String email) {
		Cursor cursor = m_Resolver.query(DataBaseContentProvider.USER_URI, null,
				AccountsFields.UserEmail + "=?", new String[]{email}, null);
		if (cursor == null) {
			return null;
		}
		try {
			if (!cursor.moveToFirst()) {
				return null;
			}
			return new Account(cursor.getLong(cursor.getColumnIndexOrThrow(AccountsFields.MemberId.getColumnName())),
					cursor.getString(cursor.getColumnIndexOrThrow(AccountsFields.UserEmail.getColumnName())),
					cursor.getInt(cursor.getColumnIndexOrThrow(AccountsFields.IsIMAPAccount.getColumnName())) != 0);
		} finally {
			cursor.close();
		}
	}

	/**
	 * @return the account whose email is the default-account setting, or null when none is set
	 */
	public Account getCurrentAccount() {
		String email = null;
		Cursor cursor = m_Resolver.query(UserSettingsContentProvider.DEFAULT_ACCOUNT_URI, null, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				email = cursor.getString(0);
			}
			cursor.close();
		}
		return email == null ? null : getAccountByEmail(email);
	}
}
