/*
 * Screen operations the prayer presenter can call: swap pages or launch the recording, SMS and
 * email screens.
 */
package com.quavaren.praiselive.PrayTab;

import com.hannesdorfmann.mosby3.mvp.MvpView;

interface PrayView extends MvpView {

    void showShareExperienceView();
    void showRecordView();
    void showTexterView();
    void showEmailView();
    void hideView();
}
