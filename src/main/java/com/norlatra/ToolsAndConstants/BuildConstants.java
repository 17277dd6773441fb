/*
 * Fixed build settings for one branded variant: feature flags, locale and country, REST endpoint
 * bases, content-provider authorities and MIME types, OAuth app ids and a support address. A
 * static block assigns the default app language once, when the class is loaded. Two helpers build
 * the contact-us intent and read a localized label from resources.
 */
package com.norlatra.ToolsAndConstants;

import android.content.Context;
import android.content.Intent;

import com.norlatra.Activities.ComposerActivity;
import com.norlatra.R;
import com.norlatra.utils.Log;

public class BuildConstants {
    public static final boolean IS_TELMEX_BUILD = true;
    public static final String COMPANY_NAME = "EXAMPLE MAIL";

    public static final boolean IS_ACCES_M2W_CLOUD = false;
    public static final boolean IS_ALLOW_LOGIN = false;
    public static final boolean IS_ALL_FILTER_MODE = true;

    //countries dependence
    public static final String LOCALE = "es";
    public static final String COUNTRY = "MX";
    /**
     * Declared final without an initializer, so the static block must assign it exactly once
     * during class initialization.
     */
    public static final UserAppSettings.AppLanguage DEFAULT_VALUE_SET_LANGUAGE;
    //countries dependence

    public static final String ACCOUNT_TYPE = "com.example.mail";

    /**
     * NetworkConstants reads this base for every account that is not IMAP and for any email with
     * no stored account.
     */
    public static final String RESTAPI = "https://api.example/restapiv9";
    public static final String IMAPRESTAPI = " https://api.example/imaprestapiv9/imap";
    public static final String SYNCAPI = "https://api.example/syncrestapiv9";

    /**
     * The client version string reported to the server.
     */
    public static final String VERSION_FOR_SERVER = "12";

    public static final String SERVER_CLIENT_ID = "YOUR_GOOGLE_SERVER_CLIENT_ID";

    public static final String OUTLOOK_CLIENT_ID = "YOUR_OUTLOOK_CLIENT_ID";

    public static final String DATE_STORE_RELEASE = "10-04-2017";

    public static final String APP_SETTINGS_AUTHORITY = "com.example.mail.ContentProviders.AppSettingsContentProvider";
    public static final String DATA_BASE_AUTHORITY = "com.example.mail.ContentProviders.DataBaseContentProvider";
    public static final String USER_SETTINGS_AUTHORITY = "com.example.mail.ContentProviders.UserSettingsContentProvider";
    public static final String MEDIA_FILE_CONTRACT_AUTHORITY = "com.example.mail.content.media";
    public static final String MEDIA_FILE_CONTRACT_CONTENT_TYPE = "/vnd.com.example.mail.content.media";
    public static final String MEDIA_FILE_CONTRACT_MEDIA_COLUMNS_CONTENT_ITEM_TYPE = "/vnd.com.example.mail.content.media_files";
    public static final String MEDIA_FILE_CONTRACT_MEDIA_COLUMNS_CONTENT_TYPE = "/vnd.com.example.mail.content.media_files";

    public static final String O_AUTH_APP_ID = "12";
    public static final String O_AUTH_APP_ID_OUTLOOK = "26";
    public static final String SAMPLE_GROUP_NAME = "Example Mail";
    /**
     * A prefix for device identifiers that belong to this variant.
     */
    public static final String PREFIX_DEVICE_ID = "emb-";

    /**
     * ContactsAutocompleteView compares this address, ignoring case, with the signed-in account's
     * email when it picks a chip's label.
     */
    public static final String SUPPORT_EMAIL = "support@helpdesk.example";

    static {
        // Logs under the "dev" tag when the class is first loaded, just before the default
        // language is set.
        Log.d("dev", "IS_TELMEX_BUILD");
        DEFAULT_VALUE_SET_LANGUAGE = UserAppSettings.AppLanguage.SPANISH;
    }

    public static Intent prepareContactUsIntent(Context context) {
        // "Contact us" opens the composer, prepared through its FAQ intent.
        return ComposerActivity.prepareIntentForFAQ(context);
    }

    public static String getUnreadSceleton(Context context) {
        // Needs a context because the label is a localized string resource.
        return context.getString(R.string.quickview_filter_unread);
    }
}
