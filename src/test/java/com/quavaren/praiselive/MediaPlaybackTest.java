/*
 * Plays stations through the Music tab and through MainActivity's audioManager against FakeHosts.
 * It checks MediaService's broadcasts, its state, its notification and the screen. setUp starts
 * the fake hosts, binds the service and begins recording its broadcasts. Each test serves a
 * playlist and audio, starts MainActivity on the global station, triggers playback, hands the
 * started intents to the service with deliverStarted, and waits for the matching broadcast.
 */
package com.quavaren.praiselive;

import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;

import com.quavaren.media.MediaService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Music tab's play button plays the live stream through AudioManager and MediaService. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlaybackTest {
    private static final String GLOBAL = "https://radio-global.example/listen.m3u";
    private FakeHosts hosts;
    private MediaService service;
    /**
     * Recording starts in setUp, before any playback, so no broadcast is missed.
     */
    private List<Intent> broadcasts;

    @Before
    public void setUp() throws Exception {
        hosts = new FakeHosts();
        service = AppTestSupport.bindMediaService();
        broadcasts = AppTestSupport.recordMediaBroadcasts();
    }

    @After
    public void tearDown() throws Exception {
        service.onDestroy();
        hosts.close();
    }

    /** A live stream: the server sends the audio no faster than it plays. */
    private static MockResponse audio(byte[] body) {
        // throttleBody sends 16,000 bytes per second, so playback keeps receiving data while the
        // test checks it, rather than reaching the end at once.
        return new MockResponse().setHeader("Content-Type", "audio/wav").setBody(new Buffer().write(body))
                .throttleBody(16_000, 1, TimeUnit.SECONDS);
    }

    @Test
    public void playButtonPlaysTheM3uStreamAndASecondPressStopsIt() {
        byte[] wav = AppTestSupport.wav(20);
        // The playlist's first entry has no route and gets 404. Only the second entry is served,
        // so playing requires the player to move past the failing one.
        hosts.serve(GLOBAL, () -> new MockResponse().setHeader("Content-Type", "audio/x-mpegurl")
                .setBody("#EXTM3U\nhttps://radio-global.example/down.wav\nhttps://radio-global.example/live.wav\n"));
        hosts.serve("https://radio-global.example/live.wav", () -> audio(wav));
        MainActivity activity = AppTestSupport.startOnGlobalStation();

        ImageButton play = activity.findViewById(R.id.music_play_btn);
        play.performClick();
        // The click only asks for the service to be started; deliverStarted passes that intent to
        // the bound service.
        AppTestSupport.deliverStarted(service);
        AppTestSupport.idleUntil("PLAYING", () -> AppTestSupport.received(broadcasts, MediaService.ACTION_PLAYING, GLOBAL));
        assertTrue(service.isPlaying());
        assertTrue(play.isSelected());
        assertEquals("606", shadowOf(service).getLastForegroundNotification().getChannelId());
        // Shows that the failing first entry was tried before the second one played.
        assertTrue(hosts.requestsFor("https://radio-global.example/down.wav").size() > 0);

        // A second press on the selected button stops playback, which the test sees as a STOPPED
        // broadcast, an unselected button and the foreground state dropped.
        play.performClick();
        AppTestSupport.deliverStarted(service);
        AppTestSupport.idleUntil("STOPPED", () -> AppTestSupport.received(broadcasts, MediaService.ACTION_STOPPED, GLOBAL));
        assertFalse(service.isPlaying());
        assertFalse(play.isSelected());
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    /** A .pls playlist plays, and the stream's ICY title names the song the Music tab shows. */
    @Test
    public void plsStreamWithIcyMetadataShowsTheSongOnTheMusicTab() {
        String uk = "https://radio-uk.example/listen.pls";
        // The ICY title "Artist One - Song One" must come out as artist "Artist One" and title
        // "Song One", as the assertions below expect.
        byte[] stream = AppTestSupport.icy(AppTestSupport.wav(20), "Artist One - Song One");
        hosts.serve(uk, () -> new MockResponse().setHeader("Content-Type", "audio/x-scpls")
                .setBody("[playlist]\nNumberOfEntries=1\nFile1=https://radio-uk.example/live\n"));
        // As real stream servers do, metadata is interleaved only when the request asks for it.
        hosts.serve("https://radio-uk.example/live", request -> "1".equals(request.getHeader("Icy-MetaData"))
                ? new MockResponse().setHeader("Content-Type", "audio/wav").setHeader("icy-metaint", "2000")
                        .setBody(new Buffer().write(stream))
                : audio(AppTestSupport.wav(20)));
        MainActivity activity = AppTestSupport.startOnGlobalStation();

        // Starts the playlist directly through audioManager instead of the play button.
        activity.audioManager.playStream(uk);
        AppTestSupport.deliverStarted(service);
        // Waits for both NEW_SONG and PLAYING for the same URL, so the song has been read while
        // the stream plays.
        AppTestSupport.idleUntil("NEW_SONG while PLAYING", () -> AppTestSupport.received(broadcasts, MediaService.ACTION_NEW_SONG, uk)
                && AppTestSupport.received(broadcasts, MediaService.ACTION_PLAYING, uk));
        assertEquals("Song One", service.getSong().getTitle());
        assertEquals("Artist One", service.getSong().getArtistName());
        assertEquals("https://art.example/cover.jpg", service.getSong().getImageLink());
        assertEquals("Song One", ((TextView) activity.findViewById(R.id.music_song_title)).getText().toString());
        assertEquals("Artist One", ((TextView) activity.findViewById(R.id.music_artist)).getText().toString());
    }
}
