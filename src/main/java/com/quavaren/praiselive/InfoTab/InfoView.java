/*
 * Screen changes the info presenter can ask for; InfoActivity implements each by launching
 * MenuHolderActivity or finishing.
 */
package com.quavaren.praiselive.InfoTab;

import com.hannesdorfmann.mosby3.mvp.MvpView;

interface InfoView extends MvpView {

    void showAboutView();
    void showContactView();
    void showSocialMediaView();
    void showGiveOnlineView();
    void showAlarmView();
    void showNotifications();
    void startMain();

}
