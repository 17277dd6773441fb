/*
 * Turns rows of the contacts and groups tables, read through the content resolver, into
 * ContactDisplayItem objects. readContacts does the cursor work both for the single-email lookup
 * and for the full list. getContactsAndGroups then appends one group item per group row after the
 * contacts. Every item gets avatar letters from Utils, and each cursor it reads is closed
 * afterwards.
 */
package com.norlatra.Model.AppDataEngine;

import android.content.Context;
import android.database.Cursor;

import com.norlatra.ContentProviders.DataBaseContentProvider;
import com.norlatra.Model.DisplayModel.ContactDisplayItem;
import com.norlatra.ToolsAndConstants.DBConstants.GroupsFields;
import com.norlatra.ToolsAndConstants.Utils;
import com.norlatra.ToolsAndConstants.Validators;
import com.norlatra.db.model.ContactsModel.Columns;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a member's contacts and groups through the database provider.
 */
public class AccountContactsEngine {

	private final Context m_Context;

	public AccountContactsEngine(Context context) {
		m_Context = context;
	}

	/**
	 * @return the member's contact with exactly this email, or null when there is none
	 */
	public ContactDisplayItem searchContact(Context context, String email, long memberId) {
		// Queries through the context argument, not the one from the constructor; if several rows
		// match, the first row the provider returns wins.
		List<ContactDisplayItem> contacts = readContacts(context, Columns.MEMBER_ID + "=? AND " + Columns.EMAIL + "=?",
				new String[]{String.valueOf(memberId), email});
		return contacts.isEmpty() ? null : contacts.get(0);
	}

	/**
	 * @return the member's contacts, then the member's groups, for the suggestions of the token field
	 */
	public List<ContactDisplayItem> getContactsAndGroups(long memberId) {
		// The same one-element argument array serves both the contacts query and the groups query.
		String[] args = {String.valueOf(memberId)};
		List<ContactDisplayItem> items = readContacts(m_Context, Columns.MEMBER_ID + "=?", args);
		Cursor cursor = m_Context.getContentResolver().query(DataBaseContentProvider.GROUP_CONTENT_URI, null,
				GroupsFields.MEMBER_ID + "=?", args, null);
		// A null cursor leaves the result as contacts only, with no groups.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String name = cursor.getString(cursor.getColumnIndexOrThrow(GroupsFields.GROUP_NAME.toString()));
				// A group has no email and is passed as valid, so its toString is just the name; a
				// null name becomes "".
				ContactDisplayItem group = new ContactDisplayItem(name == null ? "" : name, "", true);
				group.setIsGroup(true);
				group.setAvatarLetters(Utils.getLettersForAvatar(group.getCompoundName(), ""));
				items.add(group);
			}
			cursor.close();
		}
		return items;
	}

	private List<ContactDisplayItem> readContacts(Context context, String selection, String[] selectionArgs) {
		List<ContactDisplayItem> contacts = new ArrayList<>();
		Cursor cursor = context.getContentResolver().query(DataBaseContentProvider.CONTACT_URI, null, selection, selectionArgs, null);
		// A null cursor yields an empty list, so searchContact returns null and
		// getContactsAndGroups starts with no contacts.
		if (cursor == null) {
			return contacts;
		}
		while (cursor.moveToNext()) {
			String name = cursor.getString(cursor.getColumnIndexOrThrow(Columns.NAME));
			String email = cursor.getString(cursor.getColumnIndexOrThrow(Columns.EMAIL));
			// A null name becomes "", so toString and the avatar letters fall back to the email
			// alone.
			ContactDisplayItem contact = new ContactDisplayItem(name == null ? "" : name, email, Validators.isEmailCorrect(email));
			contact.setAvatarURI(cursor.getString(cursor.getColumnIndexOrThrow(Columns.AVATAR_URI)));
			contact.setAvatarLetters(Utils.getLettersForAvatar(contact.getCompoundName(), email));
			contacts.add(contact);
		}
		cursor.close();
		return contacts;
	}
}
