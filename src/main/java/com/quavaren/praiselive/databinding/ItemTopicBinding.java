/*
 * Provides the view binding for the item_topic layout: it holds one Switch, two TextViews and a
 * bindable Topic, plus static inflate and bind entry points. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_topic, and each bind overload ends in the
 * component-taking bind. The concrete subclass, which implements setTopic and the rebinding, is
 * supplied by the data binding runtime for that layout. Callers set a Topic with setTopic and read
 * it back with getTopic.
 */
package com.quavaren.praiselive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavaren.praiselive.R;
import com.quavaren.push.model.Topic;

/**
 * Abstract so that the layout-specific subclass can supply setTopic and the code that moves Topic
 * values into the views. The three view fields are final and are assigned once, in the
 * constructor.
 */
public abstract class ItemTopicBinding extends ViewDataBinding {
  @NonNull
  public final Switch switchTopic;

  @NonNull
  public final TextView textTopicDescription;

  @NonNull
  public final TextView textTopicName;

  /**
   * Backs getTopic and is null until a topic is set. It is protected so the subclass can assign it
   * in setTopic before it requests a rebind.
   */
  @Bindable
  protected Topic mTopic;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks. The view
   * references arrive already resolved from the inflated layout.
   */
  protected ItemTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch switchTopic, TextView textTopicDescription, TextView textTopicName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchTopic = switchTopic;
    this.textTopicDescription = textTopicDescription;
    this.textTopicName = textTopicName;
  }

  public abstract void setTopic(@Nullable Topic topic);

  @Nullable
  public Topic getTopic() {
    return mTopic;
  }

  /**
   * Uses the default binding component. With attachToRoot true the new view is added to root; with
   * false, root only supplies layout params.
   */
  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTopicBinding>inflateInternal(inflater, R.layout.item_topic, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached anywhere and gets no parent
   * layout params.
   */
  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTopicBinding>inflateInternal(inflater, R.layout.item_topic, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_topic, using the default component.
   */
  @NonNull
  public static ItemTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemTopicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTopicBinding)bind(component, view, R.layout.item_topic);
  }
}
