/*
 * Opens the composer with a To field whose drop-down suggests the current account's contacts and
 * groups. If the launching intent carries a recipient, that recipient becomes the field's first
 * token. prepareIntentForFAQ builds such an intent. onCreate reads the default account through
 * AccountEngine and loads its suggestions through AccountContactsEngine. It gives them to the
 * field's adapter and only then appends the preset recipient.
 */
package com.norlatra.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norlatra.Adapters.ListOfContactSuggestionsAdapter;
import com.norlatra.CustomViews.ContactsAutocompleteView;
import com.norlatra.Model.Account;
import com.norlatra.Model.AppDataEngine.AccountContactsEngine;
import com.norlatra.Model.AppDataEngine.AccountEngine;
import com.norlatra.Model.DisplayModel.ContactDisplayItem;
import com.norlatra.R;
import com.norlatra.ToolsAndConstants.BuildConstants;
import com.norlatra.ToolsAndConstants.Utils;
import com.norlatra.ToolsAndConstants.Validators;

import java.util.ArrayList;
import java.util.List;

/**
 * The composer: its To field suggests the current account's contacts and groups.
 */
public class ComposerActivity extends Activity {

	/**
	 * The key that both prepareIntentForFAQ and onCreate use, so the two must stay in step.
	 */
	private static final String EXTRA_TO = "EXTRA_TO";

	/**
	 * @return an intent that opens the composer addressed to the support team
	 */
	public static Intent prepareIntentForFAQ(Context context) {
		return new Intent(context, ComposerActivity.class).putExtra(EXTRA_TO, BuildConstants.SUPPORT_EMAIL);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_composer);
		ContactsAutocompleteView toView = findViewById(R.id.ContactsAutocompleteViewTo);

		// null when no default account is set; the suggestions then become an empty list, and no
		// member id is queried.
		Account account = new AccountEngine().getCurrentAccount();
		List<ContactDisplayItem> suggestions = account == null ? new ArrayList<ContactDisplayItem>()
				: new AccountContactsEngine(this).getContactsAndGroups(account.getMemberId());
		toView.setAdapter(new ListOfContactSuggestionsAdapter(this, suggestions));

		// null when the intent was not built by prepareIntentForFAQ, and then no token is added.
		String to = getIntent().getStringExtra(EXTRA_TO);
		if (to != null) {
			// The name is empty, so the item's toString trims to the address alone; validity comes
			// from Validators, not from the contacts table.
			ContactDisplayItem recipient = new ContactDisplayItem("", to, Validators.isEmailCorrect(to));
			recipient.setAvatarLetters(Utils.getLettersForAvatar("", to));
			// addObject appends the token followed by ", ", so the next typed text starts a new
			// entry.
			toView.addObject(recipient);
		}
	}
}
