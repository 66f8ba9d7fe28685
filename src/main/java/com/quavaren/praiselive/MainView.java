/*
 * View type for MainActivity's presenter; it adds no methods to MvpView.
 */
package com.quavaren.praiselive;

import com.hannesdorfmann.mosby3.mvp.MvpView;

interface MainView extends MvpView {
}
