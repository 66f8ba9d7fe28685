/*
 * Stand-in for the Facebook SDK, a sign-in and sharing service of Facebook's that is not rebuilt
 * here. Only what the app calls is here: a share opens Facebook's web share page in a browser.
 */
package com.facebook.share.model;

public final class ShareHashtag {
    private final String hashtag;

    private ShareHashtag(Builder builder) {
        hashtag = builder.hashtag;
    }

    public String getHashtag() {
        return hashtag;
    }

    public static final class Builder {
        private String hashtag;

        public Builder setHashtag(String hashtag) {
            this.hashtag = hashtag;
            return this;
        }

        public ShareHashtag build() {
            return new ShareHashtag(this);
        }
    }
}
