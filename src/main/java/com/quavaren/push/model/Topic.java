package com.quavaren.push.model;

import com.google.gson.annotations.SerializedName;

/**
 * A push topic as the push server lists it, with this install's subscription to it.
 */
public class Topic {
    @SerializedName("id")
    long topicId;

    @SerializedName("name")
    String displayName;

    @SerializedName("description")
    String description;

    @SerializedName("subscribed")
    boolean subscribed;

    public long getTopicId() {
        return topicId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }
}
