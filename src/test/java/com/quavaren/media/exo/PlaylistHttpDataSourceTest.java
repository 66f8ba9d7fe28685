/*
 * Tests how PlaylistHttpDataSource handles playlists of each kind, media that is not a playlist,
 * and HTTP failures. Each test serves fixed answers from FakeHosts, opens a URL through the source
 * and checks the bytes read, the URI reported and how often each host was asked. The playlist type
 * is found from the extension (.pls, .m3u) or from the Content-Type header. When an item fails,
 * the source moves on to the next one. If every item fails, open throws.
 */
package com.quavaren.media.exo;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.quavaren.praiselive.FakeHosts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The playlist branches MediaService relies on: each type resolves to the stream it names. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistHttpDataSourceTest {
    /**
     * Maps URLs to canned responses and counts the requests each URL got; it is rebuilt before
     * each test and closed after it.
     */
    private FakeHosts hosts;
    private final PlaylistHttpDataSource source = new PlaylistHttpDataSource(new OkHttpClient(), "test",
            new DefaultHttpDataSource.Factory().createDataSource());

    @Before
    public void setUp() throws Exception {
        // Only a.mp3 and b.mp3 have bodies, so the down*.mp3 entries in the playlists below have
        // nothing served for them.
        hosts = new FakeHosts();
        hosts.serve("http://radio-uk.example/a.mp3", () -> new MockResponse().setBody("stream a"));
        hosts.serve("http://radio-uk.example/b.mp3", () -> new MockResponse().setBody("stream b"));
    }

    @After
    public void tearDown() throws Exception {
        // The source is closed before the hosts so that its open connection ends while the server
        // is still up.
        source.close();
        hosts.close();
    }

    /**
     * Reads a single chunk of at most 64 bytes. Every body served here is shorter than that, and
     * the test expects the one read to return all of it.
     */
    private String openAndRead(String url) throws HttpDataSource.HttpDataSourceException {
        source.open(new DataSpec(Uri.parse(url)));
        byte[] buffer = new byte[64];
        int read = source.read(buffer, 0, buffer.length);
        return new String(buffer, 0, read);
    }

    @Test
    public void plsEntriesAreRead() throws Exception {
        // The .pls extension alone marks this as a playlist; no Content-Type is set. Only File1 is
        // a stream, and Title1 is ignored.
        hosts.serve("http://radio-uk.example/listen.pls", () -> new MockResponse()
                .setBody("[playlist]\nFile1=http://radio-uk.example/a.mp3\nTitle1=A\n"));
        assertEquals("stream a", openAndRead("http://radio-uk.example/listen.pls"));
        // getUri reports the item that was played, not the playlist URL that was opened.
        assertEquals(Uri.parse("http://radio-uk.example/a.mp3"), source.getUri());
    }

    @Test
    public void m3uEntriesAreTriedInOrderByMimeType() throws Exception {
        // With no extension, the type comes from the MIME type, which still matches when a charset
        // parameter follows it. The #EXTINF line is skipped, so down.mp3 is tried first and then
        // b.mp3.
        hosts.serve("http://radio-uk.example/list", () -> new MockResponse()
                .setHeader("Content-Type", "audio/x-mpegurl; charset=utf-8")
                .setBody("#EXTM3U\n#EXTINF:-1,Down\nhttp://radio-uk.example/down.mp3\nhttp://radio-uk.example/b.mp3\n"));
        assertEquals("stream b", openAndRead("http://radio-uk.example/list"));
        // down.mp3 was asked for once before the source fell back to the next entry.
        assertEquals(1, hosts.requestsFor("http://radio-uk.example/down.mp3").size());
    }

    @Test
    public void unknownTypeIsPlayedAsAStream() throws Exception {
        // audio/mpeg is not a playlist type, so the answer is played as the stream itself.
        hosts.serve("http://radio-uk.example/live", () -> new MockResponse().setHeader("Content-Type", "audio/mpeg")
                .setBody("stream live"));
        assertEquals("stream live", openAndRead("http://radio-uk.example/live"));
        // Two requests: one to learn the type, then a second to play the URL as a stream.
        assertEquals(2, hosts.requestsFor("http://radio-uk.example/live").size());
    }

    @Test
    public void httpErrorOfThePlaylistIsReported() throws Exception {
        // The error is on the playlist itself, not on an item, so it surfaces with its response
        // code instead of the source falling back.
        hosts.serve("http://radio-uk.example/gone.m3u", () -> new MockResponse().setResponseCode(503));
        try {
            source.open(new DataSpec(Uri.parse("http://radio-uk.example/gone.m3u")));
            fail("opened a playlist that answered 503");
        } catch (HttpDataSource.InvalidResponseCodeException e) {
            assertEquals(503, e.responseCode);
        }
    }

    @Test
    public void failingEveryItemIsReported() throws Exception {
        // An .m3u with no #EXTM3U header is still read as a list of URLs.
        hosts.serve("http://radio-uk.example/dead.m3u", () -> new MockResponse()
                .setBody("http://radio-uk.example/down1.mp3\nhttp://radio-uk.example/down2.mp3\n"));
        try {
            source.open(new DataSpec(Uri.parse("http://radio-uk.example/dead.m3u")));
            fail("opened a playlist whose items all fail");
        } catch (HttpDataSource.HttpDataSourceException e) {
            assertTrue(e.getMessage().startsWith("Unable to connect to any item"));
            // down2 was reached, so the source tried every item before giving up.
            assertEquals(1, hosts.requestsFor("http://radio-uk.example/down2.mp3").size());
        }
    }
}
