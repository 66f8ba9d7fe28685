/*
 * Declares the typed view references and the view-model slot for the activity_get_involved layout,
 * plus static factories that either inflate that layout or bind an existing view. Factories
 * without a component argument fall back to DataBindingUtil's default component. Each factory
 * returns the concrete subclass that ViewDataBinding creates for this layout. The view model is
 * stored here but only assigned through the abstract setViewModel, so the subclass decides what a
 * change triggers.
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
import com.quavaren.praiselive.getinvolved.GetInvolvedViewModel;

public abstract class ActivityGetInvolvedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView donationBtn;

  @NonNull
  public final TextView getInvolvedTitle;

  /**
   * The binding of the included header layout, not a plain view.
   */
  @NonNull
  public final GetInvolvedHeaderBinding header;

  @NonNull
  public final ImageView joinBtn;

  @NonNull
  public final ImageView reachBtn;

  @Bindable
  protected GetInvolvedViewModel mViewModel;

  protected ActivityGetInvolvedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView donationBtn, TextView getInvolvedTitle, GetInvolvedHeaderBinding header,
      ImageView joinBtn, ImageView reachBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.donationBtn = donationBtn;
    this.getInvolvedTitle = getInvolvedTitle;
    this.header = header;
    // Marks the header as contained in this binding, so rebind requests from the header are routed
    // through this one.
    setContainedBinding(this.header);
    this.joinBtn = joinBtn;
    this.reachBtn = reachBtn;
  }

  /**
   * Abstract so the generated implementation can set its dirty flags and request a rebind when the
   * model changes.
   */
  public abstract void setViewModel(@Nullable GetInvolvedViewModel viewModel);

  @Nullable
  public GetInvolvedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGetInvolvedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetInvolvedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGetInvolvedBinding>inflateInternal(inflater, R.layout.activity_get_involved, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGetInvolvedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetInvolvedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root view is detached and the
    // caller must place it.
    return ViewDataBinding.<ActivityGetInvolvedBinding>inflateInternal(inflater, R.layout.activity_get_involved, null, false, component);
  }

  public static ActivityGetInvolvedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGetInvolvedBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from activity_get_involved; the layout id selects which
    // binding class is built.
    return (ActivityGetInvolvedBinding)bind(component, view, R.layout.activity_get_involved);
  }
}
