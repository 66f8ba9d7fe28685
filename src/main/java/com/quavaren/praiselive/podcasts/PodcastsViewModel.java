/*
 * Holds the podcast screen's state as LiveData and loads four RSS feeds through PodcastRepo as
 * asynchronous Retrofit calls. When a response has a body, each loader makes the feed's first item
 * the current episode. It then publishes the whole feed on that feed's own LiveData, which the
 * fragment pushes into the list adapter. Playback controls and the podcast-playing flag pass
 * straight through to AudioManager. Every setter uses setValue, so callers must be on the main
 * thread, where Retrofit's Android callbacks are delivered.
 */
package com.quavaren.praiselive.podcasts;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavaren.praiselive.Util.BaseViewModel;
import com.quavaren.praiselive.data.rss.Item;
import com.quavaren.praiselive.data.rss.RssFeed;
import com.quavaren.praiselive.manager.AudioManager;
import com.quavaren.praiselive.repo.PodcastRepo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PodcastsViewModel extends BaseViewModel<PodcastsViewModel> {

        @Inject
        PodcastRepo podcastRepo;
        @Inject
        AudioManager audioManager;

        private static final String TAG = PodcastsViewModel.class.getSimpleName();

        /**
         * Each podcast has its own feed LiveData; only the fragment's observers merge them into
         * the one adapter.
         */
        public MutableLiveData<RssFeed> rssFeed = new MutableLiveData<>();
    public MutableLiveData<RssFeed> sportsRssFeed = new MutableLiveData<>();
    public MutableLiveData<RssFeed> fullStoryRssFeed = new MutableLiveData<>();
    public MutableLiveData<RssFeed> godAtWorkRssFeed = new MutableLiveData<>();
        public MutableLiveData<String> podcast = new MutableLiveData<>();
        public MutableLiveData<Item> episode = new MutableLiveData<>();
        public MutableLiveData<Boolean> showPodcasts = new MutableLiveData<>();
        /**
         * The fragment fetches a feed for values 0 to 3 and ignores any other value.
         */
        public MutableLiveData<Integer> selectedPodcast = new MutableLiveData<Integer>();
        public MutableLiveData<Boolean> isPlaying = new MutableLiveData<>();
        public MutableLiveData<String> streamUrl = new MutableLiveData<>();
        public MutableLiveData<Boolean> showDonate = new MutableLiveData<>();

    public String sportsPodcast= "More Than Sports";
    public String experienceHope= "Experience Hope";
    public String fullStory= "The Full Story";
    public String godAtWork= "God at Work";

    @Inject
    PodcastsViewModel() {

    }

    @Override
    public void resume() {

    }

    public LiveData<RssFeed> getRssFeed() {
        return rssFeed;
    }

    public LiveData<RssFeed> getSportsRssFeed() {
        return sportsRssFeed;
    }

    public LiveData<RssFeed> getFullStoryRssFeed() {
        return fullStoryRssFeed;
    }

    public LiveData<RssFeed> getGodAtWorkRssFeed() {
        return godAtWorkRssFeed;
    }

    /**
     * The fragment ignores the value and only hides the picker list on each emission.
     */
    public void setPodcast() {
            podcast.setValue("HI");
        }

        public LiveData<String> getPodcast() {
            return podcast;
        }

        /**
         * When AudioManager reports media playing, resetPodcast is called before the new episode
         * is published; the fragment binds whatever is published here.
         */
        public void setEpisode(Item episode) {
            if (audioManager.getMediaPlaying()) {
                Log.d(TAG, "PLAYING");
                audioManager.resetPodcast();
            } else {
                Log.d(TAG, "NOT PLAYING");
            }
            this.episode.setValue(episode);
        }

        public LiveData<Item> getEpisode() {
            return episode;
        }

        public LiveData<Boolean> getShowPodcasts() {
            return showPodcasts;
        }


        /**
         * Clears the podcast-playing flag and resets podcast audio before changing the selection.
         * The fetch that the fragment then starts for the new index therefore begins after the
         * reset.
         */
        public void pickPodcast(int id) {
            Log.d(TAG, String.valueOf(id));
            audioManager.isPodcastPlaying.setValue(false);
            audioManager.resetPodcast();
            selectedPodcast.setValue(id);

        }

        public LiveData<Integer> getSelectedPodcast() {
            return selectedPodcast;
        }

        public void setIsPlaying(Boolean status) {
            isPlaying.setValue(status);
        }

        public LiveData<Boolean> getIsPlaying() {
            return isPlaying;
        }

    public void setStreamUrl(String url) {
        Log.d(TAG, "setStream");
        streamUrl.setValue(url);
    }

    public LiveData<String> getStreamUrl() {
        return streamUrl;
    }

        /**
         * All four loaders follow this pattern. A null body, which Retrofit returns for
         * unsuccessful HTTP responses, publishes nothing. A null or empty item list still
         * publishes the feed but leaves the current episode unchanged.
         */
        public void getMainFeed() {
            podcastRepo.getRssFeed().enqueue(new Callback<RssFeed>() {
                @Override
                public void onResponse(Call<RssFeed> call, Response<RssFeed> response) {
                    if (response.body() != null) {
                        if (response.body().getChannel().getItem() != null && response.body().getChannel().getItem().size() != 0) {
                            // The first item becomes the current episode before the feed is
                            // published, so episode observers see it no later than the list.
                            setEpisode(response.body().getChannel().getItem().get(0));
                        }
                        rssFeed.setValue(response.body());
                    }

                }

                @Override
                public void onFailure(Call<RssFeed> call, Throwable t) {
                    // Failures are only logged; the feed LiveData keeps its previous value.
                    Log.d(TAG, t.getMessage() + " : getEvents() failure");
                }
            });
        }


        public void getSportsFeed() {
            podcastRepo.getSportsRssFeed().enqueue(new Callback<RssFeed>() {
                @Override
                public void onResponse(Call<RssFeed> call, Response<RssFeed> response) {
                    if (response.body() != null) {
                        if (response.body().getChannel().getItem() != null && response.body().getChannel().getItem().size() != 0) {
                            setEpisode(response.body().getChannel().getItem().get(0));
                        }
                        sportsRssFeed.setValue(response.body());
                    }

                }

                @Override
                public void onFailure(Call<RssFeed> call, Throwable t) {
                    Log.d(TAG, t.getMessage() + " : getEvents() failure");
                }
            });
        }

    public void getFullStoryFeed() {
            podcastRepo.getFullStoryRssFeed().enqueue(new Callback<RssFeed>() {
                @Override
                public void onResponse(Call<RssFeed> call, Response<RssFeed> response) {
                    if (response.body() != null) {
                        if (response.body().getChannel().getItem() != null && response.body().getChannel().getItem().size() != 0) {
                            setEpisode(response.body().getChannel().getItem().get(0));
                        }
                        fullStoryRssFeed.setValue(response.body());
                    }

                }

                @Override
                public void onFailure(Call<RssFeed> call, Throwable t) {
                    Log.d(TAG, t.getMessage() + " : getEvents() failure");
                }
            });
        }

    public void getGodAtWorkFeed() {
            podcastRepo.getGodAtWorkRssFeed().enqueue(new Callback<RssFeed>() {
                @Override
                public void onResponse(Call<RssFeed> call, Response<RssFeed> response) {
                    if (response.body() != null) {
                        if (response.body().getChannel().getItem() != null && response.body().getChannel().getItem().size() != 0) {
                            setEpisode(response.body().getChannel().getItem().get(0));
                        }
                        godAtWorkRssFeed.setValue(response.body());
                    }
                }

                @Override
                public void onFailure(Call<RssFeed> call, Throwable t) {
                    // Unlike the other loaders, this failure prints the stack trace instead of
                    // logging through TAG.
                    t.printStackTrace();
                }
            });
        }

        /**
         * Converts an RSS date with weekday, two-digit day, abbreviated month, year, time and
         * numeric zone into full month name, unpadded day and four-digit year. Text that fails to
         * parse is returned unchanged, because the caught ParseException leaves theTime null.
         */
        public String formatEpisodePubDate(String startTime) {
            // RSS dates use English day and month names regardless of the device locale.
            SimpleDateFormat inputTimeStamp = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
            Date theTime = null;
            try {
                theTime = inputTimeStamp.parse(startTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (theTime == null) {
                return startTime;
            }
            // Uses the default locale and time zone, so the month name follows the device
            // language. An item published near midnight can show the neighbouring day.
            SimpleDateFormat outputTimeStamp = new SimpleDateFormat("MMMM d, yyyy");
            return outputTimeStamp.format( theTime);
        }

        public void showPodcasts() {
            showPodcasts.setValue(true);
        }

        /**
         * Returns AudioManager's own LiveData, so observers see its updates directly; the log
         * shows only the value at the moment of the call.
         */
        public LiveData<Boolean> getIsPodcastPlaying() {
            Log.d(TAG, String.valueOf(audioManager.isPodcastPlaying.getValue()).concat(" : HERE 1"));
            return audioManager.isPodcastPlaying;
        }

        public void pausePodcast() {
            audioManager.pausePodcast();
        }

        public void fastForward() {
            audioManager.fastForward();
        }

        public void rewind() {
            audioManager.rewind();
        }

    public void setShowDonate(Boolean showDonate) {
        this.showDonate.setValue(showDonate);
    }

    public LiveData<Boolean> getShowDonate() {
        return showDonate;
    }
}
