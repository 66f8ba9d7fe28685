/*
 * Tests MainActivity's Music tab: its recently played list for each station, the stream picker,
 * sharing, and the list's state after recreation and after fast stream switches. setUp starts
 * FakeHosts and binds MediaService. Each test serves recently played JSON per station under
 * METADATA, or stream audio, and drives the tab through the views reached with musicFragment.
 * Helpers build the JSON, read a TextView and pick a picker entry, and tearDown destroys the
 * service and closes the hosts.
 */
package com.quavaren.praiselive;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jacobsmedia.view.ListDialogFragment;
import com.quavaren.media.MediaService;
import com.quavaren.praiselive.MusicTab.MusicFragment;
import com.quavaren.praiselive.RecentlyPlayedFeed.RecentlyPlayedAdapter;
import com.quavaren.praiselive.Util.PreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Music tab's recently played list, stream picker and sharing. */
@RunWith(RobolectricTestRunner.class)
public class MusicTabTest {
    /**
     * Plain http, so these requests reach FakeHosts through the http proxy and are keyed by their
     * absolute URL.
     */
    private static final String METADATA = "http://yp.cdnstream1.com/metadata/";
    private FakeHosts hosts;
    private MediaService media;

    @Before
    public void setUp() throws Exception {
        hosts = new FakeHosts();
        media = AppTestSupport.bindMediaService();
    }

    @After
    public void tearDown() throws Exception {
        media.onDestroy();
        hosts.close();
    }

    private static String recentlyPlayed(String artist, String title) {
        // Builds a one-element JSON array with artist, title, a fixed event time and empty album
        // art. Artist and title are inserted unescaped, so they must not contain quotes.
        return "[{\"TPE1\":\"" + artist + "\",\"TIT2\":\"" + title + "\",\"TXXX_event_id\":\"1500000000\",\"WXXX_album_art\":\"\"}]";
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The Music page the pager shows. */
    private static Fragment musicFragment(MainActivity activity) {
        ViewPager pager = activity.findViewById(R.id.container);
        // Asks the pager's adapter for the item at position 1, the Music tab, so later checks run
        // against its views.
        return (Fragment) pager.getAdapter().instantiateItem(pager, 1);
    }

    @Test
    public void eachStationListsItsRecentlyPlayedSongs() {
        hosts.serve(METADATA + "7143_64k/last/11.json", () -> new MockResponse().setBody(recentlyPlayed("Local Artist", "Local Song")));
        hosts.serve(METADATA + "7394_64k/last/11.json", () -> new MockResponse().setBody(recentlyPlayed("UK Artist", "UK Song")));
        hosts.serve(METADATA + "7131_64k/last/11.json", () -> new MockResponse().setBody(recentlyPlayed("Global Artist", "Global Song")));
        // Each row holds a latitude, a longitude and the label that begins the expected artist and
        // song. Each location leads to a different station and so to a different metadata path
        // served above.
        String[][] stations = {{"45.5", "-95.4", "Local"}, {"54.5", "-4.0", "UK"}, {"-33.8", "151.2", "Global"}};
        for (String[] station : stations) {
            // Each start is a first one: a saved station would be kept.
            new PreferencesManager(AppTestSupport.app()).setSavedStream("");
            MainActivity activity = AppTestSupport.startAt(AppTestSupport.at(Double.parseDouble(station[0]), Double.parseDouble(station[1])));
            View tab = musicFragment(activity).getView();
            RecyclerView list = tab.findViewById(R.id.recycle);
            // One row means that station's JSON has been fetched and bound.
            AppTestSupport.idleUntil(station[2] + " songs", () -> list.getAdapter().getItemCount() == 1);

            // The playlist button swaps the player view for the list and relabels tab 1 "back".
            // Selecting that tab swaps back and restores "Music".
            tab.findViewById(R.id.music_playlist).performClick();
            AppTestSupport.idle();
            TabLayout tabs = activity.findViewById(R.id.tabs);
            assertEquals("back", tabs.getTabAt(1).getText().toString());
            assertEquals(View.VISIBLE, tab.findViewById(R.id.rp_view).getVisibility());
            assertEquals(View.GONE, tab.findViewById(R.id.music_view).getVisibility());
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals(station[2] + " Artist", text(row, R.id.recently_played_artist));
            assertEquals(station[2] + " Song", text(row, R.id.recently_played_song));
            // The expected time uses the adapter's own converter, so it follows whatever format
            // and zone that converter produces.
            assertEquals("Aired at " + RecentlyPlayedAdapter.fromUnixTimestamp("1500000000"), text(row, R.id.recently_played_time));

            tabs.getTabAt(1).select();
            assertEquals("Music", tabs.getTabAt(1).getText().toString());
            assertEquals(View.VISIBLE, tab.findViewById(R.id.music_view).getVisibility());
            assertEquals(View.GONE, tab.findViewById(R.id.rp_view).getVisibility());
        }
    }

    @Test
    public void streamPickerSavesAndPlaysTheChosenStreamAndTheFirstEntryRerunsTheLocationChoice() {
        MainActivity activity = AppTestSupport.startOnGlobalStation();
        Fragment music = musicFragment(activity);
        music.getView().findViewById(R.id.stream_selector).performClick();
        AppTestSupport.idle();
        // The picker is a ListDialogFragment held in the Music fragment's child manager under the
        // tag "hiHello".
        ListDialogFragment picker = (ListDialogFragment) music.getChildFragmentManager().findFragmentByTag("hiHello");
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        // On the global station, the first entry is the checked one.
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        // Clears the services started so far, so the started-intent checks below concern only the
        // picks.
        shadowOf(AppTestSupport.app()).clearStartedServices();

        // Entry 2 saves "PraiseLive UK" and plays that stream's AAC URL. The selector's label is
        // checked as the screen shows it.
        dialog.getListView().performItemClick(null, 2, 2);
        AppTestSupport.idle();
        assertEquals("PraiseLive UK", new PreferencesManager(activity).getSavedStream());
        assertEquals("praiseLive Africa", text(music.getView(), R.id.stream_selector));
        List<Intent> played = AppTestSupport.deliverStarted(media);
        assertEquals(Uri.parse("http://radio-uk.example/stream_64k.aac"), played.get(played.size() - 1).getData());

        // Kept so the test can show that the next pick makes a new permission request.
        Object locationRequest = shadowOf(activity).getLastRequestedPermission();
        music.getView().findViewById(R.id.stream_selector).performClick();
        AppTestSupport.idle();
        dialog = (AlertDialog) ((ListDialogFragment) music.getChildFragmentManager().findFragmentByTag("hiHello")).getDialog();
        assertEquals(2, dialog.getListView().getCheckedItemPosition());
        // Entry 0 saves the global stream and sets the play flag but starts no new stream: the
        // last started intent is still the UK one, and a new location permission request replaces
        // the previous one.
        dialog.getListView().performItemClick(null, 0, 0);
        AppTestSupport.idle();
        assertEquals("PraiseLive (Global)", new PreferencesManager(activity).getSavedStream());
        assertTrue(new PreferencesManager(activity).getPlayStream());
        assertNotSame(locationRequest, shadowOf(activity).getLastRequestedPermission());
        played = AppTestSupport.deliverStarted(media);
        assertEquals(Uri.parse("http://radio-uk.example/stream_64k.aac"), played.get(played.size() - 1).getData());

        // Granted this time: the station is chosen again and the pager rebuilt, not added to.
        AppTestSupport.grantLocation(AppTestSupport.at(54.5, -4.0));
        // With the device placed at the UK coordinates, request code 99 and a granted coarse
        // location make the station be chosen again.
        activity.onRequestPermissionsResult(99, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        AppTestSupport.idle();
        ViewPager pager = activity.findViewById(R.id.container);
        // Three pages and three tabs show that the pager was rebuilt rather than grown.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount());
        assertEquals("uk", musicFragment(activity).getArguments().getString(MusicFragment.EXTRA_STATION));
    }

    /** Picks this entry of the stream picker. */
    private static void pickStream(Fragment music, int entry) {
        // Opens the picker and clicks the entry at that position. Idling after each step lets the
        // dialog appear and then lets the pick take effect.
        music.getView().findViewById(R.id.stream_selector).performClick();
        AppTestSupport.idle();
        ListDialogFragment picker = (ListDialogFragment) music.getChildFragmentManager().findFragmentByTag("hiHello");
        ((AlertDialog) picker.getDialog()).getListView().performItemClick(null, entry, entry);
        AppTestSupport.idle();
    }

    @Test
    public void switchingStreamsQuicklyListsOnlyTheLastOneAndClearsWhatTheReusedRowShowed() throws Exception {
        // A 4x4 PNG served as the global song's album art, so its row shows a loaded image instead
        // of the album_art_new placeholder.
        String art = "http://yp.cdnstream1.com/art/cover.png";
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        hosts.serve(art, () -> new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray())));
        hosts.serve(METADATA + "7131_64k/last/11.json", () -> new MockResponse()
                .setBody(recentlyPlayed("Global Artist", "Global Song").replace("\"WXXX_album_art\":\"\"", "\"WXXX_album_art\":\"" + art + "\"")));
        // The UK list arrives one second late, so it could land after the local list if late
        // responses were applied.
        hosts.serve(METADATA + "7394_64k/last/11.json", () -> new MockResponse().setBody(recentlyPlayed("UK Artist", "UK Song"))
                .setBodyDelay(1, TimeUnit.SECONDS));
        // The local item has no event id, so its row must show an empty time.
        hosts.serve(METADATA + "7143_64k/last/11.json", () -> new MockResponse().setBody("[{\"TPE1\":\"Local Artist\",\"TIT2\":\"Local Song\",\"WXXX_album_art\":\"\"}]"));
        MainActivity activity = AppTestSupport.startOnGlobalStation();
        Fragment music = musicFragment(activity);
        RecyclerView list = music.getView().findViewById(R.id.recycle);
        music.getView().findViewById(R.id.music_playlist).performClick();
        // Waits until the global row shows the loaded art rather than the placeholder, so the
        // reused row has state to clear.
        AppTestSupport.idleUntil("the global song and its art", () -> list.getAdapter().getItemCount() == 1
                && shadowOf(((ImageView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recently_played_album_art))
                .getDrawable()).getCreatedFromResId() != R.drawable.album_art_new);

        // Picks UK and then Local in quick succession; only the local list should end up shown.
        pickStream(music, 2);
        pickStream(music, 1);
        AppTestSupport.idleUntil("the local song", () -> "Local Artist".equals(text(list.findViewHolderForAdapterPosition(0).itemView, R.id.recently_played_artist)));
        // 1.5 seconds is longer than the UK response's one-second delay, so a late UK response
        // would have arrived by now.
        AppTestSupport.waitFor(1500);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Local Artist", text(row, R.id.recently_played_artist));
        // The empty time and the placeholder art show that the reused row dropped what the global
        // song had set.
        assertEquals("", text(row, R.id.recently_played_time));
        assertEquals(R.drawable.album_art_new, shadowOf(((ImageView) row.findViewById(R.id.recently_played_album_art)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void reselectingMusicAfterTheActivityIsRecreatedHidesTheRecentlyPlayedList() {
        ActivityController<MainActivity> controller = AppTestSupport.launchAt(AppTestSupport.at(-33.86, 151.2));
        // After recreation, the tab checked belongs to the new activity instance.
        controller.recreate();
        AppTestSupport.idle();
        MainActivity activity = controller.get();
        View tab = musicFragment(activity).getView();
        tab.findViewById(R.id.music_playlist).performClick();
        AppTestSupport.idle();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rp_view).getVisibility());

        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        // Selecting Music after recreation still hides the list and shows the player view.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.music_view).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.rp_view).getVisibility());
    }

    @Test
    public void shareWhilePlayingOffersFourWaysBuiltFromTheSong() {
        String stream = "https://radio-global.example/listen.m3u";
        byte[] body = AppTestSupport.icy(AppTestSupport.wav(20), "Artist One - Song One");
        // This playlist is a single URL line with no header.
        hosts.serve(stream, () -> new MockResponse().setBody("https://radio-global.example/live\n"));
        // Metadata every 2000 bytes carries "Artist One - Song One", from which the share message
        // takes its song and artist.
        hosts.serve("https://radio-global.example/live", () -> new MockResponse().setHeader("Content-Type", "audio/wav").setHeader("icy-metaint", "2000")
                .setBody(new Buffer().write(body)).throttleBody(16_000, 1, TimeUnit.SECONDS));
        MainActivity activity = AppTestSupport.startOnGlobalStation();
        List<Intent> broadcasts = AppTestSupport.recordMediaBroadcasts();
        View tab = musicFragment(activity).getView();
        tab.findViewById(R.id.music_play_btn).performClick();
        AppTestSupport.deliverStarted(media);
        AppTestSupport.idleUntil("the song", () -> AppTestSupport.received(broadcasts, MediaService.ACTION_NEW_SONG, stream));

        String message = "I'm listening to Song One by Artist One on PraiseLive";
        // Expected data for each option: two share URLs with the message encoded, none for the
        // text message option, and a bare mailto for email.
        String[] expected = {
                "https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode("http://stream.station.example/")
                        + "&quote=" + Uri.encode(message) + "&hashtag=" + Uri.encode("#PraiseFM"),
                "https://twitter.com/intent/tweet?text=" + Uri.encode(message), null, "mailto:"};
        // Each round reopens the share dialog, which must list four options, and picks one by
        // index.
        for (int option = 0; option < 4; option++) {
            tab.findViewById(R.id.music_share).performClick();
            AppTestSupport.idle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(4, dialog.getListView().getAdapter().getCount());
            dialog.getListView().performItemClick(null, option, option);
            Intent share = shadowOf(activity).getNextStartedActivity();
            assertEquals(expected[option], share.getDataString());
            // The text message option carries its text in an extra, with a type, instead of in the
            // data.
            if (option == 2) {
                assertEquals("vnd.android-dir/mms-sms", share.getType());
                assertEquals(message, share.getStringExtra("sms_body"));
            } else if (option == 3) {
                assertEquals("Listening on PraiseLive", share.getStringExtra(Intent.EXTRA_SUBJECT));
                assertEquals(message, share.getStringExtra(Intent.EXTRA_TEXT));
            }
        }
    }

    @Test
    public void shareWhileNothingPlaysShowsTheError() {
        MainActivity activity = AppTestSupport.startOnGlobalStation();
        // With nothing playing, share shows a toast instead of the dialog.
        musicFragment(activity).getView().findViewById(R.id.music_share).performClick();
        assertEquals("Nothing is playing to share", ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A missing dialog and a hidden one both pass.
        assertTrue(dialog == null || !dialog.isShowing());
    }
}
