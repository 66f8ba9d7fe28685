/*
 * Tests ConnectFragment hosted in a bare FragmentActivity. Each button is clicked in turn, and the
 * test checks either the intent it starts, popped with getNextStartedActivity, or the page it
 * shows. The share and close buttons swap the prayer and share pages without starting anything.
 */
package com.quavaren.praiselive;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quavaren.praiselive.ConnectTab.ConnectFragment;
import com.quavaren.praiselive.RecordPrayer.TestRecordAudioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The connect screen, hosted by an activity of a caller's. */
@RunWith(RobolectricTestRunner.class)
public class ConnectTest {

    @Test
    public void eachButtonDoesWhatItsShowMethodSays() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views can be found right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ConnectFragment()).commitNow();

        host.findViewById(R.id.connect_call_btn).performClick();
        // getNextStartedActivity removes the intent it returns, so each check sees only the intent
        // from its own click.
        Intent call = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:5550100", call.getDataString());

        host.findViewById(R.id.connect_email_btn).performClick();
        Intent email = shadowOf(host).getNextStartedActivity();
        assertEquals("mailto:", email.getDataString());
        assertArrayEquals(new String[]{"messages@station.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Hello PraiseLive", email.getStringExtra(Intent.EXTRA_SUBJECT));

        host.findViewById(R.id.holy_damn_bible).performClick();
        // This button wraps its view intent in a chooser, so the URL is read from the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent read = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://bible.station.example/", read.getDataString());

        // Share starts no activity. It hides the prayer page and shows the share page, and the
        // close button reverses that.
        host.findViewById(R.id.share_experience).performClick();
        assertEquals(View.GONE, host.findViewById(R.id.prayer_page).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.share_page).getVisibility());
        host.findViewById(R.id.pray_close_btn).performClick();
        assertEquals(View.VISIBLE, host.findViewById(R.id.prayer_page).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.share_page).getVisibility());

        host.findViewById(R.id.connect_text_btn).performClick();
        Intent text = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, text.getAction());
        assertEquals("smsto:5550100000", text.getDataString());

        host.findViewById(R.id.connect_record_btn).performClick();
        Intent record = shadowOf(host).getNextStartedActivity();
        assertEquals(TestRecordAudioActivity.class.getName(), record.getComponent().getClassName());
        // The record screen gets option 2 from this tab, while the contact menu page passes 1.
        assertEquals(2, record.getIntExtra("option", -1));
    }
}
