/*
 * Single action, raised by the toolbar close button.
 */
package com.quavaren.praiselive.MenuHolderActivity;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

interface MenuHolderPresenter extends MvpPresenter<MenuHolderView> {
    void backToMenuClick();
}
