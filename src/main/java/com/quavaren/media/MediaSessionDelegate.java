package com.quavaren.media;

import android.os.Bundle;

/**
 * Receives the media session's play requests that MediaService cannot resolve itself. Each returns
 * whether it handled the request.
 */
public interface MediaSessionDelegate {
    boolean onPlayFromMediaId(String mediaId, Bundle extras);

    boolean onPlayFromSearch(String query, Bundle extras);
}
