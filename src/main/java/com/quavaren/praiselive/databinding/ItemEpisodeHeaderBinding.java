/*
 * Declares the view holder for an episode header: episode title, date and description text,
 * podcast art and title, and rewind, play/pause and fast-forward controls. It is bound to a
 * PodcastsViewModel rather than to a single episode, and the bindable field keeps the name mItem
 * while holding that view model. setItem is left to the subclass. inflate builds the
 * item_episode_header layout and bind wraps an existing view of it, and the overloads without a
 * component use DataBindingUtil's default one.
 */
package com.quavaren.praiselive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavaren.praiselive.R;
import com.quavaren.praiselive.podcasts.PodcastsViewModel;

public abstract class ItemEpisodeHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView episodeDate;

    @NonNull
    public final TextView episodeTitle;

    @NonNull
    public final ImageView fastForward;

    @NonNull
    public final ImageButton playPauseBtn;

    @NonNull
    public final ImageView podcastArt;

    @NonNull
    public final TextView podcastTitle;

    @NonNull
    public final ImageView rewind;

    /**
     * Set only through setItem and null until then; getItem returns whatever was stored.
     */
    @Bindable
    protected PodcastsViewModel mItem;

    /**
     * The views must arrive in this parameter order, because each one is assigned to the field in
     * the same position and the subclass casts them out of its bindings array in that order.
     */
    protected ItemEpisodeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView desc, TextView episodeDate, TextView episodeTitle, ImageView fastForward,
        ImageButton playPauseBtn, ImageView podcastArt, TextView podcastTitle, ImageView rewind) {
        super(_bindingComponent, _root, _localFieldCount);
        this.desc = desc;
        this.episodeDate = episodeDate;
        this.episodeTitle = episodeTitle;
        this.fastForward = fastForward;
        this.playPauseBtn = playPauseBtn;
        this.podcastArt = podcastArt;
        this.podcastTitle = podcastTitle;
        this.rewind = rewind;
    }

    public abstract void setItem(PodcastsViewModel item);

    public PodcastsViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemEpisodeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEpisodeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the header is added to root or whether root only supplies
        // layout params.
        return ViewDataBinding.<ItemEpisodeHeaderBinding>inflateInternal(inflater, R.layout.item_episode_header, root, attachToRoot, component);
    }
    @NonNull
    public static ItemEpisodeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEpisodeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return ViewDataBinding.<ItemEpisodeHeaderBinding>inflateInternal(inflater, R.layout.item_episode_header, null, false, component);
    }
    public static ItemEpisodeHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemEpisodeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemEpisodeHeaderBinding)bind(component, view, R.layout.item_episode_header);
    }
}
