/*
 * Checks that Robolectric starts the app from its manifest as Mail2WorldApplication, that the
 * static getAppContext returns that same instance, and that each of the four content providers
 * answers a query on one of its URIs.
 */
package com.norlatra;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.ContentResolver;
import android.net.Uri;

import com.norlatra.ContentProviders.AppSettingsContentProvider;
import com.norlatra.ContentProviders.DataBaseContentProvider;
import com.norlatra.ContentProviders.MediaFilesContract;
import com.norlatra.ContentProviders.UserSettingsContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Mail2WorldApplicationTest {

    @Test
    public void appStartsFromItsManifestWithItsFourProviders() {
        Application application = RuntimeEnvironment.getApplication();
        assertSame(Mail2WorldApplication.class, application.getClass());
        // assertSame requires the static context to be the very application object, not just an
        // equal one.
        assertSame(application, Mail2WorldApplication.getAppContext());
        ContentResolver resolver = application.getContentResolver();
        for (Uri uri : new Uri[]{DataBaseContentProvider.FOLDER_CONTENT_URI, AppSettingsContentProvider.DB_VERSION_URI,
                UserSettingsContentProvider.LANGUAGE_URI, MediaFilesContract.Photos.CONTENT_URI}) {
            // A null cursor fails the test and uses the URI as the message, showing which
            // provider's authority did not answer.
            assertNotNull(uri.toString(), resolver.query(uri, null, null, null, null));
        }
    }
}
