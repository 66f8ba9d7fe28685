/*
 * Robolectric test that follows the Music tab's donate button into GetInvolvedActivity. It clicks
 * each option on that activity's data-bound layout and checks which intent each click starts. It
 * also covers the view-model route to the contact page, the activity's view-model factory and the
 * close button.
 */
package com.quavaren.praiselive.getinvolved;

import android.content.Intent;

import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.ViewModel;

import com.quavaren.praiselive.AppTestSupport;
import com.quavaren.praiselive.MainActivity;
import com.quavaren.praiselive.MenuHolderActivity.MenuHolderActivity;
import com.quavaren.praiselive.R;
import com.quavaren.praiselive.databinding.ActivityGetInvolvedBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.databinding.DataBindingUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The Music tab's donate button opens Get Involved, whose options open their pages. */
@RunWith(RobolectricTestRunner.class)
public class GetInvolvedTest {

    @Test
    public void donateOpensGetInvolvedAndEachOptionOpensItsPage() {
        AppTestSupport.bindMediaService();
        MainActivity main = AppTestSupport.startOnGlobalStation();
        main.findViewById(R.id.music_make_donation_btn).performClick();
        // getNextStartedActivity removes the intent it returns, so each later call sees only the
        // intent from the newest click.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(GetInvolvedActivity.class.getName(), opened.getComponent().getClassName());

        GetInvolvedActivity activity = Robolectric.buildActivity(GetInvolvedActivity.class, opened).setup().get();
        // The activity's layout root is the first child of the content view, and
        // DataBindingUtil.getBinding returns the binding made for that root.
        ActivityGetInvolvedBinding binding = DataBindingUtil.getBinding(
                ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        binding.reachBtn.performClick();
        assertEquals("https://praiselive.org/reach-the-one/", shadowOf(activity).getNextStartedActivity().getDataString());
        binding.joinBtn.performClick();
        assertEquals("https://praiselive.org/prayer-form-app/", shadowOf(activity).getNextStartedActivity().getDataString());
        binding.donationBtn.performClick();
        Intent donate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, donate.getAction());
        assertEquals("https://praiselive.org/donate/", donate.getDataString());

        // ViewModelProviders.of(activity) returns the activity's own instance, so setting option 4
        // on it starts the contact page without any button click.
        ViewModelProviders.of(activity).get(GetInvolvedViewModel.class).setGetInvolvedOption(4);
        Intent contact = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuHolderActivity.class.getName(), contact.getComponent().getClassName());
        // The extra is read with a default of 0, so the check fails if the extra is missing rather
        // than passing by chance.
        assertEquals(2, contact.getIntExtra("frgToLoad", 0));

        try {
            // The factory throws IllegalArgumentException for a class it has no provider for; the
            // catch then checks that it still builds GetInvolvedViewModel.
            activity.viewModelFactory.create(ViewModel.class);
            fail("the view-model factory made a class it has no provider for");
        } catch (IllegalArgumentException expected) {
            assertEquals(GetInvolvedViewModel.class, activity.viewModelFactory.create(GetInvolvedViewModel.class).getClass());
        }

        binding.header.menuCloseBtn.performClick();
        assertTrue(activity.isFinishing());
    }
}
