/*
 * Declares the view holder for one episode row: three text views, a play button, and the bindable
 * Item that a subclass pushes into those views when setItem is called. Callers either build it
 * with inflate, which inflates the item_episode layout, or wrap an already inflated view with
 * bind. The overloads without a component argument fill in DataBindingUtil's default component and
 * delegate to the deprecated overloads.
 */
package com.quavaren.praiselive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavaren.praiselive.R;
import com.quavaren.praiselive.data.rss.Item;

public abstract class ItemEpisodeBinding extends ViewDataBinding {

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView episodeDate;

    @NonNull
    public final TextView episodeTitle;

    @NonNull
    public final ImageView playBtn;

    /**
     * Holds the episode last passed to setItem and is null until then; getItem returns it as
     * stored.
     */
    @Bindable
    protected Item mItem;

    protected ItemEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView desc, TextView episodeDate, TextView episodeTitle, ImageView playBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.desc = desc;
        this.episodeDate = episodeDate;
        this.episodeTitle = episodeTitle;
        this.playBtn = playBtn;
    }

    public abstract void setItem(Item item);

    public Item getItem() {
        return mItem;
    }

    @NonNull
    public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the caller must add the
        // returned view to a parent itself.
        return ViewDataBinding.<ItemEpisodeBinding>inflateInternal(inflater, R.layout.item_episode, root, attachToRoot, component);
    }
    @NonNull
    public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated row gets no parent layout params and is
        // not attached anywhere.
        return ViewDataBinding.<ItemEpisodeBinding>inflateInternal(inflater, R.layout.item_episode, null, false, component);
    }
    public static ItemEpisodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from item_episode; the layout id tells the
        // library which binding to build for it.
        return (ItemEpisodeBinding)bind(component, view, R.layout.item_episode);
    }
}
