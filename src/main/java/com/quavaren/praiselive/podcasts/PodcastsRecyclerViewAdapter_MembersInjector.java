/*
 * Sets the adapter's view model field from a single provider, taking one value per injectMembers
 * call and writing the package-private field directly. The adapter's constructor also sets this
 * field, so injecting after construction overwrites the view model passed in.
 */
package com.quavaren.praiselive.podcasts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PodcastsRecyclerViewAdapter_MembersInjector implements MembersInjector<PodcastsRecyclerViewAdapter> {
  private final Provider<PodcastsViewModel> mViewModelProvider;

  public PodcastsRecyclerViewAdapter_MembersInjector(Provider<PodcastsViewModel> mViewModelProvider) {
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<PodcastsRecyclerViewAdapter> create(
      Provider<PodcastsViewModel> mViewModelProvider) {
    return new PodcastsRecyclerViewAdapter_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(PodcastsRecyclerViewAdapter instance) {
    injectMViewModel(instance, mViewModelProvider.get());
  }

  public static void injectMViewModel(
      PodcastsRecyclerViewAdapter instance, PodcastsViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }
}
