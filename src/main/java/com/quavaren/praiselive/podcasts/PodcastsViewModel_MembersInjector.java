/*
 * Sets PodcastsViewModel's two injected fields, the repository first and then the audio manager,
 * by writing the package-private fields directly. The factory calls the static inject methods
 * itself. injectMembers does the same for an existing instance, taking one value from each
 * provider per call.
 */
package com.quavaren.praiselive.podcasts;

import com.quavaren.praiselive.manager.AudioManager;
import com.quavaren.praiselive.repo.PodcastRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PodcastsViewModel_MembersInjector implements MembersInjector<PodcastsViewModel> {
  private final Provider<PodcastRepo> podcastRepoProvider;

  private final Provider<AudioManager> audioManagerProvider;

  public PodcastsViewModel_MembersInjector(Provider<PodcastRepo> podcastRepoProvider,
      Provider<AudioManager> audioManagerProvider) {
    this.podcastRepoProvider = podcastRepoProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

  public static MembersInjector<PodcastsViewModel> create(
      Provider<PodcastRepo> podcastRepoProvider, Provider<AudioManager> audioManagerProvider) {
    return new PodcastsViewModel_MembersInjector(podcastRepoProvider, audioManagerProvider);
  }

  @Override
  public void injectMembers(PodcastsViewModel instance) {
    injectPodcastRepo(instance, podcastRepoProvider.get());
    injectAudioManager(instance, audioManagerProvider.get());
  }

  public static void injectPodcastRepo(PodcastsViewModel instance, PodcastRepo podcastRepo) {
    instance.podcastRepo = podcastRepo;
  }

  public static void injectAudioManager(PodcastsViewModel instance, AudioManager audioManager) {
    instance.audioManager = audioManager;
  }
}
