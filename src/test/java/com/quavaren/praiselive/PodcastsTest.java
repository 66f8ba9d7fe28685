/*
 * Robolectric tests drive the Podcasts page against FakeHosts and a bound MediaService. FakeHosts
 * serves two RSS feeds and a throttled WAV file, and the tests check the service's position and
 * broadcasts. setUp registers every URL before any activity starts, so the feed requests made when
 * the page opens reach these hosts. The second test serves the same URLs again and its later
 * responses are the ones used. Each test starts on the global station, moves the pager to page 2
 * and clicks an entry to load a feed into the episode list, whose position 0 is a header bound
 * with ItemEpisodeHeaderBinding.
 */
package com.quavaren.praiselive;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quavaren.media.MediaService;
import com.quavaren.praiselive.MenuHolderActivity.MenuHolderActivity;
import com.quavaren.praiselive.databinding.FragmentPodcastsBinding;
import com.quavaren.praiselive.databinding.ItemEpisodeHeaderBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.databinding.DataBindingUtil;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Podcasts tab loads a podcast's feed, lists its episodes and plays the current one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class PodcastsTest {
    /**
     * Base of the second feed: its RSS is served at FULL_STORY + "/rss/rss" and the episode audio
     * at FULL_STORY + "/1.wav".
     */
    private static final String FULL_STORY = "https://podcast-three.example";
    private FakeHosts hosts;
    private MediaService media;

    @Before
    public void setUp() throws Exception {
        hosts = new FakeHosts();
        hosts.serve("https://podcast-one.example/rss", () -> new MockResponse()
                .setBody(AppTestSupport.rss("https://podcast-one.example", "Hope One", "Hope Two", "Hope Three")));
        hosts.serve(FULL_STORY + "/rss/rss", () -> new MockResponse()
                .setBody(AppTestSupport.rss(FULL_STORY, "Story One", "Story Two")));
        byte[] wav = AppTestSupport.wav(45);
        // throttleBody makes the body arrive in 64,000-byte steps one second apart instead of all
        // at once.
        hosts.serve(FULL_STORY + "/1.wav", () -> new MockResponse().setBody(new Buffer().write(wav))
                .throttleBody(64_000, 1, TimeUnit.SECONDS));
        // Bound before any activity starts so the page's play controls reach this instance, which
        // the tests query for position and state.
        media = AppTestSupport.bindMediaService();
    }

    @After
    public void tearDown() throws Exception {
        media.onDestroy();
        hosts.close();
    }

    /**
     * Walks row, then its first child, then that child's first child, and reads the TextView at
     * index; a change in the row's nesting makes one of the casts throw.
     */
    private static String text(View row, int index) {
        return ((TextView) ((ViewGroup) ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(0)).getChildAt(index))
                .getText().toString();
    }

    /** Shows the Podcasts page and returns its view. */
    private static View podcastsTab(MainActivity activity) {
        ViewPager pager = activity.findViewById(R.id.container);
        // Page 2 is Podcasts, as StationChoiceTest's titles show; idle lets the fragment build its
        // view, and getItem(2) must return the attached fragment for getView() to be the one on
        // screen.
        pager.setCurrentItem(2);
        AppTestSupport.idle();
        return ((PageAdapter) pager.getAdapter()).getItem(2).getView();
    }

    @Test
    public void pickingAPodcastListsItsFeedAndTheHeaderPlaysTheCurrentEpisode() {
        MainActivity activity = AppTestSupport.startOnGlobalStation();
        View tab = podcastsTab(activity);
        View list = tab.findViewById(R.id.podcasts_list);
        RecyclerView episodes = tab.findViewById(R.id.episode_rv);

        ((ViewGroup) tab.findViewById(R.id.experience_art).getParent()).getChildAt(1).performClick();
        // The click above hits child 1 of the art's parent; 4 items means the header at position 0
        // plus the three Hope episodes served in setUp.
        AppTestSupport.idleUntil("the hope feed", () -> episodes.getAdapter().getItemCount() == 4);
        // While episodes show, the podcast list is hidden.
        assertEquals(View.GONE, list.getVisibility());
        ItemEpisodeHeaderBinding header = DataBindingUtil.getBinding(episodes.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("Experience Hope", header.podcastTitle.getText().toString());
        assertEquals("Hope One", header.episodeTitle.getText().toString());

        ((ViewGroup) tab.findViewById(R.id.back_arrow).getParent()).getChildAt(1).performClick();
        // Child 1 beside the back arrow returns to the podcast list.
        assertEquals(View.VISIBLE, list.getVisibility());
        ((ViewGroup) tab.findViewById(R.id.full_story).getParent()).getChildAt(1).performClick();
        // 3 items is the header plus Story One and Story Two.
        AppTestSupport.idleUntil("the full story feed", () -> episodes.getAdapter().getItemCount() == 3);
        // The count changes before the header is rebound, so one more idle lets the header text
        // settle; the same header binding is then read, so the header holder is rebound rather
        // than replaced.
        AppTestSupport.idle();
        assertEquals("The Full Story", header.podcastTitle.getText().toString());
        assertEquals("Story One", header.episodeTitle.getText().toString());
        // The feed's pubDate, Mon, 01 Jun 2020 10:00:00 +0000 as the second test's replace shows,
        // is shown as "June 1, 2020".
        assertEquals("June 1, 2020", header.episodeDate.getText().toString());
        assertEquals("About Story One", header.desc.getText().toString());
        // With the header at 0, episode n of the feed sits at position n, so Story Two is at 2.
        assertEquals("Story Two", text(episodes.findViewHolderForAdapterPosition(2).itemView, 0));

        episodes.findViewHolderForAdapterPosition(2).itemView.performClick();
        AppTestSupport.idle();
        assertEquals("Story Two", header.episodeTitle.getText().toString());

        // Recording starts before the play click so the ACTION_PLAYING broadcast for the episode
        // URL is not missed.
        List<Intent> broadcasts = AppTestSupport.recordMediaBroadcasts();
        String episode = FULL_STORY + "/1.wav";
        header.playPauseBtn.performClick();
        AppTestSupport.deliverStarted(media);
        AppTestSupport.idleUntil("the episode playing", () -> AppTestSupport.received(broadcasts, MediaService.ACTION_PLAYING, episode));
        AppTestSupport.idle();
        // The play button's selected state marks playback.
        assertTrue(header.playPauseBtn.isSelected());

        header.playPauseBtn.performClick();
        AppTestSupport.deliverStarted(media);
        AppTestSupport.idleUntil("the episode paused", () -> AppTestSupport.received(broadcasts, MediaService.ACTION_PAUSED, episode));
        assertTrue(media.isPaused());
        long position = media.getCurrentPosition();
        header.fastForward.performClick();
        // From a paused position p, fast forward gives p + 30,000, a second fast forward leaves it
        // at p + 30,000, and rewind brings it back to p.
        assertEquals(position + 30_000, media.getCurrentPosition());
        header.fastForward.performClick();
        assertEquals(position + 30_000, media.getCurrentPosition());
        header.rewind.performClick();
        assertEquals(position, media.getCurrentPosition());

        header.playPauseBtn.performClick();
        AppTestSupport.deliverStarted(media);
        AppTestSupport.idleUntil("the episode resumed", media::isPlaying);

        DataBindingUtil.<FragmentPodcastsBinding>getBinding(tab).makeDonationBtn.performClick();
        AppTestSupport.idle();
        Intent donate = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuHolderActivity.class.getName(), donate.getComponent().getClassName());
        // The default 0 makes a missing extra fail the check rather than pass it.
        assertEquals(6, donate.getIntExtra("frgToLoad", 0));
    }

    @Test
    public void oddDatesAndFeedsThatAreCutOffOrEmptyLeaveTheTabWorking() {
        // Served after setUp, this Hope feed has one episode with its date in ISO form, which the
        // header then shows as given.
        hosts.serve("https://podcast-one.example/rss", () -> new MockResponse().setBody(AppTestSupport
                .rss("https://podcast-one.example", "Hope One").replace("Mon, 01 Jun 2020 10:00:00 +0000", "2020-06-01")));
        hosts.serve(FULL_STORY + "/rss/rss", AppTestSupport::cutOff);
        View tab = podcastsTab(AppTestSupport.startOnGlobalStation());
        RecyclerView episodes = tab.findViewById(R.id.episode_rv);
        ((ViewGroup) tab.findViewById(R.id.experience_art).getParent()).getChildAt(1).performClick();
        // 2 items is the header plus Hope One.
        AppTestSupport.idleUntil("the hope feed", () -> episodes.getAdapter().getItemCount() == 2);
        ItemEpisodeHeaderBinding header = DataBindingUtil.getBinding(episodes.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("2020-06-01", header.episodeDate.getText().toString());

        // Pass 1 meets the cut-off feed; pass 2 meets the channel with no items that pass 1 serves
        // at its end.
        for (int attempt = 1; attempt <= 2; attempt++) {
            // Copied into an effectively final local for the lambda; one more request per pass
            // shows that each click fetches the feed again.
            int requests = attempt;
            ((ViewGroup) tab.findViewById(R.id.back_arrow).getParent()).getChildAt(1).performClick();
            ((ViewGroup) tab.findViewById(R.id.full_story).getParent()).getChildAt(1).performClick();
            AppTestSupport.idleUntil("the full story request", () -> hosts.requestsFor(FULL_STORY + "/rss/rss").size() == requests);
            // Gives the failed or empty response time to be handled before checking that the Hope
            // list and header are unchanged.
            AppTestSupport.waitFor(500);
            assertEquals(2, episodes.getAdapter().getItemCount());
            assertEquals("Hope One", header.episodeTitle.getText().toString());
            hosts.serve(FULL_STORY + "/rss/rss", () -> new MockResponse()
                    .setBody("<rss version=\"2.0\"><channel><title>No episodes yet</title></channel></rss>"));
        }
    }
}
