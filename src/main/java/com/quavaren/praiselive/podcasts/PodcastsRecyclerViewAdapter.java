/*
 * Backs the episode list with a header row followed by one row per RSS item. View binding is left
 * to BaseRecyclerViewAdapter through the position, layout and clickability hooks below. The header
 * is bound to the view model and each episode row to its Item. A click on an episode row makes
 * that item the view model's current episode.
 */
package com.quavaren.praiselive.podcasts;

import androidx.lifecycle.LifecycleOwner;

import com.quavaren.praiselive.R;
import com.quavaren.praiselive.Util.BaseRecyclerViewAdapter;
import com.quavaren.praiselive.data.rss.Item;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PodcastsRecyclerViewAdapter extends BaseRecyclerViewAdapter {

    @Inject
    PodcastsViewModel mViewModel;


    /**
     * Holds a copy of the latest feed's items; setData empties and refills this list instead of
     * replacing the reference.
     */
    List<Item> mList = new ArrayList<>();
    private int suggestPosition;
    private LifecycleOwner lifecycleOwner;

    PodcastsRecyclerViewAdapter(LifecycleOwner lifecycleOwner, PodcastsViewModel viewModel) {
        this.lifecycleOwner = lifecycleOwner;
        mViewModel = viewModel;
    }


    @Override
    protected LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    // Position 0 is the header, bound to the view model; episodes follow it.
    @Override
    protected Object getItemForPosition(int position) {
        if (position == 0) {
            return mViewModel;
        } else {
            return mList.get(position - 1);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the header plus the episodes, so three items give four rows and an empty list
        // gives one.
        if (mList != null) return 1 + mList.size();
        else return 1;
    }

    /**
     * A null list clears the rows and leaves just the header; notifyDataSetChanged redraws every
     * row.
     */
    public void setData(List<Item> events) {
        this.mList.clear();
        if (events != null)
            this.mList.addAll(events);
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // Row numbers run one ahead of list indexes because of the header, so clicking row 1
        // selects mList.get(0).
        mViewModel.setEpisode(mList.get(position - 1));


}
    @Override
    protected int getLayoutIdForPosition(int position) {

        if (position == 0) {
            return R.layout.item_episode_header;
        } else {
            return R.layout.item_episode;
        }
    }

    @Override
    protected boolean isViewTypeClickable(int viewType) {
        // Only rows using the episode layout count as clickable; the header layout does not.
        return viewType == R.layout.item_episode;
    }
}
