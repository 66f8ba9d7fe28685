/*
 * Holds a recentlyPlayed array, null unless deserialization fills that field.
 */
package com.quavaren.praiselive.data;

public class JSONResponse {
    private RecentlyPlayedModel[] recentlyPlayed;

    public RecentlyPlayedModel[] getRecentlyPlayed() {
        return recentlyPlayed;
    }
}
