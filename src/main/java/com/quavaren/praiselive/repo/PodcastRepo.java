/*
 * Wraps five Retrofit services behind one injectable repository. The getJson and get…RssFeed
 * methods hand back fresh, unexecuted calls, and the caller must run them. Each get…Feed method
 * starts its feed's request in the background and returns that feed's LiveData holder right away.
 * The holder fills in when a usable body arrives. The four holders belong to the instance and are
 * reused on every call, so observers of the same repository see later refreshes. The holders stay
 * empty until a first good response arrives.
 */
package com.quavaren.praiselive.repo;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavaren.praiselive.data.RecentlyPlayed;
import com.quavaren.praiselive.data.rss.RssFeed;
import com.quavaren.praiselive.network.FullStoryService;
import com.quavaren.praiselive.network.GodAtWorkService;
import com.quavaren.praiselive.network.HopeService;
import com.quavaren.praiselive.network.SportsService;
import com.quavaren.praiselive.network.UKService;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class PodcastRepo {

    private static final String TAG = PodcastRepo.class.getSimpleName();

    /**
     * Each holder's value is null until its first usable response arrives. A failed or empty
     * response leaves the last value in place.
     */
    private MutableLiveData<RssFeed> hopeFeed = new MutableLiveData<>();
    private MutableLiveData<RssFeed> sportsFeed = new MutableLiveData<>();
    private MutableLiveData<RssFeed> fullStoryFeed = new MutableLiveData<>();
    private MutableLiveData<RssFeed> godAtWorkFeed = new MutableLiveData<>();

    UKService ukService;
    HopeService hopeService;
    SportsService sportsService;
    FullStoryService fullStoryService;
    GodAtWorkService godAtWorkService;

    @Inject
    PodcastRepo(UKService ukService, HopeService hopeService, SportsService sportsService, FullStoryService fullStoryService, GodAtWorkService godAtWorkService) {
        this.ukService = ukService;
        this.hopeService = hopeService;
        this.sportsService = sportsService;
        this.fullStoryService = fullStoryService;
        this.godAtWorkService = godAtWorkService;
    }

    /**
     * A Retrofit Call runs only once, so each call here builds a new one. The caller must enqueue
     * or execute it.
     */
    public Call<List<RecentlyPlayed>> getJson() {
        return ukService.getJSON();
    }

    public Call<RssFeed> getRssFeed() {
        return hopeService.getRssFeed();
    }
    public Call<RssFeed> getSportsRssFeed() {
        return sportsService.getRssFeed();
    }
    public Call<RssFeed> getFullStoryRssFeed() {
        return fullStoryService.getRssFeed();
    }
    public Call<RssFeed> getGodAtWorkRssFeed() {
        return godAtWorkService.getRssFeed();
    }

    /**
     * Every call sends a new request even if a value is already held. setValue must run on the
     * main thread, and that is where Retrofit on Android delivers callbacks by default.
     */
    public LiveData<RssFeed> getHopeFeed() {
        getRssFeed().enqueue(new Callback<RssFeed>() {
            @Override
            public void onResponse(Call<RssFeed> call, Response<RssFeed> response) {
                // For a non-2xx status Retrofit leaves body() null, so an error response keeps the
                // earlier feed rather than clearing it.
                if (response.body() != null) {
                    hopeFeed.setValue(response.body());
                }
            }
            @Override
            public void onFailure(Call<RssFeed> call, Throwable t) {
                // The failure is only logged, and observers get no signal of it.
                Log.d(TAG, t.getMessage() + " : getEvents() failure");
            }
        });
        return hopeFeed;
    }
    public LiveData<RssFeed> getSportsFeed() {
        getSportsRssFeed().enqueue(new Callback<RssFeed>() {
            @Override
            public void onResponse(Call<RssFeed> call, Response<RssFeed> response) {
                if (response.body() != null) {
                    sportsFeed.setValue(response.body());
                }
            }
            @Override
            public void onFailure(Call<RssFeed> call, Throwable t) {
                Log.d(TAG, t.getMessage() + " : getEvents() failure");
            }
        });
        return sportsFeed;
    }
    public LiveData<RssFeed> getFullStoryFeed() {
        getFullStoryRssFeed().enqueue(new Callback<RssFeed>() {
            @Override
            public void onResponse(Call<RssFeed> call, Response<RssFeed> response) {
                if (response.body() != null) {
                    fullStoryFeed.setValue(response.body());
                }
            }
            @Override
            public void onFailure(Call<RssFeed> call, Throwable t) {
                Log.d(TAG, t.getMessage() + " : getEvents() failure");
            }
        });
        return fullStoryFeed;
    }
    public LiveData<RssFeed> getGodAtWorkFeed() {
        getGodAtWorkRssFeed().enqueue(new Callback<RssFeed>() {
            @Override
            public void onResponse(Call<RssFeed> call, Response<RssFeed> response) {
                // Unlike the other three feeds, this one also checks isSuccessful. A failure is
                // dropped without logging.
                if (response.isSuccessful() && response.body() != null) {
                    godAtWorkFeed.setValue(response.body());
                }
            }
            @Override
            public void onFailure(Call<RssFeed> call, Throwable t) {}
        });
        return godAtWorkFeed;
    }
}
