/*
 * Robolectric tests start MainActivity at a given last known location, or none, through
 * AppTestSupport.startAt and check which stream it picks. assertStation checks the three pages
 * titled Pray, Music and Podcasts, that Music (page 1) is shown, the stream label saved in
 * PreferencesManager, and the Music fragment's EXTRA_STATION argument. The location tests place a
 * point a set distance north of each station, checked with Location.distanceTo. One test shows the
 * saved stream winning at the next start, and one shows that a denied location permission falls
 * back to the global stream.
 */
package com.quavaren.praiselive;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.viewpager.widget.ViewPager;

import com.quavaren.praiselive.MusicTab.MusicFragment;
import com.quavaren.praiselive.Util.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity picks the station from the last known location through Play services. */
@RunWith(RobolectricTestRunner.class)
public class StationChoiceTest {

    @Before
    public void setUp() {
        AppTestSupport.bindMediaService();
    }

    private static void assertStation(MainActivity activity, String label, String station) {
        ViewPager pager = activity.findViewById(R.id.container);
        assertNotNull(pager.getAdapter());
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Pray", pager.getAdapter().getPageTitle(0));
        assertEquals("Music", pager.getAdapter().getPageTitle(1));
        assertEquals("Podcasts", pager.getAdapter().getPageTitle(2));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(label, new PreferencesManager(activity).getSavedStream());
        MusicFragment music = (MusicFragment) ((PageAdapter) pager.getAdapter()).getItem(1);
        assertEquals(station, music.getArguments().getString(MusicFragment.EXTRA_STATION));
    }

    @Test
    public void within150MilesOfTheUsaStationGivesTheLocalStream() {
        // 1.8 degrees of latitude is about 200 km, checked within 1 km, inside 150 miles (about
        // 241 km).
        Location near = AppTestSupport.at(45.332356 + 1.8, -95.424161);
        assertEquals(200_000, near.distanceTo(AppTestSupport.at(45.332356, -95.424161)), 1_000);
        assertStation(AppTestSupport.startAt(near), "PraiseLive Local (Minnesota, Dakotas)", "local");
    }

    @Test
    public void within528KmOfTheUkStationGivesTheUkStream() {
        // 3.6 degrees of latitude is about 400 km, checked within 2 km, inside 528 km.
        Location near = AppTestSupport.at(54.507347 + 3.6, -4.071505);
        assertEquals(400_000, near.distanceTo(AppTestSupport.at(54.507347, -4.071505)), 2_000);
        assertStation(AppTestSupport.startAt(near), "PraiseLive UK", "uk");
    }

    @Test
    public void theSavedStationIsKeptAtTheNextStartWherever() {
        AppTestSupport.startAt(AppTestSupport.at(54.507347 + 3.6, -4.071505));
        // The first start saved the UK stream, and a later start far from both stations keeps it.
        assertStation(AppTestSupport.startAt(AppTestSupport.at(-33.86, 151.2)), "PraiseLive UK", "uk");
    }

    @Test
    public void farFromBothGivesTheGlobalStream() {
        assertStation(AppTestSupport.startAt(AppTestSupport.at(-33.86, 151.2)), "PraiseLive (Global)", "default");
    }

    @Test
    public void noLastLocationGivesTheGlobalStream() {
        assertStation(AppTestSupport.startAt(null), "PraiseLive (Global)", "default");
    }

    @Test
    public void deniedPermissionGivesTheGlobalStream() {
        // Built without startAt so the permission request can be answered by hand; the first
        // permission asked for is coarse location.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.idle();
        String[] requested = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, requested[0]);
        activity.onRequestPermissionsResult(99, requested, new int[]{PackageManager.PERMISSION_DENIED});
        AppTestSupport.idle();
        assertStation(activity, "PraiseLive (Global)", "default");
    }
}
