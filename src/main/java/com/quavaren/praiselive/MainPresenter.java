/*
 * Presenter contract for MainActivity; a menu click is its only action.
 */
package com.quavaren.praiselive;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

interface MainPresenter extends MvpPresenter<MainView> {
    void onMenuClick();
}
