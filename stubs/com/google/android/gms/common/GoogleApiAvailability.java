/*
 * Stand-in for Google Play services, a service of the device that these machines do not have. Only
 * the members the app calls are here; answers come later on the main looper, as the real service
 * answers, and the location is the device's last known one from android.location.LocationManager.
 */
package com.google.android.gms.common;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

/** Here the services count as present, so the check always succeeds. */
public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public Task<Void> makeGooglePlayServicesAvailable(Activity activity) {
        return Task.later(() -> null);
    }

    public String getErrorString(int errorCode) {
        return errorCode == ConnectionResult.SUCCESS ? "SUCCESS" : "SERVICE_MISSING";
    }
}
