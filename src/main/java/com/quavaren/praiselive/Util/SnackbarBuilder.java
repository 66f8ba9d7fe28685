/*
 * Wraps Snackbar.make so the message text color can be set in a chain before build() hands back
 * the Snackbar for the caller to show.
 */
package com.quavaren.praiselive.Util;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.quavaren.praiselive.R;

public class SnackbarBuilder {

    private final Snackbar _snackbar;

    public SnackbarBuilder(View view, CharSequence message, int duration) {
        _snackbar = Snackbar.make(view, message, duration);
    }

    public SnackbarBuilder setTextColor(int color) {
        View view = _snackbar.getView().findViewById(R.id.snackbar_text);

        // If the view is missing or is not a TextView, the color is left unchanged.
        if (view instanceof TextView) {
            ((TextView)view).setTextColor(color);
        }

        return this;
    }

    public Snackbar build() {
        return _snackbar;
    }

}
