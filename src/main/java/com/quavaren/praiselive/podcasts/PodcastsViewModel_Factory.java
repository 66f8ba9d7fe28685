/*
 * Builds PodcastsViewModel instances for injection. get creates a new object through the
 * no-argument constructor, then sets the repository and the audio manager through the members
 * injector's static methods. Each call of get returns a new view model and asks both providers
 * again, so any sharing depends on how those providers are scoped.
 */
package com.quavaren.praiselive.podcasts;

import com.quavaren.praiselive.manager.AudioManager;
import com.quavaren.praiselive.repo.PodcastRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PodcastsViewModel_Factory implements Factory<PodcastsViewModel> {
  private final Provider<PodcastRepo> podcastRepoProvider;

  private final Provider<AudioManager> audioManagerProvider;

  public PodcastsViewModel_Factory(Provider<PodcastRepo> podcastRepoProvider,
      Provider<AudioManager> audioManagerProvider) {
    this.podcastRepoProvider = podcastRepoProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public PodcastsViewModel get() {
    return provideInstance(podcastRepoProvider, audioManagerProvider);
  }

  public static PodcastsViewModel provideInstance(Provider<PodcastRepo> podcastRepoProvider,
      Provider<AudioManager> audioManagerProvider) {
    PodcastsViewModel instance = newPodcastsViewModel();
    PodcastsViewModel_MembersInjector.injectPodcastRepo(instance, podcastRepoProvider.get());
    PodcastsViewModel_MembersInjector.injectAudioManager(instance, audioManagerProvider.get());
    return instance;
  }

  public static PodcastsViewModel_Factory create(Provider<PodcastRepo> podcastRepoProvider,
      Provider<AudioManager> audioManagerProvider) {
    return new PodcastsViewModel_Factory(podcastRepoProvider, audioManagerProvider);
  }

  /**
   * The view model's constructor is package-private, so it can be called here because this class
   * shares its package.
   */
  public static PodcastsViewModel newPodcastsViewModel() {
    return new PodcastsViewModel();
  }
}
