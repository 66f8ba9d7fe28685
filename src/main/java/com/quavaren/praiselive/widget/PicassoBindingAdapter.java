/*
 * Holds static helpers that push data into views. loadImage hands a URL to Picasso, which loads it
 * into an ImageView sized to the view. formatEpisodeDate rewrites an RSS-style date for display.
 * The injectable constructor only lets Dagger create an instance, and the helpers use no instance
 * state.
 */
package com.quavaren.praiselive.widget;

import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PicassoBindingAdapter {
    public static void loadImage(ImageView image, String imageUrl) {
        // fit() waits until the view has been measured, and centerCrop then fills the bounds and
        // crops the overflow.
        Picasso.with(image.getContext()).load(imageUrl).fit().centerCrop().into(image);
    }

    @Inject
    PicassoBindingAdapter() {
    }

    /**
     * Turns a date such as "Tue, 05 Mar 2019 10:00:00 +0000" into "March 5, 2019". A null input
     * clears the text, and a date in another form is shown as it is.
     */
    public static void formatEpisodeDate(TextView date, String dateString) {
        Date parsedDate = null;

        if (dateString != null) {
            // Day and month names in the input are parsed as English whatever the device language
            // is.
            SimpleDateFormat inFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);

            try {
                parsedDate = inFormat.parse(dateString);
            } catch (ParseException e) {
                // When parsing fails, parsedDate stays null and the raw string is shown.
                e.printStackTrace();
            }

            // No locale is given here, so the month name follows the device's default language.
            SimpleDateFormat outFormat = new SimpleDateFormat("MMMM d, yyyy");
            String shownDate = parsedDate != null ? outFormat.format(parsedDate) : dateString;
            date.setText(shownDate);
        } else {
            date.setText(null);
        }
    }
}
