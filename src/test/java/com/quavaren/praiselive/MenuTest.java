/*
 * Follows the menu from MainActivity to InfoActivity, and from each InfoActivity button to
 * MenuHolderActivity. It checks the "frgToLoad" number sent, the fragment shown for it, and that
 * each close button finishes its activity. Each started intent is taken from the shadow and used
 * to build the next activity by hand.
 */
package com.quavaren.praiselive;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.quavaren.praiselive.Alarm.AlarmFragment;
import com.quavaren.praiselive.InfoTab.InfoActivity;
import com.quavaren.praiselive.MenuHolderActivity.AboutFragment.AboutFragment;
import com.quavaren.praiselive.MenuHolderActivity.ContactFragment.ContactFragment;
import com.quavaren.praiselive.MenuHolderActivity.GiveOnlineFragment.GiveOnlineFragment;
import com.quavaren.praiselive.MenuHolderActivity.MenuHolderActivity;
import com.quavaren.praiselive.MenuHolderActivity.SocialMediaFragment.SocialMediaFragment;
import com.quavaren.praiselive.notifications.NotificationsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The toolbar's menu opens InfoActivity, whose buttons open the menu pages. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Before
    public void setUp() {
        // MainActivity is built inside the test, so the media service is bound before it.
        AppTestSupport.bindMediaService();
    }

    @Test
    public void menuButtonsOpenTheirPagesAndCloseButtonsFinish() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_btn).performClick();
        Intent info = shadowOf(main).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());

        InfoActivity menu = Robolectric.buildActivity(InfoActivity.class, info).setup().get();
        int[] buttons = {R.id.about_btn, R.id.give_online_btn, R.id.social_btn, R.id.contact_btn, R.id.alarm_btn, R.id.settings_btn};
        // The three arrays are indexed together. For example, the fourth button, contact, sends 2
        // and must show ContactFragment; no button sends 6.
        int[] pages = {1, 4, 3, 2, 5, 7};
        Class<?>[] fragments = {AboutFragment.class, GiveOnlineFragment.class, SocialMediaFragment.class,
                ContactFragment.class, AlarmFragment.class, NotificationsFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            Intent page = shadowOf(menu).getNextStartedActivity();
            assertEquals(MenuHolderActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(pages[i], page.getIntExtra("frgToLoad", 0));

            MenuHolderActivity holder = Robolectric.buildActivity(MenuHolderActivity.class, page).setup().get();
            // Idling lets the holder commit its page fragment before frame_container is read.
            AppTestSupport.idle();
            Fragment shown = holder.getSupportFragmentManager().findFragmentById(R.id.frame_container);
            assertEquals(fragments[i], shown.getClass());
            holder.findViewById(R.id.menu_close_btn).performClick();
            // Closing finishes only the holder, and the same InfoActivity is used for the next
            // button.
            assertTrue(holder.isFinishing());
        }

        menu.findViewById(R.id.menu_close_btn).performClick();
        assertTrue(menu.isFinishing());
    }
}
