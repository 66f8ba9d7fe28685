/*
 * Hosts one menu screen chosen by the launching intent. onCreate injects dependencies, wires the
 * toolbar close button, and reads the "frgToLoad" extra to place the matching fragment in
 * frame_container. The close button goes through the presenter to showMenuView, which finishes the
 * activity. The activity also serves the dagger.android fragment injectors so the fragments it
 * hosts can be injected. The _clearingBackStack flag is shared between clearBackStack, which sets
 * it, and the back stack listener, which resets it once the stack empties.
 */
package com.quavaren.praiselive.MenuHolderActivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;
import com.quavaren.praiselive.Alarm.AlarmFragment;
import com.quavaren.praiselive.MenuHolderActivity.AboutFragment.AboutFragment;
import com.quavaren.praiselive.MenuHolderActivity.ContactFragment.ContactFragment;
import com.quavaren.praiselive.MenuHolderActivity.GiveOnlineFragment.GiveOnlineFragment;
import com.quavaren.praiselive.MenuHolderActivity.SocialMediaFragment.SocialMediaFragment;
import com.quavaren.praiselive.R;
import com.quavaren.praiselive.notifications.NotificationsFragment;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasFragmentInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class MenuHolderActivity extends MvpActivity<MenuHolderView, MenuHolderPresenter>
        implements MenuHolderView, View.OnClickListener, HasFragmentInjector, HasSupportFragmentInjector {

    private static final String TAG = MenuHolderActivity.class.getSimpleName();

    private Toolbar _toolbar;
    private ImageView _close, _back;
    /**
     * Screen code taken from the intent and kept after onCreate for showMenuView.
     */
    private int fragIntent;
    /**
     * Set just before clearBackStack pops, and reset by the listener when the entry count reaches
     * zero.
     */
    private boolean _clearingBackStack;

    @Inject
    DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector;
    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;


    @Override
    public MenuHolderPresenter createPresenter() {
        return new MenuHolderPresenterImpl();
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injectors already exist when restored
        // fragments ask for injection during that call.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_holder);

        _toolbar = findViewById(R.id.menu_toolbar);
        _close = _toolbar.findViewById(R.id.menu_close_btn);
        _close.setOnClickListener(this);
        clearBackStack();
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(
                new FragmentManager.OnBackStackChangedListener() {
                    public void onBackStackChanged() {
                        FragmentManager fragman = getSupportFragmentManager();
                        // Only an empty stack matters here: after clearBackStack the listener
                        // clears the flag, and otherwise it just logs.
                        if(fragman.getBackStackEntryCount() == 0) {
                            if (_clearingBackStack) {
                                _clearingBackStack = false;
                            } else {
                                Log.d("TEST:","FAIL");
                            }
                        }

                    }
                });
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // getInt returns 0 when the key is absent, and 0 matches no case, so no fragment is
        // loaded.
        fragIntent = extras.getInt("frgToLoad");

        // Codes 4 and 6 both load the giving screen; for example, code 2 loads ContactFragment.
        switch (fragIntent) {
            case 1:
                showAboutView();
                break;
            case 2:
                showContactView();
                break;
            case 3:
                showSocialMediaView();
                break;
            case 4:
                showDonateView();
                break;
            case 5:
                showAlarmView();
                break;
            case 6:
                showDonateView();
                break;
            case 7:
                showNotifications();
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_close_btn:
                getPresenter().backToMenuClick();
        }
    }

    @Override
    public void showMenuView() {
        // Both branches end the activity.
        if(fragIntent == 6) {
            this.finish();
        } else {
            this.finish();
        }
    }

    private void showContactView() {
        clearBackStack();
        showContentFragment(new ContactFragment());
    }

    private void showAboutView() {
        clearBackStack();
        showContentFragment(new AboutFragment());
    }

    private void showDonateView() {
        clearBackStack();
        showContentFragment(new GiveOnlineFragment());
    }

    private void showSocialMediaView() {
        clearBackStack();
        showContentFragment(new SocialMediaFragment());
    }

    private void showAlarmView() {
        clearBackStack();
        showContentFragment(new AlarmFragment());
    }

    private void showNotifications() {
        Log.d(TAG,"showNotifications");
        clearBackStack();
        showContentFragment(new NotificationsFragment());
    }

    /**
     * replace removes the fragment already in frame_container. The transaction is not added to the
     * back stack, so Back leaves the activity instead of restoring the earlier fragment.
     */
    private void showContentFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_container, fragment).commit();
    }

    private void clearBackStack() {
        //Pop every entry of the back stack, down to and including the first one
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            _clearingBackStack = true;
            FragmentManager.BackStackEntry bse = fragmentManager.getBackStackEntryAt(0);
            // Popping to entry 0 with POP_BACK_STACK_INCLUSIVE removes that entry and every entry
            // above it. The immediate variant runs now, so the replace that follows starts from an
            // empty stack.
            fragmentManager.popBackStackImmediate(bse.getId(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * dagger.android looks up these injectors on the host activity when a hosted fragment requests
     * injection: support fragments use this one and framework fragments use the one below.
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    public AndroidInjector<android.app.Fragment> fragmentInjector() {
        return frameworkFragmentInjector;
    }
}
