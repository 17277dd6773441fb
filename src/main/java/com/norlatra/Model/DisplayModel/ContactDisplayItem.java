package com.norlatra.Model.DisplayModel;

/**
 * A recipient as the token field shows it: a contact, a typed address or a group.
 */
public class ContactDisplayItem {

	private final String m_CompoundName;
	private final String m_Email;
	private final boolean m_IsEmailValid;
	private String m_AvatarLetters = "";
	private String m_AvatarURI = null;
	private boolean m_IsGroup = false;

	public ContactDisplayItem(String compoundName, String email, boolean isEmailValid) {
		m_CompoundName = compoundName;
		m_Email = email;
		m_IsEmailValid = isEmailValid;
	}

	public String getCompoundName() {
		return m_CompoundName;
	}

	public String getEmail() {
		return m_Email;
	}

	public boolean isEmailValid() {
		return m_IsEmailValid;
	}

	public String getAvatarLetters() {
		return m_AvatarLetters;
	}

	public void setAvatarLetters(String avatarLetters) {
		m_AvatarLetters = avatarLetters;
	}

	public String getAvatarURI() {
		return m_AvatarURI;
	}

	public void setAvatarURI(String avatarURI) {
		m_AvatarURI = avatarURI;
	}

	public boolean isGroup() {
		return m_IsGroup;
	}

	public void setIsGroup(boolean isGroup) {
		m_IsGroup = isGroup;
	}

	/**
	 * The suggestion text, which the adapter's filter matches word by word.
	 */
	@Override
	public String toString() {
		return (m_CompoundName + " " + m_Email).trim();
	}
}
