/*
 * Actions the prayer screen forwards from its buttons, each answered by a PrayView call.
 */
package com.quavaren.praiselive.PrayTab;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

interface PrayPresenter extends MvpPresenter<PrayView> {

    void onShareExperienceClick();
    void onRecordClick();
    void onTextClick();
    void onEmailClick();
    void backStack();
}
