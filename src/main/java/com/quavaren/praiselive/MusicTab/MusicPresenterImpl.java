/*
 * Loads the "recently played" list for the selected stream from one of three sources and pushes it
 * to the attached MusicView. It also relays clicks from the view back as show calls on that same
 * view. All three loaders share one list and one pending call, and each replaces the list contents
 * on a successful response with a body. updateSelectedStream both starts a load and records the
 * stream link that getUpdatedLink later returns.
 */
package com.quavaren.praiselive.MusicTab;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.quavaren.praiselive.data.APIService;
import com.quavaren.praiselive.data.DefaultService;
import com.quavaren.praiselive.data.RecentlyPlayed;
import com.quavaren.praiselive.network.UKService;
import com.quavaren.praiselive.repo.PodcastRepo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MusicPresenterImpl extends MvpBasePresenter<MusicView> implements MusicPresenter {

    private static final String TAG = MusicPresenterImpl.class.getSimpleName();

    /**
     * A single list instance is reused for every load. The view receives this same reference, so a
     * later successful load changes the contents the view already holds.
     */
    private List<RecentlyPlayed> data = new ArrayList<>();

    @Inject
    UKService ukService;

    /**
     * Holds only the most recently started request; each load method cancels it before starting
     * its own, so a late answer for an earlier stream never replaces the list.
     */
    private Call<List<RecentlyPlayed>> _call;

    private APIService _apiService;
    private DefaultService _defaultService;
    private PodcastRepo _podcastRepo;
    private LiveData<Boolean> isPlaying = new MutableLiveData<>();
    /**
     * Null until updateSelectedStream sees one of its three known names; an unknown name leaves
     * the earlier value in place.
     */
    private String updatedLink;

    /**
     * The three data sources arrive here. ukService is set separately, by
     * MusicPresenterImpl_MembersInjector.
     */
    MusicPresenterImpl(APIService apiService, PodcastRepo podcastRepo, DefaultService defaultService) {
        _apiService = apiService;
        _defaultService = defaultService;
        _podcastRepo = podcastRepo;
    }

    //local json
    private void loadLocalJson() {
        Log.d(TAG, "loadLocalJson");
        if (_call != null) {
            _call.cancel();
        }
        _call = _apiService.getJSON();

        _call.enqueue(new Callback<List<RecentlyPlayed>>() {

            @Override
            public void onResponse(Call<List<RecentlyPlayed>> call, Response<List<RecentlyPlayed>> response) {
                // Clearing the field lets the next load skip cancelling a call that has already
                // finished.
                _call = null;
                // An unsuccessful response or a null body leaves both the list and the view
                // unchanged, so the previous entries stay in place.
                if(response.isSuccessful() && response.body() != null) {
                    data.clear();
                    data.addAll(response.body());

                    // The view may have detached while the request ran; in that case
                    // ifViewAttached drops the update.
                    ifViewAttached(view -> view.setData(data));
                }
            }

            @Override
            public void onFailure(Call<List<RecentlyPlayed>> call, Throwable t) {
                // Failures are only printed and the view gets no notice.
                t.printStackTrace();
            }
        });
    }

    /**
     * Same flow as loadLocalJson, with the list taken from PodcastRepo.getJson().
     */
    private void loadUKJSON() {
        Log.d(TAG, "loadUKJSON");
        if (_call != null) {
            _call.cancel();
        }
        _call = _podcastRepo.getJson();

        _call.enqueue(new Callback<List<RecentlyPlayed>>() {

            @Override
            public void onResponse(Call<List<RecentlyPlayed>> call, Response<List<RecentlyPlayed>> response) {
                _call = null;
                if(response.isSuccessful() && response.body() != null) {
                    data.clear();
                    data.addAll(response.body());
                    ifViewAttached(view -> view.setData(data));
                }
            }

            @Override
            public void onFailure(Call<List<RecentlyPlayed>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Same flow again, with DefaultService as the source.
     */
    private void loadDefaultJson() {
        Log.d(TAG, "loadDefaultJson");
        if (_call != null) {
            _call.cancel();
        }
        _call = _defaultService.getJSON();

        _call.enqueue(new Callback<List<RecentlyPlayed>>() {

            @Override
            public void onResponse(Call<List<RecentlyPlayed>> call, Response<List<RecentlyPlayed>> response) {
                _call = null;
                if(response.isSuccessful() && response.body() != null) {
                    data.clear();
                    data.addAll(response.body());
                    ifViewAttached(view -> view.setData(data));
                }
            }

            @Override
            public void onFailure(Call<List<RecentlyPlayed>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onRecentlyPlayedClick() {
        if(getView() != null){
            getView().showRecentlyPlayed();
        }
    }

    @Override
    public void onShareClick() {
        if(getView() != null){
            getView().showDialog();
        }
    }

    @Override
    public void onDonateClick() {
        if(getView() != null){
            getView().showDonateView();
        }
    }

    @Override
    public void shareToTwitter() {
        if(getView() != null){
            getView().showTwitterShare();
        }
    }

    @Override
    public void shareByText() {
        if(getView() != null){
            getView().showTextShare();
        }
    }

    @Override
    public void shareByEmail() {
        if(getView() != null){
            getView().showEmailShare();
        }
    }

    @Override
    public void shareByFacebook() {
        if(getView() != null){
            getView().showFB();
        }
    }

    @Override
    public void loadRecentlyPlayed(String region) {
        if(region.equals("uk")) {
            Log.d(TAG, "region uk");
            loadUKJSON();
        } else if(region.equals("local")) {
            Log.d(TAG, "region local");
            loadLocalJson();
        }else if(region.equals("default")) {
            Log.d(TAG, "region default");
            loadDefaultJson();
        }
    }

    @Override
    public void updateSelectedStream(String stream) {
        Log.d(TAG, "updateStream : " + stream);
        if(stream.equals("PraiseLive UK")){
            loadUKJSON();
            updatedLink = "http://radio-uk.example/stream_64k.aac";
        } else if(stream.equals("PraiseLive Local (Minnesota, Dakotas)")){
            loadLocalJson();
            updatedLink = "https://radio-local.example/listen.m3u";
        } else if(stream.equals("PraiseLive (Global)")){
            loadDefaultJson();
            updatedLink = "https://radio-global.example/listen.m3u";
        }
    }

    @Override
    public String getUpdatedLink() {
        Log.d(TAG, "GET UPDATE LINK");
        Log.d(TAG, updatedLink == null ? "null" : updatedLink);
        return updatedLink;
    }

    @Override
    public void attachView(MusicView view) {
        super.attachView(view);
    }

    public LiveData<Boolean> getIsPlaying() {
        return isPlaying;
    }
}
