/*
 * Produces the Context binding by calling AppModule.provideContext with the application taken from
 * its provider. get delegates to provideInstance, which reads the provider and passes the value to
 * proxyProvideContext. That proxy rejects a null result. No value is cached in this class, so each
 * get call reaches the module again.
 */
package com.quavaren.praiselive.di;

import android.content.Context;

import com.quavaren.praiselive.PraiseLiveApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<PraiseLiveApplication> applicationProvider;

  public AppModule_ProvideContextFactory(AppModule module,
      Provider<PraiseLiveApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, applicationProvider);
  }

  // Static, so a value can be built from a module and a provider without a factory instance; the
  // provider is read at call time, not at construction.
  public static Context provideInstance(AppModule module,
      Provider<PraiseLiveApplication> applicationProvider) {
    return proxyProvideContext(module, applicationProvider.get());
  }

  public static AppModule_ProvideContextFactory create(AppModule module,
      Provider<PraiseLiveApplication> applicationProvider) {
    return new AppModule_ProvideContextFactory(module, applicationProvider);
  }

  // checkNotNull throws a NullPointerException carrying the message if provideContext returns
  // null.
  public static Context proxyProvideContext(AppModule instance, PraiseLiveApplication application) {
    return Preconditions.checkNotNull(instance.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
