package com.quavaren.praiselive;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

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

/** J2: MainActivity picks the station from the last known location through Play services. */
@RunWith(RobolectricTestRunner.class)
public class StationChoiceTest {

    @Before
    public void setUp() {
        AppTestSupport.bindMediaService();
    }

    private static Location at(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private MainActivity startWithLocation(Location location) {
        shadowOf(AppTestSupport.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (location != null) {
            LocationManager manager = (LocationManager) AppTestSupport.app().getSystemService(Context.LOCATION_SERVICE);
            shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.idle();
        return activity;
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
        Location near = at(45.332356 + 1.8, -95.424161);
        assertEquals(200_000, near.distanceTo(at(45.332356, -95.424161)), 1_000);
        assertStation(startWithLocation(near), "PraiseLive Local (Minnesota, Dakotas)", "local");
    }

    @Test
    public void within528KmOfTheUkStationGivesTheUkStream() {
        Location near = at(54.507347 + 3.6, -4.071505);
        assertEquals(400_000, near.distanceTo(at(54.507347, -4.071505)), 2_000);
        assertStation(startWithLocation(near), "PraiseLive UK", "uk");
    }

    @Test
    public void farFromBothGivesTheGlobalStream() {
        assertStation(startWithLocation(at(-33.86, 151.2)), "PraiseLive (Global)", "default");
    }

    @Test
    public void noLastLocationGivesTheGlobalStream() {
        assertStation(startWithLocation(null), "PraiseLive (Global)", "default");
    }

    @Test
    public void deniedPermissionGivesTheGlobalStream() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.idle();
        String[] requested = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, requested[0]);
        activity.onRequestPermissionsResult(99, requested, new int[]{PackageManager.PERMISSION_DENIED});
        AppTestSupport.idle();
        assertStation(activity, "PraiseLive (Global)", "default");
    }
}
