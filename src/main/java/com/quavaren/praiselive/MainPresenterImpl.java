/*
 * Forwards menu clicks to its router; MainActivity passes itself as that router, so the click
 * returns to showMenu.
 */
package com.quavaren.praiselive;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

class MainPresenterImpl extends MvpBasePresenter<MainView> implements MainPresenter
{
    private final MainRouter _router;

    MainPresenterImpl(MainRouter router) {
        _router = router;
    }

    @Override
    public void onMenuClick() {
        _router.showMenu();
    }
}
