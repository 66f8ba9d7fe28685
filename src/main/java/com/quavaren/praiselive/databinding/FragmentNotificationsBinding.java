/*
 * Holds typed references to the five views of the fragment_notifications layout (a list, a switch,
 * two texts and a plain view) and offers static factories that inflate the layout or bind an
 * existing view to it. No bindable variable is declared, so the binding serves only as a view
 * holder. Factories without a component argument use DataBindingUtil's default component.
 */
package com.quavaren.praiselive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavaren.praiselive.R;

public abstract class FragmentNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView noticationsRv;

  @NonNull
  public final Switch switchTopic;

  @NonNull
  public final TextView textTopicDescription;

  @NonNull
  public final TextView textTopicName;

  @NonNull
  public final View view1;

  /**
   * The local field count is passed to ViewDataBinding, which sizes its observer registrations
   * from it.
   */
  protected FragmentNotificationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView noticationsRv, Switch switchTopic,
      TextView textTopicDescription, TextView textTopicName, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noticationsRv = noticationsRv;
    this.switchTopic = switchTopic;
    this.textTopicDescription = textTopicDescription;
    this.textTopicName = textTopicName;
    this.view1 = view1;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root, and root may be null.
    return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, null, false, component);
  }

  public static FragmentNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_notifications; the layout id selects the binding class to
    // build.
    return (FragmentNotificationsBinding)bind(component, view, R.layout.fragment_notifications);
  }
}
