/*
 * Typed references to the close button and toolbar of the get_involved_header layout, with static
 * factories to inflate that layout or bind an existing view. The get-involved activity binding
 * includes it and drives its refresh and lifecycle owner. Factories without a component argument
 * use DataBindingUtil's default component.
 */
package com.quavaren.praiselive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavaren.praiselive.R;

public abstract class GetInvolvedHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView menuCloseBtn;

  @NonNull
  public final Toolbar menuToolbar;

  /**
   * Receives the two views already located and cast by the subclass; this class declares no
   * bindable variables.
   */
  protected GetInvolvedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView menuCloseBtn, Toolbar menuToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuCloseBtn = menuCloseBtn;
    this.menuToolbar = menuToolbar;
  }

  @NonNull
  public static GetInvolvedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GetInvolvedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot chooses whether the inflated header is added to it.
    return ViewDataBinding.<GetInvolvedHeaderBinding>inflateInternal(inflater, R.layout.get_involved_header, root, attachToRoot, component);
  }

  @NonNull
  public static GetInvolvedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GetInvolvedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root.
    return ViewDataBinding.<GetInvolvedHeaderBinding>inflateInternal(inflater, R.layout.get_involved_header, null, false, component);
  }

  public static GetInvolvedHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GetInvolvedHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from get_involved_header; the layout id selects the binding class.
    return (GetInvolvedHeaderBinding)bind(component, view, R.layout.get_involved_header);
  }
}
