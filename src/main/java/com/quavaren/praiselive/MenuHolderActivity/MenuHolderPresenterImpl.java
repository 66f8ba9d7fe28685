/*
 * Forwards the close click to showMenuView, and skips it when no view is attached.
 */
package com.quavaren.praiselive.MenuHolderActivity;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

class MenuHolderPresenterImpl extends MvpBasePresenter<MenuHolderView> implements MenuHolderPresenter {

    @Override
    public void backToMenuClick() {
        if(getView() != null) {
            getView().showMenuView();
        }
    }

}
