/*
 * Actions the presenter asks the contact screen to launch.
 */
package com.quavaren.praiselive.MenuHolderActivity.ContactFragment;

import com.hannesdorfmann.mosby3.mvp.MvpView;

interface ContactView extends MvpView {
    void showRecordView();

    void showDialer();

    void sendText();

    void sendEmail();
}
