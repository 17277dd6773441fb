/*
 * Tests two BuildConstants helpers. The contact-us intent, used to start ComposerActivity, must
 * leave exactly one recipient token in the To field, holding SUPPORT_EMAIL. getUnreadSceleton must
 * return the same string as the unread quick-view filter resource.
 */
package com.norlatra.ToolsAndConstants;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.norlatra.Activities.ComposerActivity;
import com.norlatra.CustomViews.ContactsAutocompleteView;
import com.norlatra.CustomViews.TokenCompleteTextView;
import com.norlatra.Model.DisplayModel.ContactDisplayItem;
import com.norlatra.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildConstantsTest {

    private final Application m_App = RuntimeEnvironment.getApplication();

    @Test
    public void contactUsOpensTheComposerToSupport() {
        // The intent from prepareContactUsIntent becomes the activity's start intent, and setup
        // runs it through create, start and resume before the field is read.
        ComposerActivity composer = Robolectric.buildActivity(ComposerActivity.class,
                BuildConstants.prepareContactUsIntent(m_App)).setup().get();
        ContactsAutocompleteView to = composer.findViewById(R.id.ContactsAutocompleteViewTo);

        TokenCompleteTextView.TokenImageSpan[] tokens = to.getText().getSpans(0, to.length(), TokenCompleteTextView.TokenImageSpan.class);
        // Exactly one token: the support address is added once, and no other recipient is
        // prefilled.
        assertEquals(1, tokens.length);
        assertEquals(BuildConstants.SUPPORT_EMAIL, ((ContactDisplayItem) tokens[0].getToken()).getEmail());
    }

    @Test
    public void unreadSceletonIsTheUnreadFilterName() {
        assertEquals(m_App.getString(R.string.quickview_filter_unread), BuildConstants.getUnreadSceleton(m_App));
    }
}
