/*
 * Presenter contract the music fragment calls on clicks and stream picks. updateSelectedStream
 * receives the capitalised saved name, and the fragment plays whatever link getUpdatedLink
 * returns.
 */
package com.quavaren.praiselive.MusicTab;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

interface MusicPresenter extends MvpPresenter<MusicView> {

    void onShareClick();

    void onDonateClick();

    void onRecentlyPlayedClick();

    void loadRecentlyPlayed(String stream);

    void shareToTwitter();

    void shareByText();

    void shareByFacebook();

    void shareByEmail();

    void updateSelectedStream(String selected);

    String getUpdatedLink();
}
