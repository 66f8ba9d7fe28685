/*
 * Maps each click straight to the matching view action. The getView null checks drop any click
 * that arrives while no view is attached, because Mosby's getView returns null between detach and
 * reattach.
 */
package com.quavaren.praiselive.MenuHolderActivity.ContactFragment;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

class ContactPresenterImpl extends MvpBasePresenter<ContactView> implements ContactPresenter {

    @Override
    public void onRecordClick() {
        if(getView() != null) {
            getView().showRecordView();
        }
    }

    @Override
    public void onCallClick() {
        if(getView() != null) {
            getView().showDialer();
        }
    }

    @Override
    public void onTextClick() {
        if(getView() != null) {
            getView().sendText();
        }
    }

    @Override
    public void onEmailClick() {
        if(getView() != null) {
            getView().sendEmail();
        }
    }
}
