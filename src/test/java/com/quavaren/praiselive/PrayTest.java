/*
 * Robolectric tests check the Pray page, pager position 0, whose prayer feed comes from FakeHosts
 * at FEED. startWithTwoPrayers serves a two-item RSS, starts the app and waits for the progress
 * wheel to become GONE, the page's sign that the list is filled. The tests then read rows by
 * adapter position, click the share buttons and take the started intents from the activity's
 * shadow. The failure test serves a 500 instead and checks that the wheel stays and no adapter is
 * set. setUp binds the media service before any activity starts.
 */
package com.quavaren.praiselive;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quavaren.praiselive.RecordPrayer.TestRecordAudioActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.MockResponse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The Pray tab lists the prayer feed and offers record, text and email. */
@RunWith(RobolectricTestRunner.class)
public class PrayTest {
    /**
     * The feed is fetched as the activity starts, so each test serves this URL before starting it.
     */
    private static final String FEED = "https://radio-feed.example/";
    private FakeHosts hosts;

    @Before
    public void setUp() throws Exception {
        hosts = new FakeHosts();
        AppTestSupport.bindMediaService();
    }

    @After
    public void tearDown() throws Exception {
        hosts.close();
    }

    private View prayTab(MainActivity activity) {
        ViewPager pager = activity.findViewById(R.id.container);
        // No page change is needed: the pager opens on page 1, and ViewPager by default also
        // builds the pages next to the current one, so page 0 already has a view.
        return ((PageAdapter) pager.getAdapter()).getItem(0).getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Serves two prayers and starts the app once the Pray tab lists them. */
    private MainActivity startWithTwoPrayers() {
        // Anna is dated 1 June and Ben 2 June; the second row is Ben, so rows follow feed order.
        hosts.serve(FEED, () -> new MockResponse().setBody("<?xml version=\"1.0\"?>\n<rss version=\"2.0\">\n<channel>\n"
                + "<title>Prayer wall</title>\n<link>https://radio-feed.example/</link>\n<description>Requests</description>\n"
                + "<item><title>Anna</title><pubDate>Mon, 01 Jun 2020 11:30:00 +0000</pubDate><description>Pray for my mother</description></item>"
                + "<item><title>Ben</title><pubDate>Tue, 02 Jun 2020 11:30:00 +0000</pubDate><description>Thanks for the new job</description></item>"
                + "</channel></rss>"));
        MainActivity activity = AppTestSupport.startOnGlobalStation();
        View tab = prayTab(activity);
        View wheel = tab.findViewById(R.id.progressWheel);
        // The wheel going GONE is the signal that the list was filled; the next line checks both
        // items arrived.
        AppTestSupport.idleUntil("the feed", () -> wheel.getVisibility() == View.GONE);
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        return activity;
    }

    private View secondPrayer(MainActivity activity) {
        return ((RecyclerView) prayTab(activity).findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView;
    }

    @Test
    public void feedIsListedAndTheShareButtonsStartTheirIntents() {
        MainActivity activity = startWithTwoPrayers();
        View tab = prayTab(activity);
        View second = secondPrayer(activity);
        assertEquals("Ben", text(second, R.id.prayer_name));
        // "Tue, 02 Jun 2020 11:30:00 +0000" is shown as month, two-digit day and year.
        assertEquals("Jun 02, 2020", text(second, R.id.prayer_date));
        assertEquals("Thanks for the new job", text(second, R.id.prayer_message));

        // The share footer swaps the first layout for the second, which holds the record, text and
        // email buttons.
        tab.findViewById(R.id.share_footer).performClick();
        assertEquals(View.GONE, tab.findViewById(R.id.fragment_pray_first_layout).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.fragment_pray_second_layout).getVisibility());

        tab.findViewById(R.id.pray_record_btn).performClick();
        Intent record = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestRecordAudioActivity.class.getName(), record.getComponent().getClassName());
        // Record opens with option 0; the default -1 makes a missing extra fail.
        assertEquals(0, record.getIntExtra("option", -1));
        tab.findViewById(R.id.pray_text_btn).performClick();
        Intent text = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, text.getAction());
        assertEquals("smsto", text.getData().getScheme());
        tab.findViewById(R.id.pray_email_btn).performClick();
        Intent email = shadowOf(activity).getNextStartedActivity();
        // The address travels in EXTRA_EMAIL, so the data is a bare "mailto:".
        assertEquals("mailto:", email.getDataString());
        assertEquals("Prayer Request", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertArrayEquals(new String[]{"prayer@station.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // Closing swaps the two layouts back.
        tab.findViewById(R.id.pray_close_btn).performClick();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.fragment_pray_first_layout).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.fragment_pray_second_layout).getVisibility());
    }

    @Test
    @Config(qualifiers = "fr")
    public void englishFeedDatesAreReadOnADeviceInAnotherLanguage() {
        // With the device in French the English feed date still parses, and only the displayed
        // month name follows the device language: "Jun 02, 2020" becomes "juin 02, 2020".
        assertEquals("juin 02, 2020", text(secondPrayer(startWithTwoPrayers()), R.id.prayer_date));
    }

    @Test
    public void feedThatCannotBeFetchedLeavesTheWheelShowing() throws Exception {
        hosts.serve(FEED, () -> new MockResponse().setResponseCode(500));
        MainActivity activity = AppTestSupport.startOnGlobalStation();
        // Waits until the request was made, then the sleep lets the 500 response arrive off the
        // main thread before idle runs what it posts.
        AppTestSupport.idleUntil("the feed request", () -> !hosts.requestsFor(FEED).isEmpty());
        Thread.sleep(300);
        AppTestSupport.idle();
        View tab = prayTab(activity);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.progressWheel).getVisibility());
        // On failure the adapter is never set and the wheel keeps spinning.
        assertNull(((RecyclerView) tab.findViewById(R.id.recyclerView)).getAdapter());
    }
}
