/*
 * Produces the AudioManager binding from a single Context provider. get goes through
 * provideInstance, which reads the provider once and passes the context to
 * proxyProvidesAudioManager. That proxy calls AppModule.providesAudioManager and rejects null.
 * Each get call creates a new AudioManager, because this class holds no instance.
 */
package com.quavaren.praiselive.di;

import android.content.Context;

import com.quavaren.praiselive.manager.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesAudioManagerFactory implements Factory<AudioManager> {
  private final AppModule module;

  // Resolved on each request, so the Context is fetched when get runs, not when the factory is
  // built.
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesAudioManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioManager get() {
    return provideInstance(module, contextProvider);
  }

  public static AudioManager provideInstance(AppModule module,
      Provider<Context> contextProvider) {
    // Static route that lets a caller holding the module and provider skip the factory instance.
    return proxyProvidesAudioManager(module, contextProvider.get());
  }

  public static AppModule_ProvidesAudioManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesAudioManagerFactory(module, contextProvider);
  }

  public static AudioManager proxyProvidesAudioManager(AppModule instance, Context appContext) {
    // Throws a NullPointerException with the message if providesAudioManager returns null.
    return Preconditions.checkNotNull(instance.providesAudioManager(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
