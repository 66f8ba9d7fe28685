/*
 * Shows a layout of five social network buttons. A tap goes to the Mosby presenter, which answers
 * by calling one of the show methods; each opens a URL stored as a string resource with an
 * ACTION_VIEW intent.
 */
package com.quavaren.praiselive.MenuHolderActivity.SocialMediaFragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.quavaren.praiselive.R;

/**
 * Five buttons, one per network. Taps go to the presenter, which calls back the matching show
 * method; each opens that network's page.
 */
public class SocialMediaFragment extends MvpFragment<SocialMediaView, SocialMediaPresenter> implements SocialMediaView, View.OnClickListener {

    /**
     * Mosby calls this once to create the presenter and attaches this fragment to it as the view.
     */
    @Override
    public SocialMediaPresenter createPresenter() {
        return new SocialMediaPresenterImpl();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the fragment manager adds the returned view itself.
        View v = inflater.inflate(R.layout.fragment_social_media, container, false);
        v.findViewById(R.id.facebook_btn).setOnClickListener(this);
        v.findViewById(R.id.instagram_btn).setOnClickListener(this);
        v.findViewById(R.id.twitter_btn).setOnClickListener(this);
        v.findViewById(R.id.pinterest_btn).setOnClickListener(this);
        v.findViewById(R.id.flickr_btn).setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View v) {
        // The view id chooses the presenter call; any other clicked view is ignored.
        switch (v.getId()) {
            case R.id.facebook_btn:
                presenter.onFacebookClick();
                break;
            case R.id.instagram_btn:
                presenter.onIGClick();
                break;
            case R.id.twitter_btn:
                presenter.onTwitterClick();
                break;
            case R.id.pinterest_btn:
                presenter.onPinterestClick();
                break;
            case R.id.flickr_btn:
                presenter.onFlickrClick();
                break;
            default:
                break;
        }
    }

    /**
     * Called back by the presenter.
     */
    @Override
    public void showFacebookPage() {
        showPage(R.string.social_facebook_page);
    }

    @Override
    public void showIGPage() {
        showPage(R.string.social_instagram_page);
    }

    @Override
    public void showTwitterPage() {
        showPage(R.string.social_twitter_page);
    }

    @Override
    public void showPinterestPage() {
        showPage(R.string.social_pinterest_page);
    }

    @Override
    public void showFlickrPage() {
        showPage(R.string.social_flickr_page);
    }

    /**
     * The resource holds the page's URL; the system picks an app or browser that can view it.
     */
    private void showPage(int urlRes) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(urlRes)));
        // With no app to open the page, the exception is only logged and the tap does nothing.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
