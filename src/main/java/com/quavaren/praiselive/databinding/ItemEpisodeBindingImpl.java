/*
 * Binds one episode row to an Item, putting its title, formatted publish date and HTML description
 * into three text views; the play button is only looked up and gets no binding. setItem stores the
 * item, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2 instead.
 * executeBindings takes and clears the bits under the lock, then reads the item and rewrites all
 * three views whenever either bit was set.
 */
package com.quavaren.praiselive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavaren.praiselive.R;
import com.quavaren.praiselive.data.rss.Item;

public class ItemEpisodeBindingImpl extends ItemEpisodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The play button has no binding expression, so it is found by its id into slot 4; the
        // root and the three text views fill slots 0 to 3, which gives the count of 5.
        sViewsWithIds.put(R.id.play_btn, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.desc.setTag(null);
        this.episodeDate.setTag(null);
        this.episodeTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Id 2 is the item variable and matches the id passed to notifyPropertyChanged in setItem;
        // any other id is refused with false.
        if (2 == variableId) {
            setItem((Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable Item Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and reset
            // mDirtyFlags, so a set that lands between that read and reset is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemDescription = null;
        java.lang.String itemPubDate = null;
        android.text.Spanned descDescHtml = null;
        boolean itemDescriptionJavaLangObjectNull = false;
        com.quavaren.praiselive.data.rss.Item item = mItem;

        // 0x3 covers both the item bit and the invalidate-all bit; for example, after setItem
        // alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every string stays null, so the title and date receive null and
                // the description is cleared.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.pubDate
                    itemPubDate = item.getPubDate();
                    // read item.description
                    itemDescription = item.getDescription();
                }


                // read item.description != null
                itemDescriptionJavaLangObjectNull = (itemDescription) != (null);
            // The 0x8 or 0x4 bit only records, in the local copy, which description branch
            // applies; it is never written back to mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDescriptionJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                if (itemDescriptionJavaLangObjectNull) {
                        // read Html.fromHtml(item.description)
                        descDescHtml = android.text.Html.fromHtml(itemDescription);
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // A null description gives the view null text instead of calling Html.fromHtml with
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, itemDescriptionJavaLangObjectNull ? descDescHtml : null);
            // The raw pubDate string, which may be null, is handed to PicassoBindingAdapter for
            // formatting.
            com.quavaren.praiselive.widget.PicassoBindingAdapter.formatEpisodeDate(this.episodeDate, itemPubDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeTitle, itemTitle);
        }
    }
    /**
     * This initializer sets every bit until the constructor's invalidateAll replaces them with
     * 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): item.description == null
        flag 3 (0x8L): item.description != null
    flag mapping end*/
}
