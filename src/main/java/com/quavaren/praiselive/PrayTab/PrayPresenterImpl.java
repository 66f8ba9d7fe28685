/*
 * Maps each prayer-screen action to one PrayView method and does nothing while no view is
 * attached. backStack returns from the share page to the prayer page through hideView.
 */
package com.quavaren.praiselive.PrayTab;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.quavaren.praiselive.MainRouter;

class PrayPresenterImpl extends MvpBasePresenter<PrayView> implements PrayPresenter {
    public PrayPresenterImpl(final MainRouter router) {
    }

    @Override
    public void onShareExperienceClick() {
        if(getView() != null){
            getView().showShareExperienceView();
        }
    }

    @Override
    public void onRecordClick() {
        if(getView() != null){
            getView().showRecordView();
        }
    }

    @Override
    public void onTextClick() {
        if(getView() != null){
            getView().showTexterView();
        }
    }

    @Override
    public void onEmailClick() {
        if(getView() != null){
            getView().showEmailView();
        }
    }

    @Override
    public void backStack() {
        if(getView() != null){
            getView().hideView();
        }
    }
}
