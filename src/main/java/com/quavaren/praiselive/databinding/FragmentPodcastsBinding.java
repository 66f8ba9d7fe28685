/*
 * Declares typed references to the views of the fragment_podcasts layout, two bindable variables
 * (a PodcastsViewModel and an RSS Item episode), and static factories that inflate the layout or
 * bind an existing view. The abstract setters leave dirty tracking and rebinding to the generated
 * subclass. The getters just return the stored fields, which may be null. Factories without a
 * component argument fall back to DataBindingUtil's default component.
 */
package com.quavaren.praiselive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavaren.praiselive.R;
import com.quavaren.praiselive.data.rss.Item;
import com.quavaren.praiselive.podcasts.PodcastsViewModel;

public abstract class FragmentPodcastsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView backBtn;

  /**
   * A bare View rather than a widget, which the implementation uses as a tap target.
   */
  @NonNull
  public final View clickSpace;

  @NonNull
  public final View clickSpaceFullStory;

  @NonNull
  public final RecyclerView episodeRv;

  @NonNull
  public final ImageView experienceArt;

  @NonNull
  public final ImageView fullStory;

  @NonNull
  public final ImageView makeDonationBtn;

  @NonNull
  public final ConstraintLayout podcastsList;

  @Bindable
  protected PodcastsViewModel mViewModel;

  /**
   * The episode item exposed to the layout; it stays null until setEpisode is called.
   */
  @Bindable
  protected Item mEpisode;

  /**
   * The views arrive already cast and in this fixed parameter order; the subclass supplies them
   * from its slot array.
   */
  protected FragmentPodcastsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrow, TextView backBtn, View clickSpace, View clickSpaceFullStory,
      RecyclerView episodeRv, ImageView experienceArt, ImageView fullStory,
      ImageView makeDonationBtn, ConstraintLayout podcastsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.backBtn = backBtn;
    this.clickSpace = clickSpace;
    this.clickSpaceFullStory = clickSpaceFullStory;
    this.episodeRv = episodeRv;
    this.experienceArt = experienceArt;
    this.fullStory = fullStory;
    this.makeDonationBtn = makeDonationBtn;
    this.podcastsList = podcastsList;
  }

  public abstract void setViewModel(@Nullable PodcastsViewModel viewModel);

  @Nullable
  public PodcastsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation decides whether a new episode triggers a rebind.
   */
  public abstract void setEpisode(@Nullable Item episode);

  @Nullable
  public Item getEpisode() {
    return mEpisode;
  }

  @NonNull
  public static FragmentPodcastsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPodcastsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot controls whether the inflated view is added to it.
    return ViewDataBinding.<FragmentPodcastsBinding>inflateInternal(inflater, R.layout.fragment_podcasts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPodcastsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPodcastsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must place the root view.
    return ViewDataBinding.<FragmentPodcastsBinding>inflateInternal(inflater, R.layout.fragment_podcasts, null, false, component);
  }

  public static FragmentPodcastsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPodcastsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from fragment_podcasts; the layout id selects the binding class.
    return (FragmentPodcastsBinding)bind(component, view, R.layout.fragment_podcasts);
  }
}
