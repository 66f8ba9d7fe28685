/*
 * Binds a list of RssFeedModel items to a RecyclerView, one prayer_feed_item row per entry,
 * showing its name, formatted date and description.
 */
package com.quavaren.praiselive.FeedUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavaren.praiselive.R;

import java.util.List;

public class RssFeedListAdapter extends RecyclerView.Adapter<RssFeedListAdapter.FeedModelViewHolder> {
    /**
     * This is the caller's own list, not a copy, and getItemCount and onBindViewHolder read it
     * directly, so it must not be null.
     */
    private List<RssFeedModel> mRssFeedModels;

    public RssFeedListAdapter(List<RssFeedModel> rssFeedModels) {
        this.mRssFeedModels = rssFeedModels;
    }

    @Override
    public RssFeedListAdapter.FeedModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.prayer_feed_item, parent, false);
        return new FeedModelViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RssFeedListAdapter.FeedModelViewHolder holder, int position) {
        // The text views are looked up again on every bind, because the holder keeps only the
        // row's root view.
        RssFeedModel item = mRssFeedModels.get(position);
        TextView text_title = holder.rssFeedView.findViewById(R.id.prayer_name);
        text_title.setText(item.name);
        TextView text_date = holder.rssFeedView.findViewById(R.id.prayer_date);
        text_date.setText(item.pubDate);
        TextView text_desc = holder.rssFeedView.findViewById(R.id.prayer_message);
        text_desc.setText(item.description);
    }

    @Override
    public int getItemCount() {
        return mRssFeedModels.size();
    }

    /**
     * Keeps the inflated row so onBindViewHolder can find its text views.
     */
    public static class FeedModelViewHolder extends RecyclerView.ViewHolder {

        private View rssFeedView;

        public FeedModelViewHolder(View v) {
            super(v);
            rssFeedView = v;
        }
    }
}
