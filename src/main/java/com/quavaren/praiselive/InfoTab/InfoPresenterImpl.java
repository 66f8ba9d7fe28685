/*
 * Forwards each info-menu action to a single InfoView method and keeps no state. Every forward
 * checks getView for null first, so an action that arrives while no view is attached is dropped.
 * onBackClick maps to startMain, and onNotificationsClick maps to showNotifications.
 */
package com.quavaren.praiselive.InfoTab;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

class InfoPresenterImpl extends MvpBasePresenter<InfoView> implements InfoPresenter {

    InfoPresenterImpl(InfoActivity infoActivity) {
    }

    @Override
    public void onAboutClick() {
        if (getView() != null) getView().showAboutView();
    }

    @Override
    public void onContactClick() {
        if (getView() != null) getView().showContactView();
    }

    @Override
    public void onSocialMediaClick() {
        if (getView() != null) getView().showSocialMediaView();
    }

    @Override
    public void onAlarmClick() {
        if (getView() != null) getView().showAlarmView();

    }

    /**
     * Back is handled by the view's startMain, which finishes the activity.
     */
    @Override
    public void onBackClick() {
        if (getView() != null) getView().startMain();

    }

    @Override
    public void onGiveOnlineClick() {
        if (getView() != null) getView().showGiveOnlineView();
    }

    @Override
    public void onNotificationsClick() {
        if (getView() != null) getView().showNotifications();

    }

    @Override
    public void onDonateClick() {
    }
}
