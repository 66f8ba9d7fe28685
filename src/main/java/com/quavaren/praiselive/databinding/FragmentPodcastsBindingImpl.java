/*
 * Concrete podcasts binding. It locates the fragment_podcasts views, observes the view model, and
 * routes taps on four views to view-model calls. The constructor's invalidateAll sets flag 0x4, so
 * the first executeBindings attaches the click listeners. Later view-model changes set flag 0x1,
 * which executeBindings reads but does not act on. Click handlers read mViewModel when tapped and
 * skip the call when it is null. The episode variable is only stored and never drives a rebind.
 */
package com.quavaren.praiselive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavaren.praiselive.R;

public class FragmentPodcastsBindingImpl extends FragmentPodcastsBinding implements com.quavaren.praiselive.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 9 are found by id. Slots 1 to 4 are the tagged tap targets: backBtn,
        // clickSpace, clickSpaceFullStory and makeDonationBtn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_arrow, 5);
        sViewsWithIds.put(R.id.episode_rv, 6);
        sViewsWithIds.put(R.id.podcasts_list, 7);
        sViewsWithIds.put(R.id.experience_art, 8);
        sViewsWithIds.put(R.id.full_story, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public FragmentPodcastsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus nine views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPodcastsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the view model at field 0. For example, bindings[4] is
        // makeDonationBtn and bindings[7] is the podcasts list layout.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        // Only the tagged views and the root have their tags cleared here.
        this.backBtn.setTag(null);
        this.clickSpace.setTag(null);
        this.clickSpaceFullStory.setTag(null);
        this.makeDonationBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.quavaren.praiselive.generated.callback.OnClickListener(this, 3);
        // Source ids: 1 is the back button, 2 is clickSpace, 3 is clickSpaceFullStory and 4 is the
        // donation button. executeBindings attaches the listeners to match.
        mCallback4 = new com.quavaren.praiselive.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.quavaren.praiselive.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.quavaren.praiselive.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any flags with the full-refresh flag, which attaches the listeners.
                mDirtyFlags = 0x4L;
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
        // 1 is the id of the episode variable, 4 of the viewModel variable
        if (1 == variableId) {
            setEpisode((com.quavaren.praiselive.data.rss.Item) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.quavaren.praiselive.podcasts.PodcastsViewModel) variable);
        }
        else {
            // Returns false for other ids so callers know nothing was set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setEpisode(@Nullable com.quavaren.praiselive.data.rss.Item Episode) {
        // Only stores the episode. No flag, notification or rebind follows, and executeBindings
        // never reads it.
        this.mEpisode = Episode;
    }
    public void setViewModel(@Nullable com.quavaren.praiselive.podcasts.PodcastsViewModel ViewModel) {
        // Moves the observer on local field 0 from the old model to the new one, so the new
        // model's property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 marks the model as changed, but executeBindings has no work tied to it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.quavaren.praiselive.podcasts.PodcastsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.quavaren.praiselive.podcasts.PodcastsViewModel ViewModel, int fieldId) {
        // Field id 0 means some property of the model changed. It sets 0x1 and returns true, which
        // makes ViewDataBinding schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so flags set during binding wait for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavaren.praiselive.podcasts.PodcastsViewModel viewModel = mViewModel;
        // Listeners are attached only on a full refresh, not when only the view model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backBtn.setOnClickListener(mCallback1);
            this.clickSpace.setOnClickListener(mCallback2);
            this.clickSpaceFullStory.setOnClickListener(mCallback3);
            this.makeDonationBtn.setOnClickListener(mCallback4);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.quavaren.praiselive.podcasts.PodcastsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;



        // Tap routing: back (1) calls showPodcasts, clickSpace (2) calls pickPodcast(0),
        // clickSpaceFullStory (3) calls pickPodcast(2) and donation (4) calls setShowDonate(true).
        // Each call is skipped when the model is null.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {




                    viewModel.showPodcasts();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull1) {




                    viewModel.pickPodcast(0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull1) {




                    viewModel.pickPodcast(2);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {




                    viewModel.setShowDonate(true);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
