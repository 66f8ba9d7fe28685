/*
 * Fills the injected fields of a PodcastsFragment from four providers. injectMembers first hands
 * the child fragment injector to the DaggerFragment base class. It then sets the view model
 * factory, the view model and the audio manager, asking each provider for one value per call. The
 * static inject methods write the fragment's package-private fields directly, which works only
 * because this class shares the fragment's package.
 */
package com.quavaren.praiselive.podcasts;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.quavaren.praiselive.manager.AudioManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PodcastsFragment_MembersInjector implements MembersInjector<PodcastsFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<PodcastsViewModel> mViewModelProvider;

  private final Provider<AudioManager> audioManagerProvider;

  /**
   * Only stores the providers; no value is requested until injectMembers runs.
   */
  public PodcastsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<PodcastsViewModel> mViewModelProvider,
      Provider<AudioManager> audioManagerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mViewModelProvider = mViewModelProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

  /**
   * Static entry point that builds an injector from the same four providers.
   */
  public static MembersInjector<PodcastsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<PodcastsViewModel> mViewModelProvider,
      Provider<AudioManager> audioManagerProvider) {
    return new PodcastsFragment_MembersInjector(childFragmentInjectorProvider, mViewModelFactoryProvider, mViewModelProvider, audioManagerProvider);
  }

  @Override
  public void injectMembers(PodcastsFragment instance) {
    // The base class member is set before this class's own fields.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    // The view model set here is later replaced in onActivityCreated by the instance from
    // ViewModelProviders.
    injectMViewModel(instance, mViewModelProvider.get());
    injectAudioManager(instance, audioManagerProvider.get());
  }

  public static void injectMViewModelFactory(PodcastsFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMViewModel(PodcastsFragment instance, PodcastsViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }

  public static void injectAudioManager(PodcastsFragment instance, AudioManager audioManager) {
    instance.audioManager = audioManager;
  }
}
