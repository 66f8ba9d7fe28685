/*
 * Displays a podcast's episodes in a RecyclerView and keeps the screen in step with
 * PodcastsViewModel. onCreateView inflates the data-bound layout and prepares the list.
 * onActivityCreated relies on that binding and list: it obtains the view model, attaches the
 * adapter and registers every observer against the view lifecycle. Choosing a podcast index makes
 * the view model fetch one of four feeds, and whichever feed LiveData emits replaces the adapter's
 * whole episode list. A non-empty stream URL is handed to AudioManager for playback, and a donate
 * signal opens another activity.
 */
package com.quavaren.praiselive.podcasts;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavaren.media.MediaService;
import com.quavaren.praiselive.MenuHolderActivity.MenuHolderActivity;
import com.quavaren.praiselive.R;
import com.quavaren.praiselive.databinding.FragmentPodcastsBinding;
import com.quavaren.praiselive.manager.AudioManager;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

public class PodcastsFragment extends DaggerFragment {

    /**
     * Created in onCreateView and read again in onActivityCreated, so onCreateView must have run
     * before any observer below touches it.
     */
    private FragmentPodcastsBinding binding;
    private ImageView experienceArt;
    @Inject
    ViewModelProvider.Factory mViewModelFactory;
    @Inject
    PodcastsViewModel mViewModel;
    @Inject
    AudioManager audioManager;
    private MediaService _mediaService;
    private static final String TAG = PodcastsFragment.class.getSimpleName();
    private PodcastsRecyclerViewAdapter adapter;
    private RecyclerView recyclerView;





    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_podcasts, container, false);
        // LiveData used in layout binding expressions only refreshes when the binding has a
        // lifecycle owner.
        binding.setLifecycleOwner(this);

        recyclerView = binding.episodeRv;

        // Vertical list with a divider drawn between rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Replaces the injected instance with the one ViewModelProviders retains for this
        // fragment, built by the injected factory. The adapter, the binding and the observers
        // below all share this retained instance.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(PodcastsViewModel.class);

        // The adapter gets the view lifecycle owner so its row bindings follow the view rather
        // than the fragment.
        adapter = new PodcastsRecyclerViewAdapter(getViewLifecycleOwner(), mViewModel);
        recyclerView.setAdapter(adapter);

        binding.setViewModel(mViewModel);

        // Each feed observer skips a feed whose item list is null. An empty list still reaches
        // setData and leaves only the header row. The four feed observers share one adapter, so
        // the feed that emits last decides the list.
        mViewModel.getRssFeed().observe(getViewLifecycleOwner(), rssFeed -> {
            if (rssFeed.getChannel().getItem() != null) {
                adapter.setData(rssFeed.getChannel().getItem());
            }
        });

        // Same handling as the main feed; the second log records how many episodes arrived.
        mViewModel.getSportsRssFeed().observe(getViewLifecycleOwner(), rssFeed -> {
           Log.d(TAG, "getSportsed");
            if (rssFeed.getChannel().getItem() != null) {
                adapter.setData(rssFeed.getChannel().getItem());
                Log.d(TAG, String.valueOf(rssFeed.getChannel().getItem().size()));
            }
        });


        mViewModel.getFullStoryRssFeed().observe(getViewLifecycleOwner(), rssFeed -> {
            if (rssFeed.getChannel().getItem() != null) {
                adapter.setData(rssFeed.getChannel().getItem());
            }
        });

        mViewModel.getGodAtWorkRssFeed().observe(getViewLifecycleOwner(), rssFeed -> {
            if (rssFeed.getChannel().getItem() != null) {
                adapter.setData(rssFeed.getChannel().getItem());
            }
        });


        // Any emitted value hides the picker list; the string itself is ignored.
        mViewModel.getPodcast().observe(getViewLifecycleOwner(), s -> {
            binding.podcastsList.setVisibility(View.GONE);
        });

        mViewModel.getEpisode().observe(getViewLifecycleOwner(), item -> {
            binding.setEpisode(item);
        });

        // Only a true value shows the list; false or null leave its visibility unchanged.
        mViewModel.getShowPodcasts().observe(getViewLifecycleOwner(), showPodcasts -> {
            if (Boolean.TRUE.equals(showPodcasts)) {
                binding.podcastsList.setVisibility(View.VISIBLE);
            }
        });

        // Hides the picker, then maps the index to a fetch: 0 main, 1 sports, 2 full story, 3 God
        // at Work. Any other index hides the list without fetching. LiveData replays its last
        // value to a new observer, so a recreated view repeats the fetch for the last selection.
        mViewModel.selectedPodcast.observe(getViewLifecycleOwner(), selectedPodcast -> {
            binding.podcastsList.setVisibility(View.GONE);
            if (selectedPodcast == 1) {
                mViewModel.getSportsFeed();
            } else if (selectedPodcast == 0) {
                mViewModel.getMainFeed();
            } else if (selectedPodcast == 2) {
                mViewModel.getFullStoryFeed();
            } else if (selectedPodcast == 3) {
                mViewModel.getGodAtWorkFeed();
            }

        });

        // Null or empty URLs are ignored, so clearing the URL never starts playback.
        mViewModel.getStreamUrl().observe(getViewLifecycleOwner(), s -> {
            if (s != null && !s.isEmpty()) {
                Log.d(TAG, s);
                playStream(s);
            }
        });

        // Opens the donate screen on every emission, whatever the Boolean value is.
        mViewModel.getShowDonate().observe(getViewLifecycleOwner(), b -> {
            showDonateView();
        });

    }



    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Mirrors the media service's playing state into the view model; with no service it only logs.
     */
    private void checkMediaStatus() {
       if(_mediaService == null){
           Log.d(TAG, "NULL");

       } else {
           if (_mediaService.isPlaying()) {
               showStreamPlaying();
           } else {
               showStreamStopped();
           }
       }
    }

    private void playStream(String url) {
        audioManager.playPodcastStream(url);
    }

    private void showStreamStopped() {
        mViewModel.setIsPlaying(false);
    }
    
    /**
     * Stops playback through MediaService's static stop using this fragment's context, then clears
     * the view model's playing flag.
     */
    private void stopStream() {
        MediaService.stop(getContext());
        mViewModel.setIsPlaying(false);
    }

    private void showStreamPlaying() {
        mViewModel.setIsPlaying(true);
    }

    /**
     * Passes 6 under the "frgToLoad" extra for the target activity to read. If no activity can
     * handle the intent, the exception is printed rather than thrown, so the fragment stays on
     * screen.
     */
    public void showDonateView() {
        Intent intent = new Intent(getActivity(), MenuHolderActivity.class);
        intent.putExtra("frgToLoad", 6);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }
}
