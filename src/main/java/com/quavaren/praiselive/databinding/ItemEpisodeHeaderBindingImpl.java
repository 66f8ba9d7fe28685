/*
 * Binds the episode header to a PodcastsViewModel and routes taps on its three controls back into
 * that view model. The view model is observed in slot 0, and three of its LiveData are observed in
 * slots 1 to 3: the selected podcast index, the current episode and the playing flag. A change in
 * any of them sets its own dirty bit, setItem and invalidateAll set theirs, and each of these
 * leads to a rebind. executeBindings then reads only the groups whose bits are set, pushes them
 * into views, and re-registers each LiveData as it reads it. Click listeners are wired once on
 * full invalidation and look up the view model only when a tap happens.
 */
package com.quavaren.praiselive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavaren.praiselive.podcasts.PodcastsViewModel;

public class ItemEpisodeHeaderBindingImpl extends ItemEpisodeHeaderBinding implements com.quavaren.praiselive.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view here is found by tag, so no id map is needed; mapBindings fills nine slots,
        // with 0 for the root layout and 1 to 8 for the bound views.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each listener forwards to _internalCallbackOnClick with its own source id: mCallback8 uses 1
     * (rewind), mCallback9 uses 2 (fast forward) and mCallback10 uses 3 (play/pause).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ItemEpisodeHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemEpisodeHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed slots, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            );
        this.desc.setTag(null);
        this.episodeDate.setTag(null);
        this.episodeTitle.setTag(null);
        this.fastForward.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playPauseBtn.setTag(null);
        this.podcastArt.setTag(null);
        this.podcastTitle.setTag(null);
        this.rewind.setTag(null);
        setRootTag(root);
        // The listeners are final and are created here, before invalidateAll, so they exist before
        // the first executeBindings attaches them.
        mCallback8 = new com.quavaren.praiselive.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.quavaren.praiselive.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.quavaren.praiselive.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x10 is set, but every mask in executeBindings includes it, so a full
            // invalidation redoes every view and also attaches the click listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the view-model variable and matches the id notified in setItem.
        if (2 == variableId) {
            setItem((com.quavaren.praiselive.podcasts.PodcastsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable PodcastsViewModel Item) {
        // Registering before storing moves the slot-0 observation from any earlier view model to
        // this one, so changes on the old view model stop marking this binding dirty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration: 0 comes from setItem, and 1 to 3 come
        // from updateLiveDataRegistration in executeBindings. Returning true tells the library to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.quavaren.praiselive.podcasts.PodcastsViewModel) object, fieldId);
            case 1 :
                return onChangeItemSelectedPodcast((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeItemEpisode((androidx.lifecycle.LiveData<com.quavaren.praiselive.data.rss.Item>) object, fieldId);
            case 3 :
                return onChangeItemGetIsPodcastPlaying((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(PodcastsViewModel Item, int fieldId) {
        // Only field id 0 marks the whole view model dirty; notifications with other field ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelectedPodcast(androidx.lifecycle.LiveData<java.lang.Integer> ItemSelectedPodcast, int fieldId) {
        // Bit 0x2 feeds only the podcast title group, whose mask 0x13 includes it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEpisode(androidx.lifecycle.LiveData<com.quavaren.praiselive.data.rss.Item> ItemEpisode, int fieldId) {
        // Bit 0x4 feeds the episode text and art group through mask 0x15.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemGetIsPodcastPlaying(androidx.lifecycle.LiveData<java.lang.Boolean> ItemGetIsPodcastPlaying, int fieldId) {
        // Bit 0x8 feeds the play/pause state through mask 0x19.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means that a change arriving during
            // the rest of this method sets fresh bits and brings another pass, instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemEpisodeGetValueDescription = null;
        java.lang.String itemEpisodeGetValueImageHref = null;
        java.lang.String itemEpisodeGetValuePubDate = null;
        java.lang.String itemEpisodeGetValueTitle = null;
        android.text.Spanned itemEpisodeGetValueDescriptionHtml = null;
        com.quavaren.praiselive.data.rss.Item itemEpisodeGetValue = null;
        com.quavaren.praiselive.data.rss.Image itemEpisodeGetValueImage = null;
        androidx.lifecycle.LiveData<com.quavaren.praiselive.data.rss.Item> itemEpisode = null;
        androidx.lifecycle.LiveData<java.lang.Integer> itemSelectedPodcast = null;
        int itemSelectedPodcastGetValue = 0;
        java.lang.String itemPodcastTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemGetIsPodcastPlaying = null;
        java.lang.Boolean itemGetIsPodcastPlayingGetValue = null;
        com.quavaren.praiselive.podcasts.PodcastsViewModel item = mItem;

        // 0x13 covers invalidate-all, the selected podcast and the view model itself; for example,
        // after only the selected podcast changes, dirtyFlags is 0x2, and only this group and the
        // podcast title are redone.
        if ((dirtyFlags & 0x13L) != 0) {

                if (item != null) {
                    // read item.selectedPodcast
                    itemSelectedPodcast = item.getSelectedPodcast();
                }
                // Re-registering here follows the view model to whichever LiveData it now returns,
                // and a null clears slot 1; the LiveData is only observed while the binding has a
                // lifecycle owner.
                updateLiveDataRegistration(1, itemSelectedPodcast);
                // safeUnbox below turns a null value into 0, and a null LiveData also leaves the
                // index at 0, so in either case the index-0 title is shown.
                if (itemSelectedPodcast != null) {
                    // read item.selectedPodcast.getValue()
                    itemSelectedPodcastGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemSelectedPodcast.getValue());
                }

                // pick the podcast title for the selected index; unknown indexes show nothing
                if (item != null) {
                    // For example, index 2 picks fullStory and index 7 falls to the empty string,
                    // while a null view model leaves the title null.
                    if (itemSelectedPodcastGetValue == 0) {
                        itemPodcastTitle = item.experienceHope;
                    }
                    else if (itemSelectedPodcastGetValue == 1) {
                        itemPodcastTitle = item.sportsPodcast;
                    }
                    else if (itemSelectedPodcastGetValue == 2) {
                        itemPodcastTitle = item.fullStory;
                    }
                    else if (itemSelectedPodcastGetValue == 3) {
                        itemPodcastTitle = item.godAtWork;
                    }
                    else {
                        itemPodcastTitle = "";
                    }
                }
        }
        // 0x15 covers invalidate-all, the episode and the view model; the episode's description,
        // image, date and title are read here, and each stays null if any link before it is null.
        if ((dirtyFlags & 0x15L) != 0) {

                if (item != null) {
                    // read item.episode
                    itemEpisode = item.getEpisode();
                }
                updateLiveDataRegistration(2, itemEpisode);
                if (itemEpisode != null) {
                    // read item.episode.getValue()
                    itemEpisodeGetValue = itemEpisode.getValue();
                }

                if (itemEpisodeGetValue != null) {
                    // read item.episode.getValue().description
                    itemEpisodeGetValueDescription = itemEpisodeGetValue.getDescription();
                    // read item.episode.getValue().image
                    itemEpisodeGetValueImage = itemEpisodeGetValue.getImage();
                    // read item.episode.getValue().pubDate
                    itemEpisodeGetValuePubDate = itemEpisodeGetValue.getPubDate();
                    // read item.episode.getValue().title
                    itemEpisodeGetValueTitle = itemEpisodeGetValue.getTitle();
                }

                // The description is turned from HTML into a styled Spanned only when it is
                // present; otherwise desc is cleared with null.
                if (itemEpisodeGetValueDescription != null) {
                    // read Html.fromHtml(item.episode.getValue().description)
                    itemEpisodeGetValueDescriptionHtml = android.text.Html.fromHtml(itemEpisodeGetValueDescription);
                }
                if (itemEpisodeGetValueImage != null) {
                    // read item.episode.getValue().image.href
                    itemEpisodeGetValueImageHref = itemEpisodeGetValueImage.getHref();
                }
        }
        // 0x19 covers invalidate-all, the playing flag and the view model; the Boolean is kept
        // boxed, so null reaches the adapter when either the LiveData or its value is missing.
        if ((dirtyFlags & 0x19L) != 0) {

                if (item != null) {
                    // read item.isPodcastPlaying
                    itemGetIsPodcastPlaying = item.getIsPodcastPlaying();
                }
                updateLiveDataRegistration(3, itemGetIsPodcastPlaying);
                if (itemGetIsPodcastPlaying != null) {
                    // read item.isPodcastPlaying.getValue()
                    itemGetIsPodcastPlayingGetValue = itemGetIsPodcastPlaying.getValue();
                }
        }

        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, itemEpisodeGetValueDescriptionHtml);
            com.quavaren.praiselive.widget.PicassoBindingAdapter.formatEpisodeDate(this.episodeDate, itemEpisodeGetValuePubDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeTitle, itemEpisodeGetValueTitle);
            com.quavaren.praiselive.widget.PicassoBindingAdapter.loadImage(this.podcastArt, itemEpisodeGetValueImageHref);
        }

        // Listeners are attached only on a full invalidation; they need no rebinding later because
        // they read mItem when tapped.
        if ((dirtyFlags & 0x10L) != 0) {

            this.fastForward.setOnClickListener(mCallback9);
            this.playPauseBtn.setOnClickListener(mCallback10);
            this.rewind.setOnClickListener(mCallback8);
        }

        // The playing flag, possibly null, is passed to RVBindingAdapter to set the play/pause
        // button's state.
        if ((dirtyFlags & 0x19L) != 0) {

            com.quavaren.praiselive.widget.RVBindingAdapter.setSelectedState(this.playPauseBtn, itemGetIsPodcastPlayingGetValue);
        }

        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.podcastTitle, itemPodcastTitle);
        }
    }
    /**
     * Dispatches a tap by the source id fixed when its listener was created, and reads mItem at
     * tap time so the current view model receives it; a null view model makes every tap do
     * nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.quavaren.praiselive.podcasts.PodcastsViewModel item = mItem;
                if (item != null) {
                    // item.rewind()
                    item.rewind();
                }
                break;
            }
            case 2: {
                com.quavaren.praiselive.podcasts.PodcastsViewModel item = mItem;
                if (item != null) {
                    // item.fastForward()
                    item.fastForward();
                }
                break;
            }
            case 3: {
                // Play/pause hands the current episode's enclosure URL to setStreamUrl; a null
                // anywhere along the episode LiveData, its value or its enclosure skips the call.
                com.quavaren.praiselive.podcasts.PodcastsViewModel item = mItem;
                if (item != null) {
                    // item.episode
                    androidx.lifecycle.LiveData<com.quavaren.praiselive.data.rss.Item> itemEpisode = item.getEpisode();
                    if (itemEpisode != null) {
                        // item.episode.getValue()
                        com.quavaren.praiselive.data.rss.Item itemEpisodeGetValue = itemEpisode.getValue();
                        if (itemEpisodeGetValue != null) {
                            // item.episode.getValue().enclosure
                            com.quavaren.praiselive.data.rss.Enclosure itemEpisodeGetValueEnclosure = itemEpisodeGetValue.getEnclosure();
                            if (itemEpisodeGetValueEnclosure != null) {
                                // item.setStreamUrl(item.episode.getValue().enclosure.url)
                                item.setStreamUrl(itemEpisodeGetValueEnclosure.getUrl());
                            }
                        }
                    }
                }
                break;
            }
        }
    }
    /**
     * This initializer sets every bit until the constructor's invalidateAll replaces them with
     * 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.selectedPodcast
        flag 2 (0x4L): item.episode
        flag 3 (0x8L): item.isPodcastPlaying
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
