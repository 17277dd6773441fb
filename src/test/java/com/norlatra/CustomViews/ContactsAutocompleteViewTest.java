/*
 * Exercises the recipient field ContactsAutocompleteView under Robolectric, with native graphics
 * so an avatar drawn into a bitmap has readable pixels. makeCurrentAccount and addContact seed
 * data through the content providers: an account with member id 7, set as the default account, and
 * contacts tied to a member id. type appends text and presses Done, turning the text into a
 * TokenImageSpan whose token is a ContactDisplayItem and whose view shows a name, initials and an
 * avatar. The tests cover valid and invalid addresses, the user's own address, contact names
 * limited to the current member, the avatar fallback order, and group names in the composer.
 */
package com.norlatra.CustomViews;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlatra.Activities.ComposerActivity;
import com.norlatra.ContentProviders.DataBaseContentProvider;
import com.norlatra.ContentProviders.UserSettingsContentProvider;
import com.norlatra.Model.DisplayModel.ContactDisplayItem;
import com.norlatra.R;
import com.norlatra.ToolsAndConstants.DBConstants.AccountsFields;
import com.norlatra.ToolsAndConstants.DBConstants.GroupsFields;
import com.norlatra.db.model.ContactsModel.Columns;
import com.norlatra.utils.MessagesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

/**
 * Native graphics make View.draw write real pixels into the Bitmap that the colour check reads.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ContactsAutocompleteViewTest {

	private final ContentResolver m_Resolver = RuntimeEnvironment.getApplication().getContentResolver();

	private void makeCurrentAccount() {
		ContentValues account = new ContentValues();
		// Member id 7 ties this account to the contacts and group later added with member id 7;
		// Carl, added with 8, belongs to no current account.
		account.put(AccountsFields.MemberId.getColumnName(), 7);
		account.put(AccountsFields.UserEmail.getColumnName(), "me@mail.example");
		account.put(AccountsFields.Token.getColumnName(), "t");
		account.put(AccountsFields.IsIMAPAccount.getColumnName(), 0);
		m_Resolver.insert(DataBaseContentProvider.USER_URI, account);
		ContentValues setting = new ContentValues();
		setting.put(UserSettingsContentProvider.KEY_DATA, "me@mail.example");
		// Names this account's address as the default account, which the own-address and contact
		// lookups depend on.
		m_Resolver.update(UserSettingsContentProvider.DEFAULT_ACCOUNT_URI, setting, null, null);
	}

	private void addContact(long memberId, String name, String email, String avatarUri) {
		ContentValues contact = new ContentValues();
		contact.put(Columns.MEMBER_ID, memberId);
		contact.put(Columns.NAME, name);
		contact.put(Columns.EMAIL, email);
		contact.put(Columns.AVATAR_URI, avatarUri);
		m_Resolver.insert(DataBaseContentProvider.CONTACT_URI, contact);
	}

	private static TokenCompleteTextView.TokenImageSpan[] tokens(TokenCompleteTextView field) {
		// Collects every token span over the field's whole text.
		return field.getText().getSpans(0, field.length(), TokenCompleteTextView.TokenImageSpan.class);
	}

	/** Types the text and presses Done; returns the last token. */
	private static TokenCompleteTextView.TokenImageSpan type(TokenCompleteTextView field, String text) {
		field.append(text);
		// Done turns the appended text into a token. The last span is returned, so if nothing new
		// is created the earlier last token comes back, and if the field has no tokens at all the
		// array index is -1 and throws.
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
		TokenCompleteTextView.TokenImageSpan[] spans = tokens(field);
		return spans[spans.length - 1];
	}

	private static String text(TokenCompleteTextView.TokenImageSpan token, int id) {
		return ((TextView) token.getView().findViewById(id)).getText().toString();
	}

	private static View avatar(TokenCompleteTextView.TokenImageSpan token) {
		return token.getView().findViewById(R.id.CustomRoundedCornersImageViewAvatarTokenAutocompleteView);
	}

	@Test
	public void typedTextBecomesAToken() {
		ContactsAutocompleteView field = new ContactsAutocompleteView(RuntimeEnvironment.getApplication());
		EditorInfo keyboard = new EditorInfo();
		field.onCreateInputConnection(keyboard);
		// the keyboard offers Done, not Enter, while the field still wraps over several lines
		assertEquals(EditorInfo.IME_ACTION_DONE, keyboard.imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION));
		assertNotEquals(0, field.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE);

		TokenCompleteTextView.TokenImageSpan valid = type(field, "ann@mail.example");
		ContactDisplayItem item = (ContactDisplayItem) valid.getToken();
		assertTrue(item.isEmailValid());
		assertEquals("ann@mail.example", item.getEmail());
		// The avatar text is the address's first letter in upper case: "ann@…" gives "A".
		assertEquals("A", text(valid, R.id.TextViewAvatarTokenAutocompleteView));
		assertEquals("ann@mail.example", text(valid, R.id.TextViewNameTokenAutocompleteView));

		// The surrounding spaces are trimmed from the shown name. The invalid token hides its
		// avatar and takes the invalid-token background resource.
		TokenCompleteTextView.TokenImageSpan invalid = type(field, " not an address ");
		assertFalse(((ContactDisplayItem) invalid.getToken()).isEmailValid());
		assertEquals("not an address", text(invalid, R.id.TextViewNameTokenAutocompleteView));
		assertEquals(View.GONE, avatar(invalid).getVisibility());
		assertEquals(R.drawable.compose_autocomplete_invalid_token_bg,
				shadowOf(invalid.getView().findViewById(R.id.LinearLayoutTokenAutoCompleteView).getBackground()).getCreatedFromResId());

		// blank text makes no token, and the empty address is an invalid one
		type(field, "  ");
		// Still two tokens: the blank input added none, and type simply returned the earlier
		// invalid token.
		assertEquals(2, tokens(field).length);
		// Calls the text-to-token conversion directly, showing that an empty string yields a token
		// marked invalid rather than null.
		assertFalse(((ContactDisplayItem) field.defaultObject("")).isEmailValid());
	}

	@Test
	public void ownAddressIsMeAndAStoredContactShowsItsName() {
		makeCurrentAccount();
		addContact(7, "Bob Stone", "bob@mail.example", null);
		addContact(8, "Carl", "carl@mail.example", null);
		ContactsAutocompleteView field = new ContactsAutocompleteView(RuntimeEnvironment.getApplication());

		TokenCompleteTextView.TokenImageSpan me = type(field, "me@mail.example");
		// The account's own address is shown as the localised "me" string, while the avatar letter
		// still comes from the address.
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.me), text(me, R.id.TextViewNameTokenAutocompleteView));
		assertEquals("M", text(me, R.id.TextViewAvatarTokenAutocompleteView));

		TokenCompleteTextView.TokenImageSpan bob = type(field, "bob@mail.example");
		assertEquals("Bob Stone", text(bob, R.id.TextViewNameTokenAutocompleteView));
		// A stored name gives one initial per word: "Bob Stone" gives "BS".
		assertEquals("BS", text(bob, R.id.TextViewAvatarTokenAutocompleteView));

		// another member's contact is not this account's
		assertEquals("carl@mail.example", text(type(field, "carl@mail.example"), R.id.TextViewNameTokenAutocompleteView));
	}

	@Test
	public void avatarIsPictureElseSiteIconElseLettersOnColour() throws Exception {
		// The picture goes into the app cache dir and is linked to Ann by its file URI; the test
		// expects it to load as a 3 by 2 bitmap.
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ann.png");
		Files.write(picture.toPath(), Base64.getDecoder().decode(
				"iVBORw0KGgoAAAANSUhEUgAAAAMAAAACCAIAAAASFvFNAAAAEElEQVR42mMQUDCAIAY4CwAV1AJB3IXChQAAAABJRU5ErkJggg=="));
		makeCurrentAccount();
		addContact(7, "Ann", "ann@mail.example", Uri.fromFile(picture).toString());
		addContact(7, "Dan", "dan@mail.example", "file:///nowhere/dan.png");
		ContactsAutocompleteView field = new ContactsAutocompleteView(RuntimeEnvironment.getApplication());

		BitmapDrawable photo = (BitmapDrawable) ((ImageView) avatar(type(field, "ann@mail.example"))).getDrawable();
		assertEquals(3, photo.getBitmap().getWidth());
		assertEquals(2, photo.getBitmap().getHeight());

		// The capitalised "Calendar" still expects the calendar icon, and the third address is
		// matched by its facebook.com domain.
		String[] addresses = {"postmaster@mail.example", "Calendar@mail.example", "news@mail.facebook.com"};
		int[] icons = {R.drawable.postmaster, R.drawable.calendar, R.drawable.facebook};
		for (int i = 0; i < icons.length; i++) {
			ImageView icon = (ImageView) avatar(type(field, addresses[i]));
			// The address is the failure message, so a wrong icon names the address that chose it.
			assertEquals(addresses[i], icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}

		// a picture that cannot be read, and an address with no icon, show the letters on a circle
		for (String address : new String[]{"dan@mail.example", "zed@mail.example"}) {
			TokenCompleteTextView.TokenImageSpan token = type(field, address);
			// Letters come from the address's first character in upper case: dan gives "D" and zed
			// gives "Z".
			assertEquals(address.substring(0, 1).toUpperCase(), text(token, R.id.TextViewAvatarTokenAutocompleteView));
			// Called so that the token's view has been laid out before the avatar's width and
			// height size the bitmap below.
			token.getSize(field.getPaint(), field.getText(), 0, 0, null);
			Bitmap shown = Bitmap.createBitmap(avatar(token).getWidth(), avatar(token).getHeight(), Bitmap.Config.ARGB_8888);
			avatar(token).draw(new Canvas(shown));
			// The centre pixel must equal the colour that MessagesUtils.getColorByString derives
			// from the address, so each address gets its own fixed circle colour.
			assertEquals(MessagesUtils.getColorByString(address), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
		}
	}

	@Test
	public void doneOnAGroupNamePutsInTheGroup() {
		makeCurrentAccount();
		ContentValues group = new ContentValues();
		group.put(GroupsFields.GROUP_ID.toString(), 1);
		group.put(GroupsFields.GROUP_TYPE.toString(), 0);
		group.put(GroupsFields.GROUP_NAME.toString(), "Team");
		group.put(GroupsFields.MEMBER_ID.toString(), 7);
		m_Resolver.insert(DataBaseContentProvider.GROUP_CONTENT_URI, group);
		// The To field is taken from a fully started ComposerActivity, and the group row must
		// exist before the activity starts.
		ComposerActivity composer = Robolectric.buildActivity(ComposerActivity.class).setup().get();
		ContactsAutocompleteView field = composer.findViewById(R.id.ContactsAutocompleteViewTo);

		// "Team" matches the group name stored for member 7, so the token is the group and its
		// compound name is the group name.
		ContactDisplayItem token = (ContactDisplayItem) type(field, "Team").getToken();
		assertTrue(token.isGroup());
		assertEquals("Team", token.getCompoundName());
		// Lower-case "team" gives an ordinary token, so the group-name match is case-sensitive.
		assertFalse(((ContactDisplayItem) type(field, "team").getToken()).isGroup());
	}
}
