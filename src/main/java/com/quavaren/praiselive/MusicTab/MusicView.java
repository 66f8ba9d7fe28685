/*
 * Screen contract the music presenter drives: one show method per user action, plus setData for
 * the loaded recently-played list.
 */
package com.quavaren.praiselive.MusicTab;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.quavaren.praiselive.data.RecentlyPlayed;

import java.util.List;

interface MusicView extends MvpView {

    void showRecentlyPlayed();
    void showDialog();
    void showShareChooser();
    void showTwitterShare();
    void showEmailShare();
    void showTextShare();
    void showDonateView();
    void showFB();

    void setData(List<RecentlyPlayed> data);
}
