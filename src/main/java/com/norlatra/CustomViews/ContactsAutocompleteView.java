/*
 * Renders each recipient in a token-based address field as a chip view with a name and an avatar,
 * and turns typed text into recipient objects. defaultObject wraps raw text in a
 * ContactDisplayItem. Its email check then decides whether getViewForObject draws an invalid chip
 * or looks up the stored contact, marks the signed-in user's own address, and picks a photo, a
 * site icon or a letter avatar. The keyboard is put in email-address mode, and pressing Done swaps
 * the typed text for a matching group suggestion when one exists. Every constructor calls init,
 * which fixes the chip layout used for the view's lifetime.
 */
package com.norlatra.CustomViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norlatra.Adapters.CircleCustomImageView;
import com.norlatra.Adapters.ListOfContactSuggestionsAdapter;
import com.norlatra.Mail2WorldApplication;
import com.norlatra.Model.Account;
import com.norlatra.Model.AppDataEngine.AccountContactsEngine;
import com.norlatra.Model.AppDataEngine.AccountEngine;
import com.norlatra.Model.DisplayModel.ContactDisplayItem;
import com.norlatra.R;
import com.norlatra.ToolsAndConstants.BuildConstants;
import com.norlatra.ToolsAndConstants.ImageUtils;
import com.norlatra.ToolsAndConstants.TypefaceHelper;
import com.norlatra.ToolsAndConstants.Utils;
import com.norlatra.ToolsAndConstants.Validators;
import com.norlatra.utils.MessagesUtils;

public class ContactsAutocompleteView extends TokenCompleteTextView
{
	private View.OnClickListener m_OnCancelClickListener;

	
	
	/**
	 * Selects the compact chip layout in getViewForObject; it is set only in init and is not
	 * changed afterwards in this class.
	 */
	private boolean m_bIsMessageDetailsActivity = false;

	/**
	 * Kept so getViewForObject can build an AccountContactsEngine from the same context that
	 * created the view.
	 */
	private Context m_Context = null;


	public ContactsAutocompleteView(Context context)
	{
		super(context);
		init(context);
	}
	
    public ContactsAutocompleteView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public ContactsAutocompleteView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

	
	/**
	 * initializes the view
	 * 
	 * @param context - context
	 */
	protected void init(Context context)
	{
        m_Context = context;

		// True only when the runtime class name of the given context contains this activity name;
		// a context of any other class gets the default layout.
		m_bIsMessageDetailsActivity = context.getClass().toString().contains("com.norlatra.Activities.HeaderMessageDetailPagerActivity");
	}

    /**
     * Lets onMeasure mirror the gravity only on the first measure pass; without it each later pass
     * would flip the horizontal side again, from RIGHT to LEFT and back.
     */
    private boolean bIsSetGravity = true;

	
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
        try{
            if (bIsSetGravity)
            {
                bIsSetGravity = false;
                // The vertical part is kept while the horizontal side is mirrored for
                // right-to-left locales: LEFT becomes RIGHT and RIGHT becomes LEFT under RTL.
                // Values such as center match no case and stay as they are.
                final int horizontalGravity = getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
                final int verticalGravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;

                switch (horizontalGravity)
                {
                    case Gravity.START:
                    case Gravity.LEFT:
                        if (Utils.isRTL(getContext()))
                            setGravity(verticalGravity | Gravity.RIGHT);
                        else
                            setGravity(verticalGravity | Gravity.LEFT);

                        break;
                    case Gravity.END:
                    case Gravity.RIGHT:
                        if (Utils.isRTL(getContext()))
                            setGravity(verticalGravity | Gravity.LEFT);
                        else
                            setGravity(verticalGravity | Gravity.RIGHT);
                        break;
                }
            }

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }catch(IndexOutOfBoundsException e)  {}
	}


	@Override
	protected View getViewForObject(Object object)
	{
		// Assumes every token object is a ContactDisplayItem, such as the ones defaultObject
		// produces; any other type throws ClassCastException here.
		ContactDisplayItem itemDisplay = (ContactDisplayItem)object;
		
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout view = null;

		if (m_bIsMessageDetailsActivity)
		{
            // Inflated with attachToRoot false, so the parent supplies layout params but the
            // returned view is not added to it here.
            view = (LinearLayout)inflater.inflate(R.layout.item_autocomplete_token_dp, (ViewGroup)getParent(), false);
		}
		else
		{
			view = (LinearLayout)inflater.inflate(R.layout.item_autocomplete_token, (ViewGroup)getParent(), false);
		}

        // An address that failed validation gets the invalid-token background so it stands out
        // among the other chips.
        if (!itemDisplay.isEmailValid()) {
            View layout = view.findViewById(R.id.LinearLayoutTokenAutoCompleteView);
            Drawable background = ContextCompat.getDrawable(getContext(), R.drawable.compose_autocomplete_invalid_token_bg);
            layout.setBackground(background);
        }

        // The chip direction is set from the app's RTL check, so avatar and name order follow the
        // locale rather than the parent's direction.
        if (Utils.isRTL(getContext()))
                view.setLayoutDirection(LAYOUT_DIRECTION_RTL);
        else
                view.setLayoutDirection(LAYOUT_DIRECTION_LTR);


		TextView textUserNameView = view.findViewById(R.id.TextViewNameTokenAutocompleteView);
		CircleCustomImageView avatarImageView = view.findViewById(R.id.CustomRoundedCornersImageViewAvatarTokenAutocompleteView);
		TextView textViewForAvatar = view.findViewById(R.id.TextViewAvatarTokenAutocompleteView);

        // When no account is signed in the address stays empty, and the later "me" check then
        // matches only an item whose email is also empty.
        Account currentAc = (new AccountEngine()).getCurrentAccount();
        String currentAccountEmail = "";
        if (currentAc != null) {
            currentAccountEmail = currentAc.getAccountEmail();
        }

        final int domainNameType = Utils.getIconForTopWebsites(itemDisplay.getEmail());
        // Invalid tokens show only the raw text and have both avatar views hidden, so no contact
        // lookup is made for them.
        if (!itemDisplay.isEmailValid()) {
            avatarImageView.setVisibility(View.GONE);
            textViewForAvatar.setVisibility(View.GONE);
            textUserNameView.setText(itemDisplay.getEmail());
        } else {
            ContactDisplayItem contactDisplay = null;
            AccountContactsEngine accountContactsEngine = new AccountContactsEngine(m_Context);

            if (currentAc != null) {
                // The stored contact is searched only when a current account exists, because the
                // lookup is scoped by its member id.
                contactDisplay = accountContactsEngine.searchContact(Mail2WorldApplication.getAppContext(), itemDisplay.getEmail(), currentAc.getMemberId());
            }

            // use the stored contact when the token carries only an address
            if (itemDisplay.getCompoundName().isEmpty() && contactDisplay != null && itemDisplay.getEmail().equals(contactDisplay.getEmail())) {
                itemDisplay = contactDisplay;
            }
            // A case-insensitive match with the signed-in address shows the localized "me" label
            // in the primaryDef color. Its first letter, uppercased, is written onto the item as
            // its avatar letters.
            if (itemDisplay.getEmail().equalsIgnoreCase(currentAccountEmail)) {
                Spannable spannable = new SpannableString(textUserNameView.getContext().getString(R.string.me));

                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.primaryDef)), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textUserNameView.setText(spannable);
                itemDisplay.setAvatarLetters(String.valueOf(Character.toUpperCase(textUserNameView.getContext().getString(R.string.me).charAt(0))));
                textViewForAvatar.setVisibility(View.VISIBLE);
                textViewForAvatar.setText(itemDisplay.getAvatarLetters());
            } else if (BuildConstants.SUPPORT_EMAIL.equalsIgnoreCase(currentAccountEmail)) {
                if (!itemDisplay.getCompoundName().isEmpty()) {
                    textUserNameView.setText(itemDisplay.getCompoundName());
                } else {
                    textUserNameView.setText(itemDisplay.getEmail());
                }
            } else {
                if (!itemDisplay.getCompoundName().isEmpty()) {
                    textUserNameView.setText(itemDisplay.getCompoundName());
                } else {
                    textUserNameView.setText(itemDisplay.getEmail());
                }
            }

            // Avatar priority is a contact photo, then a known site icon, then colored letters; a
            // photo URI that yields no bitmap also falls back to letters.
            if (itemDisplay.getAvatarURI() != null) {
                Bitmap bitmapForAvatar = ImageUtils.getContactBitmapByURI(getContext(), Uri.parse(itemDisplay.getAvatarURI()));

                if (bitmapForAvatar != null) {
                    avatarImageView.setImageBitmap(bitmapForAvatar);
                } else {
                    textViewForAvatar.setVisibility(View.VISIBLE);
                    textViewForAvatar.setText(itemDisplay.getAvatarLetters());
                    avatarImageView.setColor(MessagesUtils.getColorByString(itemDisplay.getEmail()));
                }
            } else if (domainNameType != Utils.ICON_NONE) {
                if (domainNameType == Utils.ICON_POSTMASTER) {
                    avatarImageView.setImageResource(R.drawable.postmaster);
                } else if (domainNameType == Utils.ICON_CALENDAR){
                    avatarImageView.setImageResource(R.drawable.calendar);
                }else {
                    // Resource 0 is passed when the type has no DomainNames entry.
                    avatarImageView.setImageResource(Utils.DomainNames.findByType(domainNameType) != null ? Utils.DomainNames.findByType(domainNameType).getM_DrawIcon(): 0);
                }
            } else {
                textViewForAvatar.setVisibility(View.VISIBLE);
                textViewForAvatar.setText(itemDisplay.getAvatarLetters());
                avatarImageView.setColor(MessagesUtils.getColorByString(itemDisplay.getEmail()));
            }
        }

		// Medium weight goes to the avatar letters and regular weight to the name, each applied
		// only to the listed view ids.
		int[] array = {
				R.id.TextViewAvatarTokenAutocompleteView
                };

		
		TypefaceHelper.applyTypefaceForViews(view, "fonts/roboto-medium.ttf", array);		
    	
		array = new int[] { R.id.TextViewNameTokenAutocompleteView};
		
		TypefaceHelper.applyTypefaceForViews(view, "fonts/roboto-regular.ttf", array);		
		
		return view;
	}

	

	@Override
	protected Object defaultObject(String completionText)
	{
		// Typed text becomes the email with an empty name; the validity flag decides later whether
		// the chip is drawn as invalid.
		ContactDisplayItem itemDisplay = new ContactDisplayItem("", completionText, isEmailValid(completionText));		
		// With the name empty here, the letters come from the email alone.
		itemDisplay.setAvatarLetters( Utils.getLettersForAvatar(itemDisplay.getCompoundName(), itemDisplay.getEmail()));
		return itemDisplay;
	}
	
	
	@Override
	protected CharSequence convertSelectionToString(Object object)
	{
		return super.convertSelectionToString(object);
	}
	
	
	private boolean isEmailValid(String completionText)
	{
		// An empty string is rejected before the validator is called, so the validator never sees
		// empty input.
		return ((!completionText.isEmpty()) && Validators.isEmailCorrect(completionText));
	}
	
	
	
	@Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
            // super fills outAttrs first; the input type is overwritten afterwards so the keyboard
            // offers an email-address layout.
            InputConnection conn = super.onCreateInputConnection(outAttrs);
            outAttrs.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            return conn;
    }


	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
	    // Only the Done action is handled; the typed text is compared against the suggestions the
	    // adapter currently holds.
	    if (actionId == EditorInfo.IME_ACTION_DONE) {
	        // Action button pressed, find selected group
	        String filter = currentCompletionText();

	        ListOfContactSuggestionsAdapter adapter = ((ListOfContactSuggestionsAdapter)getAdapter());
	        if (adapter != null) {
		        for (ContactDisplayItem item : adapter.getListOfObjects()) {
		            // The first group whose compound name equals the typed text exactly,
		            // case-sensitive, becomes the token instead of the raw text.
		            if (item.isGroup() && item.getCompoundName().equals(filter)) {
		            	// Found the selected group, just set as the replaced object instead of raw text
		                setReplacedObject(item);
		                return super.onEditorAction(v, actionId, event);
		            }
		        }
	        }
	        // if no group got selected, keep whatever was typed as-is
	        return super.onEditorAction(v, actionId, event);
	    }
	    // Other editor actions return false, so the default handling still applies to them.
	    return false;
	}
}
