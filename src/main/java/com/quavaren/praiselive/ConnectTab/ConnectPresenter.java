/*
 * Lists the actions the Connect tab's buttons trigger; the implementation answers each one through
 * ConnectView.
 */
package com.quavaren.praiselive.ConnectTab;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

interface ConnectPresenter extends MvpPresenter<ConnectView> {

    void onCallClicked();

    void onEmailClicked();

    void onReadGodsWordClicked();

    void onShareExperienceClick();

    void backStack();

    void onTextClicked();

    void onRecordPrayerClick();
}
