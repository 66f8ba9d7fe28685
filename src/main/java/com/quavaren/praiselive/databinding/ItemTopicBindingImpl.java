/*
 * Copies a Topic's subscribed flag, description and display name into the layout's Switch and two
 * TextViews. Pending work is tracked in mDirtyFlags under the object's lock. setTopic and
 * invalidateAll set bits and request a rebind; executeBindings later takes a snapshot of the bits,
 * clears them and writes the views. Because the constructor ends with invalidateAll, the first
 * pass writes all three views even while the topic is still null.
 */
package com.quavaren.praiselive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavaren.push.model.Topic;

public class ItemTopicBindingImpl extends ItemTopicBinding {

  /**
   * Both tables are kept null and passed to mapBindings, so only the views tagged for binding are
   * collected.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and fills a 4-slot array. Matching the casts in the private
    // constructor, index 0 is the ConstraintLayout root, 1 the name text, 2 the description text
    // and 3 the switch.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (Switch) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the binding tags on the views; setRootTag then associates the root view with this
    // binding.
    this.mboundView0.setTag(null);
    this.switchTopic.setTag(null);
    this.textTopicDescription.setTag(null);
    this.textTopicName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing, so the all-ones starting value is replaced by only the
      // invalidation bit. That bit still passes the 0x3 mask in executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a change has not yet been consumed by executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stays false for any id other than 3, so the caller can tell that this layout does not
    // declare that variable.
    boolean variableSet = true;
    // 3 is the generated id of the "topic" variable
    if (3 == variableId) {
      setTopic((Topic) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The views do not change here. They are updated only when the requested rebind reaches
   * executeBindings, which reads mTopic again at that point.
   */
  public void setTopic(@Nullable Topic Topic) {
    this.mTopic = Topic;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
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
      // Reads and resets the flags under the lock. A change made while the views are being written
      // then sets new bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean subscribed = false;
    java.lang.String stringValue = null;
    java.lang.String topicDisplayName = null;
    // Reads mTopic once, so the null check and all three getters use the same instance.
    com.quavaren.push.model.Topic topic = mTopic;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null topic the defaults remain: the switch is unchecked and both texts are null.
        if (topic != null) {
          // read topic.subscribed
          subscribed = topic.isSubscribed();
          // read topic.description
          stringValue = topic.getDescription();
          // read topic.displayName
          topicDisplayName = topic.getDisplayName();
        }
    }
    // The 0x3 mask covers both the topic bit and the invalidation bit. For example, after setTopic
    // the flags are 0x1, and 0x1 & 0x3 = 1, so all three views are written.
    if ((dirtyFlags & 0x3L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.switchTopic, subscribed);
      TextViewBindingAdapter.setText(this.textTopicDescription, stringValue);
      TextViewBindingAdapter.setText(this.textTopicName, topicDisplayName);
    }
  }
  /**
   * Starts with every bit set. The constructor's invalidateAll overwrites it with 0x2, and each
   * executeBindings pass resets it to 0.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): topic
      flag 1 (0x2L): variable.MUTABLE_INVALIDATED
      flag 2 (0x3L): null
    flag mapping end*/
}
