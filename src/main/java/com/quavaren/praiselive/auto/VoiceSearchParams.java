package com.quavaren.praiselive.auto;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * A voice search request. An empty query ("play music") asks for anything.
 */
public class VoiceSearchParams {
    public final boolean isAny;

    public VoiceSearchParams(String query, Bundle extras) {
        this.isAny = TextUtils.isEmpty(query);
    }
}
