/*
 * Sets MusicFragment's two injected fields, audioManager and podcastRepo, by writing to them
 * directly; those fields have no access modifier, so code in this package can reach them.
 * injectMembers asks each provider once per call, audioManager first and podcastRepo second.
 */
package com.quavaren.praiselive.MusicTab;

import com.quavaren.praiselive.manager.AudioManager;
import com.quavaren.praiselive.repo.PodcastRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicFragment_MembersInjector implements MembersInjector<MusicFragment> {
  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<PodcastRepo> podcastRepoProvider;

  public MusicFragment_MembersInjector(Provider<AudioManager> audioManagerProvider,
      Provider<PodcastRepo> podcastRepoProvider) {
    this.audioManagerProvider = audioManagerProvider;
    this.podcastRepoProvider = podcastRepoProvider;
  }

  public static MembersInjector<MusicFragment> create(
      Provider<AudioManager> audioManagerProvider, Provider<PodcastRepo> podcastRepoProvider) {
    return new MusicFragment_MembersInjector(audioManagerProvider, podcastRepoProvider);
  }

  @Override
  public void injectMembers(MusicFragment instance) {
    injectAudioManager(instance, audioManagerProvider.get());
    injectPodcastRepo(instance, podcastRepoProvider.get());
  }

  /**
   * Static, so one field can be set without building an injector.
   */
  public static void injectAudioManager(MusicFragment instance, AudioManager audioManager) {
    instance.audioManager = audioManager;
  }

  public static void injectPodcastRepo(MusicFragment instance, PodcastRepo podcastRepo) {
    instance.podcastRepo = podcastRepo;
  }
}
