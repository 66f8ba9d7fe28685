/*
 * Actions the presenter asks the fragment to carry out after a click.
 */
package com.quavaren.praiselive.MenuHolderActivity.GiveOnlineFragment;

import com.hannesdorfmann.mosby3.mvp.MvpView;

interface GiveOnlineView extends MvpView {

    void giveOnline();
    void giveByPhone();

}
