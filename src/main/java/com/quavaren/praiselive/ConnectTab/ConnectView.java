/*
 * Screen actions the Connect presenter can request; ConnectFragment implements each by starting an
 * intent or toggling pages.
 */
package com.quavaren.praiselive.ConnectTab;

import com.hannesdorfmann.mosby3.mvp.MvpView;

interface ConnectView extends MvpView {

    void showDialer();
    void showEmailer();
    void showGodsWordOnline();
    void showShareExperiencePage();
    void showTextSender();
    void showRecordPrayerView();
    void hideView();
}
