/*
 * Maps each of the five click methods one-to-one onto the matching show method of SocialMediaView.
 */
package com.quavaren.praiselive.MenuHolderActivity.SocialMediaFragment;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

class SocialMediaPresenterImpl extends MvpBasePresenter<SocialMediaView> implements SocialMediaPresenter {

    @Override
    public void onFacebookClick() {
        // getView() is null when no view is attached, so each method checks it first and otherwise
        // drops the click silently. The four methods below repeat this pattern.
        if (getView() != null) {
            getView().showFacebookPage();
        }
    }

    @Override
    public void onIGClick() {
        if (getView() != null) {
            getView().showIGPage();
        }
    }

    @Override
    public void onTwitterClick() {
        if (getView() != null) {
            getView().showTwitterPage();
        }
    }

    @Override
    public void onPinterestClick() {
        if (getView() != null) {
            getView().showPinterestPage();
        }
    }

    @Override
    public void onFlickrClick() {
        if (getView() != null) {
            getView().showFlickrPage();
        }
    }
}
