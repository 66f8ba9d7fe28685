/*
 * Concrete binding for the get-involved screen. It finds the views of activity_get_involved and
 * its included header, wires three image buttons to click callbacks, and forwards each click to
 * the view model as an option number. The constructor maps the views, then invalidateAll sets flag
 * 0x4 so that the first executeBindings attaches the listeners. Dirty flags live in mDirtyFlags
 * under the object's lock; executeBindings takes and clears them, then runs the header's pending
 * bindings. Clicks read mViewModel at click time, so a model set after binding is still used.
 */
package com.quavaren.praiselive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavaren.praiselive.R;

public class ActivityGetInvolvedBindingImpl extends ActivityGetInvolvedBinding implements com.quavaren.praiselive.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots; slot 0 is the root, which includes get_involved_header into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"get_involved_header"},
            new int[] {4},
            new int[] {com.quavaren.praiselive.R.layout.get_involved_header});
        sViewsWithIds = new SparseIntArray();
        // The title is looked up by id into slot 5, while slots 1 to 3 hold the three tagged
        // buttons.
        sViewsWithIds.put(R.id.get_involved_title, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Listeners by source id: mCallback5 is id 1 (reach), mCallback6 is id 2 (join), and
     * mCallback7 is id 3 (donation).
     */
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;

    public ActivityGetInvolvedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGetInvolvedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the header at field 0. Slots map by position, e.g. bindings[3]
        // is donationBtn and bindings[1] is reachBtn.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.quavaren.praiselive.databinding.GetInvolvedHeaderBinding) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.donationBtn.setTag(null);
        this.joinBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reachBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.quavaren.praiselive.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.quavaren.praiselive.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.quavaren.praiselive.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier flags are replaced by the full-refresh
                // flag.
                mDirtyFlags = 0x4L;
        }
        // The header is refreshed together with this binding, because executeBindings below also
        // runs it.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here too.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            setViewModel((com.quavaren.praiselive.getinvolved.GetInvolvedViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller knows the value was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.quavaren.praiselive.getinvolved.GetInvolvedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 is recorded, but executeBindings acts only on 0x4; the model takes effect
            // when a click reads mViewModel.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner as this binding.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.quavaren.praiselive.databinding.GetInvolvedHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.quavaren.praiselive.databinding.GetInvolvedHeaderBinding Header, int fieldId) {
        // Field id 0 stands for a change to any property, and it sets the header flag 0x1.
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
            // Read and clear under the lock, so any flag set while binding runs waits for the next
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavaren.praiselive.getinvolved.GetInvolvedViewModel viewModel = mViewModel;
        // Listeners are attached only on a full refresh, that is after invalidateAll, because they
        // do not depend on the view model.
        if ((dirtyFlags & 0x4L) != 0) {

            this.donationBtn.setOnClickListener(mCallback7);
            this.joinBtn.setOnClickListener(mCallback6);
            this.reachBtn.setOnClickListener(mCallback5);
        }
        // Runs the included header's pending bindings after this binding's own.
        executeBindingsOn(header);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.quavaren.praiselive.getinvolved.GetInvolvedViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;



        // The source id picks the option. A reach tap (id 1) calls setGetInvolvedOption(1), join
        // (2) passes 2 and donation (3) passes 3. With no view model the tap does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull3 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull3) {




                    viewModel.setGetInvolvedOption(1);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull2) {




                    viewModel.setGetInvolvedOption(2);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {




                    viewModel.setGetInvolvedOption(3);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
