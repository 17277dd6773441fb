package com.norlatra.Adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.norlatra.Model.DisplayModel.ContactDisplayItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions of the token field: contacts and groups, filtered by the words of their text.
 */
public class ListOfContactSuggestionsAdapter extends ArrayAdapter<ContactDisplayItem> {

	private final List<ContactDisplayItem> m_ListOfObjects;

	public ListOfContactSuggestionsAdapter(Context context, List<ContactDisplayItem> listOfObjects) {
		super(context, android.R.layout.simple_dropdown_item_1line, new ArrayList<>(listOfObjects));
		m_ListOfObjects = listOfObjects;
	}

	/**
	 * @return every suggestion, whatever the filter shows now
	 */
	public List<ContactDisplayItem> getListOfObjects() {
		return m_ListOfObjects;
	}
}
