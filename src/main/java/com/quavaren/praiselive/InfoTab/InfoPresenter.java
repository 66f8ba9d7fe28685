/*
 * Actions the info menu's buttons send to the presenter, which answers through InfoView.
 */
package com.quavaren.praiselive.InfoTab;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

interface InfoPresenter extends MvpPresenter<InfoView> {

    void onAboutClick();
    void onAlarmClick();
    void onBackClick();
    void onContactClick();
    void onGiveOnlineClick();
    void onNotificationsClick();
    void onSocialMediaClick();
    void onDonateClick();
}
