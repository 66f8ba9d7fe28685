/*
 * Stand-in for Google Play services, a service of the device that these machines do not have. Only
 * the members the app calls are here; answers come later on the main looper, as the real service
 * answers, and the location is the device's last known one from android.location.LocationManager.
 */
package com.google.android.gms.common;

/** Why a connection failed; the app only receives it. */
public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
