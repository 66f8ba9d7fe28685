/*
 * The fragment forwards each button click to one of these two methods.
 */
package com.quavaren.praiselive.MenuHolderActivity.GiveOnlineFragment;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

interface GiveOnlinePresenter extends MvpPresenter<GiveOnlineView> {
    void showGiveOnlineView();
    void showGiveByPhoneView();
}
