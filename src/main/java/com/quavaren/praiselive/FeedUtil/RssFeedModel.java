package com.quavaren.praiselive.FeedUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RssFeedModel {
    public String name, description, pubDate;
    String date;

    public RssFeedModel(String name, String pubDate, String description) {
        this.name = name;
        this.pubDate = formatDate(pubDate);
        this.description = description;
    }

    /**
     * Converts an RSS date such as "Mon, 05 Feb 2024 09:30:00 +0000" to "Feb 05, 2024". The parse
     * reads English day and month names, as RSS dates use them, whatever the device's language. On
     * failure it returns the date field, which is still null on the first call.
     */
    private String formatDate(String originalDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy hh:mm:ss Z", Locale.ENGLISH);
        try {
            Date dateObj = sdf.parse(originalDate);
            SimpleDateFormat sdf2 = new SimpleDateFormat("MMM dd, yyyy");
            date = sdf2.format(dateObj);
        } catch (Exception e) {
            return date;
        }
        return date;
    }
}
