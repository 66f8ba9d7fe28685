/*
 * Opens MenuHolderActivity on the contact, social media and give-online pages by passing the page
 * number in the "frgToLoad" extra. It then clicks each button and checks the intent it starts.
 * open builds and idles the activity so the page fragment is attached, and click presses a button
 * and pops the next started intent.
 */
package com.quavaren.praiselive;

import android.app.Activity;
import android.content.Intent;

import com.quavaren.praiselive.MenuHolderActivity.MenuHolderActivity;
import com.quavaren.praiselive.RecordPrayer.TestRecordAudioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The contact, social media and give-online pages of the menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuPagesTest {

    /**
     * Page numbers follow MenuTest's mapping: 2 is contact, 3 is social media and 4 is give
     * online.
     */
    private static MenuHolderActivity open(int page) {
        Intent intent = new Intent(AppTestSupport.app(), MenuHolderActivity.class).putExtra("frgToLoad", page);
        MenuHolderActivity activity = Robolectric.buildActivity(MenuHolderActivity.class, intent).setup().get();
        // Idling runs pending work, so the page fragment's views exist before any button is looked
        // up.
        AppTestSupport.idle();
        return activity;
    }

    private static Intent click(Activity activity, int button) {
        activity.findViewById(button).performClick();
        // Returns null if the click started nothing, so the next assertion on it fails with a
        // NullPointerException.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void contactPageRecordsCallsTextsAndEmails() {
        MenuHolderActivity activity = open(2);
        Intent record = click(activity, R.id.contact_record_btn);
        assertEquals(TestRecordAudioActivity.class.getName(), record.getComponent().getClassName());
        // The contact page passes option 1 to the recording screen, while the connect tab passes
        // 2.
        assertEquals(1, record.getIntExtra("option", -1));
        Intent call = click(activity, R.id.contact_call_btn);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:5550100", call.getDataString());
        Intent text = click(activity, R.id.contact_text_btn);
        assertEquals(Intent.ACTION_SENDTO, text.getAction());
        assertEquals("smsto:8005550199", text.getDataString());
        Intent email = click(activity, R.id.contact_email_btn);
        assertEquals("mailto:", email.getDataString());
        assertArrayEquals(new String[]{"messages@station.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void socialPageOpensTheFiveNetworks() {
        MenuHolderActivity activity = open(3);
        int[] buttons = {R.id.facebook_btn, R.id.instagram_btn, R.id.twitter_btn, R.id.pinterest_btn, R.id.flickr_btn};
        String[] pages = {"https://www.facebook.com/praiselive", "https://www.instagram.com/praiselive",
                "https://twitter.com/praiselive", "https://www.pinterest.com/praiselive", "https://www.flickr.com/photos/praiselive"};
        // buttons and pages are paired by index, so both arrays must keep the same length and
        // order.
        for (int i = 0; i < buttons.length; i++) {
            Intent page = click(activity, buttons[i]);
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(pages[i], page.getDataString());
        }
    }

    @Test
    public void giveOnlinePageOpensTheSiteAndTheDialer() {
        MenuHolderActivity activity = open(4);
        Intent site = click(activity, R.id.give_online);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://give.station.example/", site.getDataString());
        Intent phone = click(activity, R.id.give_by_phone);
        assertEquals(Intent.ACTION_DIAL, phone.getAction());
        assertEquals("tel:5550100", phone.getDataString());
    }
}
