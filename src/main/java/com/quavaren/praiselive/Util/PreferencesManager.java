/*
 * Reads and writes two values in the private "streamprefs" shared preferences file: a saved stream
 * string and a play flag. Setters use apply(), which updates memory at once and writes to disk in
 * the background. Getters fall back to an empty string and false when a key was never set.
 */
package com.quavaren.praiselive.Util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesManager {
    private final SharedPreferences _sharedPreferences;
    private Context context;
    private static final String PREFS_NAME = "streamprefs";

    //keys
    private static final String SAVED_STREAM = "savedstream";
    private static final String PLAY_STREAM = "playstream";

    public PreferencesManager(Context context) {
        this.context = context;

        _sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

    }

    public void setSavedStream(String stream) {
        this._sharedPreferences.edit().putString(SAVED_STREAM, stream).apply();
    }

    public String getSavedStream() {
       return this._sharedPreferences.getString(SAVED_STREAM, "");
    }

    public void setPlayStream(boolean b) {
        this._sharedPreferences.edit().putBoolean(PLAY_STREAM, b).apply();
    }

    public boolean getPlayStream() {
        return this._sharedPreferences.getBoolean(PLAY_STREAM, false);
    }

}
