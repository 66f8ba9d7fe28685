/*
 * Fills MainActivity's four @Inject fields from Dagger providers. create wraps the providers, and
 * injectMembers calls get on each one and assigns the result through the static setters. Those
 * setters write the fields directly, so the fields must stay non-private and MainActivity must
 * stay in this package.
 */
package com.quavaren.praiselive;

import androidx.fragment.app.Fragment;

import com.quavaren.praiselive.manager.AudioManager;
import com.quavaren.praiselive.repo.PodcastRepo;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<PodcastRepo> podcastRepoProvider;

  private final Provider<AudioManager> audioManagerProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<PodcastRepo> podcastRepoProvider,
      Provider<AudioManager> audioManagerProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.podcastRepoProvider = podcastRepoProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<PodcastRepo> podcastRepoProvider,
      Provider<AudioManager> audioManagerProvider) {
    return new MainActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        podcastRepoProvider,
        audioManagerProvider);
  }

  /**
   * Each call pulls a value from every provider; whether that value is a new instance depends on
   * the scope of each binding.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectPodcastRepo(instance, podcastRepoProvider.get());
    injectAudioManager(instance, audioManagerProvider.get());
  }

  /**
   * The static setters can also be called alone to set one field without building this injector.
   */
  public static void injectSupportFragmentInjector(MainActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }

  public static void injectFrameworkFragmentInjector(MainActivity instance,
      DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector) {
    instance.frameworkFragmentInjector = frameworkFragmentInjector;
  }

  public static void injectPodcastRepo(MainActivity instance, PodcastRepo podcastRepo) {
    instance.podcastRepo = podcastRepo;
  }

  public static void injectAudioManager(MainActivity instance, AudioManager audioManager) {
    instance.audioManager = audioManager;
  }
}
