/*
 * Shows two image buttons, one opening a web page and one opening the phone dialer, with the
 * clicks routed through a Mosby presenter. A click reaches onClick, which calls the presenter. The
 * presenter calls back giveOnline or giveByPhone on this fragment only while the fragment is
 * attached as its view, and those methods start the external activity.
 */
package com.quavaren.praiselive.MenuHolderActivity.GiveOnlineFragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.quavaren.praiselive.R;

public class GiveOnlineFragment extends MvpFragment<GiveOnlineView, GiveOnlinePresenter> implements GiveOnlineView, View.OnClickListener {

    private ImageView _giveOnlineBtn;
    private ImageView _giveByPhoneBtn;


    /**
     * Mosby calls this to build the presenter it stores in the inherited presenter field, which
     * onClick then uses.
     */
    @Override
    public GiveOnlinePresenter createPresenter() {
        return new GiveOnlinePresenterImpl();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both buttons share this fragment as their listener, so onClick tells them apart by view
        // id.
        View v = inflater.inflate(R.layout.fragment_giveonline, container, false);
        _giveOnlineBtn = v.findViewById(R.id.give_online);
        _giveOnlineBtn.setOnClickListener(this);
        _giveByPhoneBtn = v.findViewById(R.id.give_by_phone);
        _giveByPhoneBtn.setOnClickListener(this);

        return v;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.give_online:
                presenter.showGiveOnlineView();
                break;
            case R.id.give_by_phone:
                presenter.showGiveByPhoneView();
                break;
            default:
                break;
        }
    }

    @Override
    public void giveOnline() {
        // The address comes from a string resource. If no app can handle the view intent, the
        // exception is only logged and the user sees nothing.
        Uri giveOnlineSite = Uri.parse(getString(R.string.giveonline_site));
        Intent intent = new Intent(Intent.ACTION_VIEW, giveOnlineSite);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }

    @Override
    public void giveByPhone() {

        // call connect

        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only fills in the dialer with the number from the string resource, leaving
        // the user to place the call.
        callIntent.setData(Uri.parse("tel:" +  getString(R.string.connect_call)));
        try {
            startActivity(callIntent);
        }
        catch(ActivityNotFoundException e){
            e.printStackTrace();
        }
    }
}
