/*
 * Presenter contract for five social media sites, one method per site, each meant to be called
 * from a click.
 */
package com.quavaren.praiselive.MenuHolderActivity.SocialMediaFragment;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

interface SocialMediaPresenter extends MvpPresenter<SocialMediaView> {
    void onFacebookClick();
    void onIGClick();
    void onTwitterClick();
    void onPinterestClick();
    void onFlickrClick();
}
