/*
 * Tests the media browser service that Android Auto connects to. setUp serves two RSS feeds and
 * one episode's audio through FakeHosts and binds a MediaService; each test builds the browser
 * service with Robolectric and reads its folders through BrowserResults.load. The first test walks
 * the root, both podcast folders, playback by media id and by search, and then checks that
 * destroying the browser drops its feed observers. The second shows that a feed with no items or a
 * broken body leaves its folder empty.
 */
package com.quavaren.praiselive;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.media.MediaBrowserCompat.MediaItem;

import androidx.media.BrowserResults;

import com.quavaren.media.MediaService;
import com.quavaren.praiselive.auto.PraiseLiveMediaBrowserService;
import com.quavaren.praiselive.repo.PodcastRepo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Android Auto browser lists the stream and the podcast feeds and plays what is picked. */
@RunWith(RobolectricTestRunner.class)
public class AutoBrowserTest {
    /**
     * The live stream's URL. The root's playable item uses it, followed by "^PraiseLive", as its
     * media id, and an empty search plays it.
     */
    private static final String STREAM = "https://radio-global.example/listen.m3u";
    private FakeHosts hosts;
    private MediaService media;

    @Before
    public void setUp() throws Exception {
        hosts = new FakeHosts();
        hosts.serve("https://podcast-one.example/rss", () -> new MockResponse()
                .setBody(AppTestSupport.rss("https://podcast-one.example", "Hope One", "Hope Two")));
        hosts.serve("https://podcast-two.example/rss", () -> new MockResponse()
                .setBody(AppTestSupport.rss("https://podcast-two.example", "Sports One")));
        // The audio bytes are made once, and the same bytes are returned on every request for the
        // episode file.
        byte[] wav = AppTestSupport.wav(5);
        hosts.serve("https://podcast-one.example/1.wav", () -> new MockResponse().setBody(new Buffer().write(wav)));
        // The test later checks that the browser hands out this service's session token.
        media = AppTestSupport.bindMediaService();
    }

    @After
    public void tearDown() throws Exception {
        media.onDestroy();
        // Closing also clears the proxy settings that FakeHosts set for the whole JVM.
        hosts.close();
    }

    /**
     * Assumes each item has a title; a null title would throw here.
     */
    private static String title(MediaItem item) {
        return item.getDescription().getTitle().toString();
    }

    @Test
    public void browsesTheFeedsAndPlaysFromMediaIdAndSearch() throws Exception {
        PraiseLiveMediaBrowserService browser = Robolectric.buildService(PraiseLiveMediaBrowserService.class).create().get();
        // Android Auto asks for the folders as soon as it connects, before the feeds have loaded.
        assertTrue(BrowserResults.load(browser, "experienceHope").isEmpty());
        assertTrue(BrowserResults.load(browser, "moreThanSports").isEmpty());
        // Waits until both folders have items, which needs both feeds to have been fetched and
        // parsed.
        AppTestSupport.idleUntil("feeds", () -> !BrowserResults.load(browser, "experienceHope").isEmpty()
                && !BrowserResults.load(browser, "moreThanSports").isEmpty());

        // The root lists the live stream first, then the two feed folders, with sports before
        // hope.
        List<MediaItem> root = BrowserResults.load(browser, "com.quavaren.praisefm.root");
        assertEquals(3, root.size());
        assertTrue(root.get(0).isPlayable());
        assertEquals("Live Stream", title(root.get(0)));
        // A media id joins a URL and a title with '^', here the stream URL and "PraiseLive".
        assertEquals(STREAM + "^PraiseLive", root.get(0).getMediaId());
        assertTrue(root.get(1).isBrowsable() && root.get(2).isBrowsable());
        assertEquals("More Than Sports", title(root.get(1)));
        assertEquals("Experience Hope", title(root.get(2)));

        List<MediaItem> hope = BrowserResults.load(browser, "experienceHope");
        assertEquals(2, hope.size());
        assertEquals("Hope Two", title(hope.get(1)));
        // The part before '^' is the episode's audio URL, which the play command below must fetch
        // and which the PLAYING broadcast must name.
        assertEquals("https://podcast-one.example/1.wav^Hope Two", hope.get(1).getMediaId());
        assertEquals("Sports One", title(BrowserResults.load(browser, "moreThanSports").get(0)));

        // Equal tokens mean a client of the browser controls MediaService's own session.
        assertEquals(media.getSessionToken(), browser.getSessionToken());
        // Drains earlier start intents, so the non-empty wait below succeeds only on a start
        // caused by the play command.
        AppTestSupport.deliverStarted(media);
        List<Intent> broadcasts = AppTestSupport.recordMediaBroadcasts();
        AppTestSupport.sendSessionCommand(media, "onPlayFromMediaId", hope.get(1).getMediaId());
        AppTestSupport.idleUntil("the podcast command", () -> !AppTestSupport.deliverStarted(media).isEmpty());
        AppTestSupport.idleUntil("the podcast playing", () -> AppTestSupport.received(broadcasts,
                MediaService.ACTION_PLAYING, "https://podcast-one.example/1.wav"));

        // An empty search query falls back to the live stream, as the first started intent's data
        // shows.
        AppTestSupport.sendSessionCommand(media, "onPlayFromSearch", "");
        AppTestSupport.idle();
        List<Intent> search = AppTestSupport.deliverStarted(media);
        assertEquals(Uri.parse(STREAM), search.get(0).getData());

        // A destroyed browser no longer follows the feeds.
        Field repoField = PraiseLiveMediaBrowserService.class.getDeclaredField("podcastRepo");
        // The repo is a private field, so reflection reads it in order to check its two feeds'
        // observers before and after destroy.
        repoField.setAccessible(true);
        PodcastRepo repo = (PodcastRepo) repoField.get(browser);
        assertTrue(repo.getHopeFeed().hasObservers() && repo.getSportsFeed().hasObservers());
        browser.onDestroy();
        assertFalse(repo.getHopeFeed().hasObservers() || repo.getSportsFeed().hasObservers());
    }

    @Test
    public void feedsThatAreEmptyOrCutOffLeaveTheFoldersEmpty() {
        String[] feeds = {"https://podcast-one.example/rss", "https://podcast-two.example/rss"};
        // Serving a URL again replaces the route setUp added: one feed is now a channel with no
        // items, and the other is cut off mid-response.
        hosts.serve(feeds[0], () -> new MockResponse().setBody("<rss version=\"2.0\"><channel><title>No episodes yet</title></channel></rss>"));
        hosts.serve(feeds[1], AppTestSupport::cutOff);
        PraiseLiveMediaBrowserService browser = Robolectric.buildService(PraiseLiveMediaBrowserService.class).create().get();
        // Both feeds must have been requested. The extra half second gives their responses time to
        // be handled before the folders are checked.
        AppTestSupport.idleUntil("the feed requests", () -> !hosts.requestsFor(feeds[0]).isEmpty() && !hosts.requestsFor(feeds[1]).isEmpty());
        AppTestSupport.waitFor(500);
        assertTrue(BrowserResults.load(browser, "experienceHope").isEmpty());
        assertTrue(BrowserResults.load(browser, "moreThanSports").isEmpty());
    }
}
