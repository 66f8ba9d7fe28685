/*
 * Actions the contact screen forwards to its presenter, one per button.
 */
package com.quavaren.praiselive.MenuHolderActivity.ContactFragment;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

interface ContactPresenter extends MvpPresenter<ContactView> {
    void onRecordClick();

    void onCallClick();

    void onTextClick();

    void onEmailClick();
}
