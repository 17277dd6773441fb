/*
 * Immutable value for one account row: member id, email and the IMAP flag, each fixed once by the
 * constructor.
 */
package com.norlatra.Model;

/**
 * A signed-in mail account, as stored in the ACCOUNTS table.
 */
public class Account {

	/**
	 * The key that AccountContactsEngine filters contacts and groups on.
	 */
	private final long m_MemberId;
	private final String m_AccountEmail;
	private final boolean m_IsIMAPAccount;

	public Account(long memberId, String accountEmail, boolean isIMAPAccount) {
		m_MemberId = memberId;
		m_AccountEmail = accountEmail;
		m_IsIMAPAccount = isIMAPAccount;
	}

	public long getMemberId() {
		return m_MemberId;
	}

	public String getAccountEmail() {
		return m_AccountEmail;
	}

	public boolean getIsIMAPAccount() {
		return m_IsIMAPAccount;
	}
}
