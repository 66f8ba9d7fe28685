/*
 * Stand-in for the Facebook SDK, a sign-in and sharing service of Facebook's that is not rebuilt
 * here. Only what the app calls is here: a share opens Facebook's web share page in a browser.
 */
package com.facebook.share.model;

import android.net.Uri;

public final class ShareLinkContent {
    private final Uri contentUrl;
    private final String quote;
    private final ShareHashtag shareHashtag;

    private ShareLinkContent(Builder builder) {
        contentUrl = builder.contentUrl;
        quote = builder.quote;
        shareHashtag = builder.shareHashtag;
    }

    public Uri getContentUrl() {
        return contentUrl;
    }

    public String getQuote() {
        return quote;
    }

    public ShareHashtag getShareHashtag() {
        return shareHashtag;
    }

    public static final class Builder {
        private Uri contentUrl;
        private String quote;
        private ShareHashtag shareHashtag;

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder setQuote(String quote) {
            this.quote = quote;
            return this;
        }

        public Builder setShareHashtag(ShareHashtag shareHashtag) {
            this.shareHashtag = shareHashtag;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(this);
        }
    }
}
