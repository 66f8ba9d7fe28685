/*
 * Shows a static About screen: the fragment inflates the fragment_about layout, and the presenter
 * it creates holds no logic, so nothing on the screen reacts to input. Mosby calls createPresenter
 * and binds that presenter to this view.
 */
package com.quavaren.praiselive.MenuHolderActivity.AboutFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.quavaren.praiselive.R;

public class AboutFragment extends MvpFragment<AboutView, AboutPresenter>
        implements AboutView, View.OnClickListener {

    @Override
    public AboutPresenter createPresenter() {
        return new AboutPresenterImpl();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container,false);
        return view;
    }

    @Override
    public void onClick(View view) {
    }
}
