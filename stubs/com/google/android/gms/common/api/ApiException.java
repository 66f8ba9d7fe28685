/*
 * Stand-in for Google Play services, a service of the device that these machines do not have. Only
 * the members the app calls are here; answers come later on the main looper, as the real service
 * answers, and the location is the device's last known one from android.location.LocationManager.
 */
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode) {
        super(String.valueOf(statusCode));
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
