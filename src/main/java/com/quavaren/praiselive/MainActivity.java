/*
 * Hosts a three-page pager (Pray, Music, Podcasts) and picks which radio stream the Music page
 * plays. On create it reads a saved stream name from PreferencesManager and, if one is stored,
 * builds the pager at once; otherwise it starts checkPermissions, which either requests coarse
 * location or calls getLastLocation. A location fix goes to chooseStation, which saves the
 * matching stream name and rebuilds the pager. A denied permission or a missing fix falls back to
 * the global stream through noLocation. The prefsSet flag and the three saved stream strings tie
 * these paths together, and the menu button goes through the presenter back to showMenu.
 */
package com.quavaren.praiselive;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;
import com.hannesdorfmann.mosby3.mvp.MvpActivity;
import com.quavaren.praiselive.InfoTab.InfoActivity;
import com.quavaren.praiselive.MusicTab.MusicFragment;
import com.quavaren.praiselive.PrayTab.PrayFragment;
import com.quavaren.praiselive.Util.PreferencesManager;
import com.quavaren.praiselive.manager.AudioManager;
import com.quavaren.praiselive.podcasts.PodcastsFragment;
import com.quavaren.praiselive.repo.PodcastRepo;
import com.quavaren.push.Jacapush;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasFragmentInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Serves as its own presenter's MainRouter as well as its view, so a menu click goes from the
 * activity to the presenter and back to showMenu here; it also hands Dagger the injectors for its
 * fragments.
 */
public class MainActivity extends MvpActivity<MainView, MainPresenter> implements MainView, MainRouter, View.OnClickListener, Jacapush.PushLinkHandler, HasFragmentInjector, HasSupportFragmentInjector {

    private Toolbar _toolBar;
    private ImageView _menu;
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Stream key for the Music page, one of "default", "local" or "uk"; every path sets it just
     * before it rebuilds the pager.
     */
    private String selectedLocation;

    /**
     * Reference points for chooseStation; only their provider labels are set here, and the
     * coordinates are filled in during onCreate.
     */
    Location praiseUSA;
    Location praiseUK;
    /**
     * True only when onCreate found a saved stream, and then it stops permission answers and
     * location fixes from replacing that choice. chooseStation never sets it, so in a run without
     * a saved stream a later fix can pick the stream again.
     */
    private boolean prefsSet;

    private TabLayout tabLayout;
    private ViewPager mViewPager;
    /**
     * Adapter of the current pager; each setupViewPager call replaces it, and the tab reselect
     * handler reads the Music page from it.
     */
    private PageAdapter adapter;
    private PageAdapter mPageAdapter;

    @Inject
    PodcastRepo podcastRepo;

    /**
     * Cached Music page for the reselect handler; it is reset to null whenever the pager is
     * rebuilt so a page from the old adapter is not used.
     */
    private Fragment musicFrag;

    private GoogleApiClient googleApiClient;
    /**
     * Request code that onRequestPermissionsResult matches to pick out the location permission
     * answer.
     */
    private final int REQUEST_LOCATION = 99;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * When true, getLastLocation builds the global pager straight away instead of waiting for the
     * fix; a non-null fix resets it to false.
     */
    private boolean startFromAlarm;

    //Preferences Manager to store user settings
    private PreferencesManager preferencesManager;

    @Inject
    AudioManager audioManager;

    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    @Inject
    DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector;


    public MainActivity() {
        praiseUSA = new Location("local");
        praiseUK = new Location("uk");

    }

    /**
     * Passes the activity itself as the router, so onMenuClick ends in showMenu below.
     */
    @NonNull @Override public MainPresenter createPresenter() {
        return new MainPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields, the fragment injectors
        // among them, are set before restored fragments attach.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Created here and used later by onStop, chooseStation and noLocation, so none of those
        // may run before onCreate.
        preferencesManager = new PreferencesManager(this);
        mViewPager = findViewById(R.id.container);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        if (preferencesManager != null){
            // The saved name must match one of the three strings that chooseStation and noLocation
            // store. Any other non-empty name leaves the pager unbuilt while prefsSet is still
            // true.
            if (preferencesManager.getSavedStream() != null && !preferencesManager.getSavedStream().isEmpty()){
                String savedStream = preferencesManager.getSavedStream();
                prefsSet = true;

                if (savedStream.equals("PraiseLive (Global)")) {
                    selectedLocation = "default";
                    setupViewPager(mViewPager, "default");
                }else if (savedStream.equals("PraiseLive Local (Minnesota, Dakotas)")){
                    selectedLocation = "local";
                    setupViewPager(mViewPager, "local");
                }else if (savedStream.equals("PraiseLive UK")){
                    selectedLocation = "uk";
                    setupViewPager(mViewPager, "uk");
                }
            }else {
                // No saved stream, so the location path decides; it ends in chooseStation or
                // noLocation.
                checkPermissions();
            }
        }

        // Runs alongside the location flow; its result is only logged.
        checkGooglePlayServices();

        // onConnected calls checkPermissions again, so the location path can run more than once
        // per activity.
        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(@Nullable Bundle bundle) {
                        Log.d(TAG, "googleAPI Connected");
                        checkPermissions();
                    }

                    @Override
                    public void onConnectionSuspended(int i) {
                        Log.d(TAG, "googleAPI Not Connected");
                    }
                })
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                        Log.d(TAG, "connection failed");
                    }
                })
                .build();

        if(googleApiClient != null) {
            googleApiClient.connect();
        }

        // Location of Praise USA
        praiseUSA.setLatitude(45.332356);
        praiseUSA.setLongitude(-95.424161);

        // Location of Praise UK
        praiseUK.setLatitude(54.507347);
        praiseUK.setLongitude(-4.071505);

        tabLayout = findViewById(R.id.tabs);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Restores tab 1's label to the music string on every tab selection.
                tabLayout.getTabAt(1).setText(R.string.music);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting index 1 (Music) asks MusicFragment to hide its recently-played list.
                // The page the pager shows is fetched on the first reselect and then kept until the
                // pager is rebuilt.
                if (mViewPager.getCurrentItem() == 1){
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem());


                    if (musicFrag == null){
                        musicFrag = (Fragment) adapter.instantiateItem(mViewPager, 1);
                    }
                    ((MusicFragment) musicFrag).hideRecentlyPlayed();
                }else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem());
                }
            }
        });

        // Tab titles come from the adapter's page titles. When no stream was saved, the pager has
        // no adapter yet, and the tabs follow the adapter that setupViewPager sets later.
        tabLayout.setupWithViewPager(mViewPager);
        _toolBar = findViewById(R.id.toolbar);
        // The menu button lives inside the toolbar; onClick tells it apart by its id.
        _menu = _toolBar.findViewById(R.id.menu_btn);
        _menu.setOnClickListener(this);
    }

    /**
     * Entry to the location path. Without coarse permission it asks the system, and the answer
     * arrives in onRequestPermissionsResult; with permission it reads the last known location at
     * once.
     */
    private void checkPermissions() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "Test 1");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
            Log.d(TAG, "Test 3");
        }else {
            getLastLocation();
        }

    }

    /**
     * Only the location request is handled. An empty grantResults, which the platform delivers
     * when the request is cancelled, counts as a denial, and both branches do nothing when a saved
     * stream exists.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == REQUEST_LOCATION){
            if ((grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)){
                if (!prefsSet) {
                    getLastLocation();
                }
            }else {
                if (!prefsSet){
                    noLocation();
                }
            }
        }

    }

    /**
     * Permission is checked again because callbacks also reach this method. The fused provider
     * answers asynchronously on this activity, so the startFromAlarm check below runs before the
     * success listener does.
     */
    private void getLastLocation() {
        Log.d(TAG, "getLastLocation");

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "getLastLocation 1");
            return;
        }
        Log.d(TAG, "getLastLocation 2");
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        Log.d(TAG, "getLastLocation 3");
                        // The fused provider returns null when it has no cached location; that
                        // case falls back to the global stream.
                        if (location != null) {
                            Log.d(TAG, "getLastLocation 4");
                            // Logic to handle location object
                            if (!prefsSet){
                                chooseStation(location);
                            }
                            startFromAlarm = false;
                        }else {
                            noLocation();
                        }
                    }
                });

        // Checked before the fix arrives, so when the flag is set the global pager is built first,
        // and a later non-null fix with prefsSet false can replace it through chooseStation.
        if (startFromAlarm) {
            Log.d(TAG,"null location thing");
            selectedLocation = "default";
            setupViewPager(mViewPager, "default");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();


        // Paired with the audioManager onPause and onStop calls in onStop.
        audioManager.onStart();

        if(googleApiClient != null) {
            googleApiClient.connect();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The audio manager is paused before it is stopped.
        audioManager.onPause();
        audioManager.onStop();

        // Clears the stored play flag each time the activity stops.
        preferencesManager.setPlayStream(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Kept connected from onCreate to here: onConnected is meant to run once per activity.
        googleApiClient.disconnect();
    }

    @Override
    public void onClick(View v) {
        // Only the menu button's id reaches the presenter; clicks from any other view are ignored.
        if (v.getId() == R.id.menu_btn){
            presenter.onMenuClick();
        }
    }

    /**
     * Reached through the presenter. If the system cannot find InfoActivity, the error is only
     * logged.
     */
    @Override
    public void showMenu() {
        Intent intent = new Intent(MainActivity.this, InfoActivity.class);
        try{
            startActivity(intent);
        }catch (ActivityNotFoundException e){
            e.printStackTrace();
        }
    }

    /**
     * Each call builds a new adapter, with pages in the order Pray, Music, Podcasts.
     * Index 1 is Music, which the tab listener and setCurrentItem(1) rely on. The music page reads
     * the selectedLocation field rather than locationDesignation, so callers set the field first.
     */
    private void setupViewPager(ViewPager viewPager, String locationDesignation) {
        adapter = new PageAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Drops the cached Music page so the reselect handler fetches the page of the new adapter.
        musicFrag = null;
        // A pager with child views is already showing pages, so its back stack entries are popped
        // before the new pages are added.
        if (mViewPager.getChildCount() > 0){
            clearBackStack();
        }
        adapter.addFragment(new PrayFragment(), getResources().getString(R.string.main_pray));
        adapter.addFragment(MusicFragment.newInstance(selectedLocation), getResources().getString(R.string.main_music));
        adapter.addFragment(new PodcastsFragment(), getResources().getString(R.string.main_podcasts));
        // Every caller passes mViewPager itself, so this assignment leaves the field unchanged in
        // practice.
        mViewPager = viewPager;
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(1);
    }

    /**
     * Reads the count once and calls popBackStack that many times. Each pop is queued rather than
     * run at once, so the count is not read again during the loop.
     */
    private void clearBackStack() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        int backStack = fragmentManager.getBackStackEntryCount();
        for (int i = 0; i < backStack; i++){
            fragmentManager.popBackStack();
        }
    }

    /**
     * Returns metres from Location.distanceTo. Only the station's latitude and longitude are
     * copied, so no other field of stationLocation affects the result.
     */
    public float compareDistance(Location currentLocation, Location stationLocation) {

        Location stationPoint = new Location("LocationB");
        stationPoint.setLatitude(stationLocation.getLatitude());
        stationPoint.setLongitude(stationLocation.getLongitude());

        return currentLocation.distanceTo(stationPoint);
    }


    /**
     * Stations are tested in a fixed order and the first match wins. For example, a fix 200,000 m
     * from praiseUSA passes 200000 <= 241402 and picks "local", while a fix 600 km from both
     * points fails both tests and picks "default". Each branch saves the name that onCreate
     * matches on the next launch.
     */
    public void chooseStation(Location location) {

        // Both limits are in metres: about 241 km around praiseUSA and about 528 km around
        // praiseUK.
        if (compareDistance(location, praiseUSA) <= 241402) {
            Log.d(TAG, "HERE 1");

            selectedLocation = "local";
            preferencesManager.setSavedStream("PraiseLive Local (Minnesota, Dakotas)");
            setupViewPager(mViewPager, "local");
        } else if (compareDistance(location, praiseUK) <= 528307) {
            Log.d(TAG, "HERE 2");

            selectedLocation = "uk";
            preferencesManager.setSavedStream("PraiseLive UK");
            setupViewPager(mViewPager, "uk");
        } else {
            Log.d(TAG, "HERE 3");

            selectedLocation = "default";
            preferencesManager.setSavedStream("PraiseLive (Global)");
            setupViewPager(mViewPager, "default");
        }
    }

    public void noLocation() {
        // error handling if there is no location services

        if(mViewPager.getChildCount() == 0) {
            selectedLocation = "default";
            preferencesManager.setSavedStream("PraiseLive (Global)");
            setupViewPager(mViewPager, "default");
        }
    }

    /**
     * makeGooglePlayServicesAvailable may show the system prompt to install or update Play
     * services. A failure is logged with its status code and error string, and nothing else waits
     * on this check.
     */
    private void checkGooglePlayServices() {
        final GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();

        apiAvailability.makeGooglePlayServicesAvailable(this)
                .addOnCompleteListener(this, task -> {
                    if (!task.isSuccessful()) {
                        if (task.getException() instanceof ApiException) {
                            final ApiException ae = (ApiException) task.getException();
                            Log.w(TAG, "play services check failed: "
                                    + ae.getStatusCode() + " "
                                    + apiAvailability.getErrorString(ae.getStatusCode()));
                        } else {
                            Log.w(TAG, "play services check failed", task.getException());
                        }
                    } else {
                        Log.d(TAG, "play services check successful");
                    }
                });
    }

    /**
     * Lets this activity's support fragments get their injected members from Dagger;
     * fragmentInjector below does the same for framework fragments.
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    public AndroidInjector<android.app.Fragment> fragmentInjector() {
        return frameworkFragmentInjector;
    }

    /**
     * Push links are only shown as a long toast, with no navigation.
     */
    @Override
    public void openPushLink(String s) {
        Toast.makeText(this, "Got link: " + s, Toast.LENGTH_LONG).show();

    }

    /**
     * Runs the location path again; when prefsSet is true from a saved stream, a new fix does not
     * change the stream.
     */
    public void updateLocationStream() {
        checkPermissions();
    }
}
