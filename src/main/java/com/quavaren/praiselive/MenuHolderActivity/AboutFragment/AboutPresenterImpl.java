/*
 * Presenter with only Mosby's base attach and detach handling.
 */
package com.quavaren.praiselive.MenuHolderActivity.AboutFragment;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

class AboutPresenterImpl extends MvpBasePresenter<AboutView> implements AboutPresenter {

}
