/*
 * Serves a two-level browse tree to media browser clients. The root holds the playable live stream
 * and two browsable folders, whose children are built from RSS feed items cached from PodcastRepo.
 * onCreate starts and binds MediaService, and on connection the browser takes that service's
 * session token and installs a delegate that routes play requests. Both feeds are observed for the
 * service's whole life: each emission caches the items and tells clients to reload the matching
 * folder. Each playable media id packs a URL and a title joined by "^", which getUrl and
 * stripChars split apart again at play time.
 */
package com.quavaren.praiselive.auto;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.media.MediaBrowserServiceCompat;

import com.quavaren.media.MediaService;
import com.quavaren.media.MediaSessionDelegate;
import com.quavaren.praiselive.R;
import com.quavaren.praiselive.data.rss.Item;
import com.quavaren.praiselive.data.rss.RssFeed;
import com.quavaren.praiselive.manager.AudioManager;
import com.quavaren.praiselive.repo.PodcastRepo;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.inject.Inject;

//Exposes the live stream and podcast feeds to media browser clients such as Android Auto,
//and forwards playback requests to the MediaService.
public class PraiseLiveMediaBrowserService extends MediaBrowserServiceCompat {

    private final static String TAG = PraiseLiveMediaBrowserService.class.getSimpleName();
    /**
     * Root id returned by onGetRoot and matched in onLoadChildren; the two folder ids are plain
     * strings used inline instead.
     */
    private final static String MEDIA_ID_ROOT = "com.quavaren.praisefm.root";
    private final static String MEDIA_ID_STREAM = "com.quavaren.praisefm.stream";
    private final static String MEDIA_ID_PODCAST = "com.quavaren.praisefm.podcast";

    private MediaService _mediaService;
    /**
     * Null until onServiceConnected runs.
     */
    private MediaService.LocalBinder _mediaServiceBinder;
    /**
     * _mediaItems is rebuilt on each onLoadChildren call and handed to the result.
     */
    private List<MediaBrowserCompat.MediaItem> _mediaItems, mRootChild, mediaItems;
    /**
     * Null until the first emission of the matching LiveData, and until then that folder loads as
     * an empty list.
     */
    private List<Item> podcastFeed, sportsFeed;
    /**
     * Kept so onDestroy removes the same observers that onCreate attached.
     */
    private LiveData<RssFeed> hopeFeedData, sportsFeedData;

    /**
     * Set by AndroidInjection.inject in onCreate and null before that.
     */
    @Inject PodcastRepo podcastRepo;
    @Inject AudioManager audioManager;

    @Nullable
    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        Log.d(TAG, "onGetRoot: " + clientPackageName + " (" + clientUid + ")");
        // Every client gets the same root, and the package and uid are only logged.
        return _browserRoot;
    }

    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        // The root gives three items, each folder id gives one playable item per cached feed item,
        // and any other id sends an empty list.
        Log.d(TAG, "onLoadChildren: " + parentId);
        _mediaItems = new ArrayList<>();

        if (MEDIA_ID_ROOT.equals(parentId)) {
            if (_mediaItems != null) {
                // The id is the stream link, "^", and the app name, so startPlayer later plays the
                // link under the app name as its title.
                _mediaItems.add(playableMedia(getString(R.string.live_stream), getString(R.string.settings_stream_link).concat("^").concat(getString(R.string.app_name)),""));
                _mediaItems.add(browsableMedia("More Than Sports", "moreThanSports"));
                _mediaItems.add(browsableMedia("Experience Hope", "experienceHope"));
            }
            result.sendResult(_mediaItems);
            } else {
            if (parentId.equals("moreThanSports")) {
                if (_mediaItems != null) _mediaItems.clear();
                if (sportsFeed != null) {
                    for (Item item : sportsFeed) {
                        // For example, an enclosure URL "u" with title "t" gives the media id
                        // "u^t".
                        _mediaItems.add(playableMedia(item.getTitle(), item.getEnclosure().getUrl().concat("^").concat(item.getTitle()), item.getTitle()));
                    }
                }
            } else if (parentId.equals("experienceHope")) {
                if (_mediaItems != null) _mediaItems.clear();
                if (podcastFeed != null) {
                    for (Item item : podcastFeed) {
                        _mediaItems.add(playableMedia(item.getTitle(), item.getEnclosure().getUrl().concat("^").concat(item.getTitle()), item.getTitle()));
                    }
                }
            }
            result.sendResult(_mediaItems);
        }
    }

    private final BrowserRoot _browserRoot = new BrowserRoot(MEDIA_ID_ROOT, null);

    @Override
    public void onCreate() {
        // Runs first so podcastRepo is set before the feeds are fetched below.
        AndroidInjection.inject(this);

        super.onCreate();
        //Fetch and start the service if it's not already running.
        Intent intent = new Intent(this, MediaService.class);
        // Starting the service as well as binding keeps MediaService alive after this browser
        // unbinds, because a started service outlives its bindings.
        startService(intent);
        // Binding is asynchronous, so the session token is only set later, in onServiceConnected.
        bindService(intent, _serviceConnection, Context.BIND_AUTO_CREATE);
        hopeFeedData = podcastRepo.getHopeFeed();
        // observeForever has no lifecycle owner, so these observers stay attached until onDestroy
        // removes them.
        hopeFeedData.observeForever(hopeObserver);
        sportsFeedData = podcastRepo.getSportsFeed();
        sportsFeedData.observeForever(sportsObserver);
    }

    /**
     * Each emission replaces the cached items, and notifyChildrenChanged makes subscribed clients
     * call onLoadChildren again for that folder.
     */
    private final Observer<RssFeed> hopeObserver = feed -> {
        podcastFeed = feed.getChannel().getItem();

        mediaItems = new ArrayList<>();
        mediaItems.add(browsableMedia("Podcasts", "hopeSports"));
        mediaItems.add(browsableMedia("More Podcasts", "christ something"));
        notifyChildrenChanged("experienceHope");
    };

    private final Observer<RssFeed> sportsObserver = feed -> {
        sportsFeed = feed.getChannel().getItem();
        notifyChildrenChanged("moreThanSports");
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the binding and the observers set up in onCreate, so no feed callbacks reach the
        // destroyed service.
        unbindService(_serviceConnection);
        hopeFeedData.removeObserver(hopeObserver);
        sportsFeedData.removeObserver(sportsObserver);
    }

    private final ServiceConnection _serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.d(TAG, "onServiceConnected");
            _mediaServiceBinder = (MediaService.LocalBinder) iBinder;
            // Clients connected to this browser then control MediaService's own session.
            setSessionToken(_mediaServiceBinder.getService().getSessionToken());
            _mediaServiceBinder.getService().setMediaSessionDelegate(new MediaSessionDelegate() {
                @Override
                public boolean onPlayFromMediaId(String mediaId, Bundle extras) {
                    Log.d(TAG, mediaId.concat(" : MEDIA_ID"));
                    // Ids containing ".m3u" go to stream playback, and all others, such as feed
                    // items, go to podcast playback.
                    if (mediaId.contains(".m3u")) {
                        startPlayer(mediaId);
                    } else {
                        startPodcast(mediaId);
                    }
                    return true;
                }

                @Override
                public boolean onPlayFromSearch(String query, Bundle extras) {
                    // Whatever the query, the live stream id is played.
                    VoiceSearchParams params = new VoiceSearchParams(query, extras);
                    Log.d(TAG, "SEARCH");
                    String mediaId = getString(R.string.settings_stream_link)
                            .concat("^")
                            .concat(getString(R.string.app_name));
                    if (params.isAny) {
                        startPlayer(mediaId);
                    } else {
                        startPlayer(mediaId);
                    }
                    return true;
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.d(TAG, "onServiceDisconnected");
        }
    };



    /**
     * When a client opens this item, it calls onLoadChildren with the given id.
     */
    private MediaBrowserCompat.MediaItem browsableMedia(String title, String id) {
        MediaDescriptionCompat description = new MediaDescriptionCompat.Builder()
                .setMediaId(id)
                .setTitle(title)
                .build();

        return new MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);
    }

    /**
     * When a client picks this item, the id is passed back to onPlayFromMediaId.
     */
    private MediaBrowserCompat.MediaItem playableMedia(String title, String id, String podcastArt) {
        MediaDescriptionCompat description = new MediaDescriptionCompat.Builder()
                .setMediaId(id)
                .setTitle(title)
                .build();

        return new MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE);
    }

    private void startPlayer(String mediaId) {
        Log.d(TAG, mediaId);

        // Plays the text before the first "^" as the URL and the text after it as the title.
        new MediaService.PlayStreamCommandBuilder(getApplicationContext(), Uri.parse(getUrl(mediaId)), stripChars(mediaId)).execute();
    }

    private void startPodcast(String mediaId) {
        Log.d(TAG, mediaId);

        Uri url = Uri.parse(getUrl(mediaId));
        String title = stripChars(mediaId);
        MediaService.playPodcast(getApplicationContext(), url, title);
    }

    /**
     * StringTokenizer skips empty tokens, so "u^t" gives "u", an id with no "^" comes back whole,
     * "^t" gives "t", and an empty id makes nextToken throw NoSuchElementException.
     */
    private String getUrl(String str) {
        final String tokenValue = "^";
        StringTokenizer strTok = new StringTokenizer(str, tokenValue);

        String url = strTok.nextToken();
        // An item with an empty title gives an id with no second token.
        String description = strTok.hasMoreTokens() ? strTok.nextToken() : "";

        return url;
    }

    /**
     * Returns the second token: "u^t" gives "t", "u^" gives "", and "u^a^b" gives "a", so a title
     * that contains "^" is cut at that point.
     */
    private String stripChars(String str) {
        final String tokenValue = "^";
        StringTokenizer strTok = new StringTokenizer(str, tokenValue);

        String url = strTok.nextToken();
        String description = strTok.hasMoreTokens() ? strTok.nextToken() : "";

        return description;
    }
}
