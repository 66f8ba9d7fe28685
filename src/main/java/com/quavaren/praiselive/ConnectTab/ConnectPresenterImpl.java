/*
 * Turns each button action into exactly one ConnectView call and keeps no state of its own. Every
 * method checks getView for null first, so a click that arrives while no view is attached does
 * nothing.
 */
package com.quavaren.praiselive.ConnectTab;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

class ConnectPresenterImpl extends MvpBasePresenter<ConnectView> implements ConnectPresenter {

    @Override
    public void onCallClicked() {
        if (getView() != null) getView().showDialer();
    }

    @Override
    public void onEmailClicked() {
        if (getView() != null) getView().showEmailer();
    }

    @Override
    public void onReadGodsWordClicked() {
        if (getView() != null) getView().showGodsWordOnline();
    }

    @Override
    public void onShareExperienceClick() {
        if (getView() != null) getView().showShareExperiencePage();
    }

    @Override
    public void onTextClicked() {
        if (getView() != null) getView().showTextSender();
    }

    @Override
    public void onRecordPrayerClick() {
        if (getView() != null) getView().showRecordPrayerView();
    }

    /**
     * Despite its name this pops no back stack; it only asks the view to hide the share page.
     */
    @Override
    public void backStack() {
        if (getView() != null) getView().hideView();
    }
}
