/*
 * Navigation callback called by MainPresenterImpl; MainActivity implements it to open
 * InfoActivity.
 */
package com.quavaren.praiselive;

public interface MainRouter {
    void showMenu();
}
