/*
 * Stand-in for the Facebook SDK, a sign-in and sharing service of Facebook's that is not rebuilt
 * here. Only what the app calls is here: a share opens Facebook's web share page in a browser.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext();
        }
    }

    public static synchronized Context getApplicationContext() {
        return applicationContext;
    }
}
