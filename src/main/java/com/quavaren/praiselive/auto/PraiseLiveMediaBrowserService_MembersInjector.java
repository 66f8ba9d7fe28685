/*
 * Fills the PodcastRepo and AudioManager fields of the media browser service from two providers.
 * injectMembers takes one value from each provider on every call and writes it through the static
 * setters, which can also be called alone.
 */
package com.quavaren.praiselive.auto;

import com.quavaren.praiselive.manager.AudioManager;
import com.quavaren.praiselive.repo.PodcastRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PraiseLiveMediaBrowserService_MembersInjector implements MembersInjector<PraiseLiveMediaBrowserService> {
  // Providers are held rather than values, so every injection asks for a fresh value.
  private final Provider<PodcastRepo> podcastRepoProvider;

  private final Provider<AudioManager> audioManagerProvider;

  public PraiseLiveMediaBrowserService_MembersInjector(Provider<PodcastRepo> podcastRepoProvider,
      Provider<AudioManager> audioManagerProvider) {
    this.podcastRepoProvider = podcastRepoProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

  // Equivalent to calling the constructor directly.
  public static MembersInjector<PraiseLiveMediaBrowserService> create(
      Provider<PodcastRepo> podcastRepoProvider, Provider<AudioManager> audioManagerProvider) {
    return new PraiseLiveMediaBrowserService_MembersInjector(podcastRepoProvider, audioManagerProvider);
  }

  @Override
  public void injectMembers(PraiseLiveMediaBrowserService instance) {
    // Whether repeated injections share one instance depends on the scope behind each provider.
    injectPodcastRepo(instance, podcastRepoProvider.get());
    injectAudioManager(instance, audioManagerProvider.get());
  }

  public static void injectPodcastRepo(PraiseLiveMediaBrowserService instance,
      PodcastRepo podcastRepo) {
    // Writes the package-private field directly, which works only because this class is in the
    // same package as the service.
    instance.podcastRepo = podcastRepo;
  }

  public static void injectAudioManager(PraiseLiveMediaBrowserService instance,
      AudioManager audioManager) {
    instance.audioManager = audioManager;
  }
}
