/*
 * Requests from the social media presenter, one per site, each showing that site's page; the
 * implementing view decides how.
 */
package com.quavaren.praiselive.MenuHolderActivity.SocialMediaFragment;

import com.hannesdorfmann.mosby3.mvp.MvpView;

interface SocialMediaView extends MvpView {

    void showFacebookPage();
    void showIGPage();
    void showTwitterPage();
    void showPinterestPage();
    void showFlickrPage();
}
