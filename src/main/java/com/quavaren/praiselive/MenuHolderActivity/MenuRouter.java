/*
 * Navigation contract with a single About screen action.
 */
package com.quavaren.praiselive.MenuHolderActivity;

public interface MenuRouter {

    void showAboutView();

}
