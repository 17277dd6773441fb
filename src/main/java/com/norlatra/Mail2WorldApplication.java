package com.norlatra;

import android.app.Application;
import android.content.Context;

/**
 * The application object named in the manifest. It keeps the application context for the code
 * that has none of its own, such as the token field and the engines.
 */
public class Mail2WorldApplication extends Application {

    private static Context s_AppContext;

    @Override
    public void onCreate() {
        super.onCreate();
        s_AppContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return s_AppContext;
    }
}
