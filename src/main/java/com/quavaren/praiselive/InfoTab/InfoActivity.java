/*
 * Shows the info menu: buttons for about, alarm, contact, giving online, social media and
 * settings, plus a close button in the toolbar. Clicks go to InfoPresenter, which calls back one
 * InfoView method here. Each of those starts MenuHolderActivity with its own integer under
 * "frgToLoad", while close finishes this activity instead.
 */
package com.quavaren.praiselive.InfoTab;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;
import com.quavaren.praiselive.MenuHolderActivity.MenuHolderActivity;
import com.quavaren.praiselive.R;

public class InfoActivity extends MvpActivity<InfoView, InfoPresenter> implements InfoView,
        View.OnClickListener {

    /**
     * The log tag is the class's simple name; showNotifications writes to it.
     */
    private static final String TAG = InfoActivity.class.getSimpleName();

    private ImageView _about, _settings, _alarmBtn, _backBtn, _close, _giveOnlineBtn, _socialBtn, _contactBtn;
    private Toolbar _toolbar;

    @Override
    public InfoPresenter createPresenter() {
        return new InfoPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        _about = findViewById(R.id.about_btn);
        _about.setOnClickListener(this);
        _alarmBtn = findViewById(R.id.alarm_btn);
        _alarmBtn.setOnClickListener(this);
        _toolbar = findViewById(R.id.menu_toolbar);
        // The close button sits inside the toolbar, so it is looked up through _toolbar.
        _close = _toolbar.findViewById(R.id.menu_close_btn);
        _close.setOnClickListener(this);
        _giveOnlineBtn = findViewById(R.id.give_online_btn);
        _giveOnlineBtn.setOnClickListener(this);
        _socialBtn = findViewById(R.id.social_btn);
        _socialBtn.setOnClickListener(this);
        _contactBtn = findViewById(R.id.contact_btn);
        _contactBtn.setOnClickListener(this);
        _settings = findViewById(R.id.settings_btn);
        _settings.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // There is no default branch, so clicks from any other view are ignored. The settings
        // button maps to onNotificationsClick.
        switch (v.getId()) {
            case R.id.about_btn:
                presenter.onAboutClick();
                break;
            case R.id.alarm_btn:
                presenter.onAlarmClick();
                break;
            case R.id.contact_btn:
                presenter.onContactClick();
                break;
            case R.id.give_online_btn:
                presenter.onGiveOnlineClick();
                break;
            case R.id.menu_close_btn:
                presenter.onBackClick();
                break;
            case R.id.settings_btn:
                presenter.onNotificationsClick();
                break;
            case R.id.social_btn:
                presenter.onSocialMediaClick();
                break;
        }
    }

    @Override
    public void startMain() {
        // Finishing returns to whatever activity lies below this one rather than starting a new
        // one.
        finish();
    }

    @Override
    public void showAboutView() {
        Intent intent = new Intent(this, MenuHolderActivity.class);
        // Each show method here sends a different frgToLoad value (1, 2, 3, 4, 5 or 7) to the same
        // MenuHolderActivity, and that value is the only thing that tells the launches apart.
        intent.putExtra("frgToLoad", 1);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showGiveOnlineView() {
        Intent intent = new Intent(this, MenuHolderActivity.class);
        intent.putExtra("frgToLoad", 4);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSocialMediaView() {
        Intent intent = new Intent(this, MenuHolderActivity.class);
        intent.putExtra("frgToLoad", 3);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showContactView() {
        Intent intent = new Intent(this, MenuHolderActivity.class);
        intent.putExtra("frgToLoad", 2);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAlarmView() {
        Intent intent = new Intent(this, MenuHolderActivity.class);
        intent.putExtra("frgToLoad", 5);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showNotifications() {
        // A debug line is written before launching; none of the other launchers log.
        Log.d(TAG, "showNotifications");
        Intent intent = new Intent(this, MenuHolderActivity.class);
        intent.putExtra("frgToLoad", 7);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
