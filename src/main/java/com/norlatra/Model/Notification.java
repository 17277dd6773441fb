package com.norlatra.Model;

import android.content.ContentValues;

import com.norlatra.db.model.NotificationModel.Columns;

/**
 * One member's notification settings, as a row of the NOTIFICATION table.
 */
public class Notification {

	private String m_MemberID;
	private int m_IsAllowNotification;
	private int m_IsSound;
	private String m_ReceivedEmailsSound;
	private String m_SentEmailsSound;
	private String m_Light;
	private String m_Vibrate;

	public void setMemberID(String memberID) {
		m_MemberID = memberID;
	}

	/**
	 * Notifications and sound on, the received sound "Default" and the sent one "None", the light
	 * and vibration "Default". The table's defaults turn every other option off.
	 */
	public void setDefault() {
		m_IsAllowNotification = 1;
		m_IsSound = 1;
		m_ReceivedEmailsSound = "Default";
		m_SentEmailsSound = "None";
		m_Light = "Default";
		m_Vibrate = "Default";
	}

	public ContentValues toContentValue() {
		ContentValues values = new ContentValues();
		values.put(Columns.MemberID, m_MemberID);
		values.put(Columns.IsAllowNotification, m_IsAllowNotification);
		values.put(Columns.IsSound, m_IsSound);
		values.put(Columns.ReceivedEmailsSound, m_ReceivedEmailsSound);
		values.put(Columns.SentEmailsSound, m_SentEmailsSound);
		values.put(Columns.Light, m_Light);
		values.put(Columns.Vibrate, m_Vibrate);
		return values;
	}
}
