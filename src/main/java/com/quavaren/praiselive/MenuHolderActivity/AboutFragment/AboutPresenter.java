/*
 * Contract that ties the About presenter to its view type.
 */
package com.quavaren.praiselive.MenuHolderActivity.AboutFragment;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

interface AboutPresenter extends MvpPresenter<AboutView> {
}
