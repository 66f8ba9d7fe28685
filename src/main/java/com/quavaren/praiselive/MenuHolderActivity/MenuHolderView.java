/*
 * Callback the presenter uses to leave the hosted screen.
 */
package com.quavaren.praiselive.MenuHolderActivity;

import com.hannesdorfmann.mosby3.mvp.MvpView;

interface MenuHolderView extends MvpView {
    void showMenuView();
}
