package androidx.media;

import android.support.v4.media.MediaBrowserCompat.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects what a media browser service sends for onLoadChildren, as the framework's Result does
 * for a connected client.
 */
public final class BrowserResults {
    private BrowserResults() {
    }

    /** The children sent for parentId, or null when the service sent nothing. */
    public static List<MediaItem> load(MediaBrowserServiceCompat service, String parentId) {
        List<List<MediaItem>> sent = new ArrayList<>();
        service.onLoadChildren(parentId, new MediaBrowserServiceCompat.Result<List<MediaItem>>(parentId) {
            @Override
            void onResultSent(List<MediaItem> result) {
                sent.add(result);
            }
        });
        return sent.isEmpty() ? null : sent.get(0);
    }
}
