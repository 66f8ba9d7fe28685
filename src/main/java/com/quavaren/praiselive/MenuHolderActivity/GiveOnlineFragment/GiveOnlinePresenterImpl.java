/*
 * Turns each click method into the matching view call, first checking that a view is attached so
 * that a click arriving after detach does nothing.
 */
package com.quavaren.praiselive.MenuHolderActivity.GiveOnlineFragment;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

class GiveOnlinePresenterImpl extends MvpBasePresenter<GiveOnlineView> implements GiveOnlinePresenter {

    @Override
    public void showGiveOnlineView() {
        if (getView() != null) {
            getView().giveOnline();
        }
    }

    @Override
    public void showGiveByPhoneView() {
        if (getView() != null) {
            getView().giveByPhone();
        }
    }
}
