/*
 * Empty view contract, so the About presenter calls nothing here.
 */
package com.quavaren.praiselive.MenuHolderActivity.AboutFragment;

import com.hannesdorfmann.mosby3.mvp.MvpView;

interface AboutView extends MvpView {
}
