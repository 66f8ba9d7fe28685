/*
 * Sets an ImageButton's selected state from a nullable Boolean. The empty injectable constructor
 * lets Dagger create the class.
 */
package com.quavaren.praiselive.widget;

import android.widget.ImageButton;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RVBindingAdapter {
    public static void setSelectedState(ImageButton button, Boolean selected) {
        // A null value leaves the button as it is. Without this check, unboxing null would throw.
        if (selected != null) {
            button.setSelected(selected);
        }
    }

    @Inject
    RVBindingAdapter() {
    }
}
