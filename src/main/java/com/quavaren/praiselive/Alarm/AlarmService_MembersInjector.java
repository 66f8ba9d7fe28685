/*
 * Fills AlarmService's package-visible audioManager field: injectMembers takes one AudioManager
 * from the provider on each call and passes it to injectAudioManager, which can also be called
 * directly with an instance already in hand.
 */
package com.quavaren.praiselive.Alarm;

import com.quavaren.praiselive.manager.AudioManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmService_MembersInjector implements MembersInjector<AlarmService> {
  private final Provider<AudioManager> audioManagerProvider;

  public AlarmService_MembersInjector(Provider<AudioManager> audioManagerProvider) {
    this.audioManagerProvider = audioManagerProvider;
  }

  public static MembersInjector<AlarmService> create(Provider<AudioManager> audioManagerProvider) {
    return new AlarmService_MembersInjector(audioManagerProvider);
  }

  @Override
  public void injectMembers(AlarmService instance) {
    injectAudioManager(instance, audioManagerProvider.get());
  }

  public static void injectAudioManager(AlarmService instance, AudioManager audioManager) {
    instance.audioManager = audioManager;
  }
}
