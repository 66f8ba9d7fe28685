/*
 * Stand-in for Google Play services, a service of the device that these machines do not have. Only
 * the members the app calls are here; answers come later on the main looper, as the real service
 * answers, and the location is the device's last known one from android.location.LocationManager.
 */
package com.google.android.gms.common;

/** Why a connection failed; only its code is kept. */
public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
