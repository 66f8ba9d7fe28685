/*
 * Stand-in for the Facebook SDK, a sign-in and sharing service of Facebook's that is not rebuilt
 * here. Only what the app calls is here: a share opens Facebook's web share page in a browser.
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    private static final String WEB_SHARE_PAGE = "https://www.facebook.com/sharer/sharer.php";

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
        FacebookSdk.sdkInitialize(activity);
    }

    public void show(ShareLinkContent content) {
        Uri.Builder page = Uri.parse(WEB_SHARE_PAGE).buildUpon();
        if (content.getContentUrl() != null) {
            page.appendQueryParameter("u", content.getContentUrl().toString());
        }
        if (content.getQuote() != null) {
            page.appendQueryParameter("quote", content.getQuote());
        }
        if (content.getShareHashtag() != null) {
            page.appendQueryParameter("hashtag", content.getShareHashtag().getHashtag());
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, page.build()));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
