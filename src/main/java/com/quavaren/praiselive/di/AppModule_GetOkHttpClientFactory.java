package com.quavaren.praiselive.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Factory with no inputs. Each get() goes through the module to getOkHttpClient; the component
 * wraps it so the one client is shared.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_GetOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  public AppModule_GetOkHttpClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(AppModule module) {
    return proxyGetOkHttpClient(module);
  }

  public static AppModule_GetOkHttpClientFactory create(AppModule module) {
    return new AppModule_GetOkHttpClientFactory(module);
  }

  public static OkHttpClient proxyGetOkHttpClient(AppModule instance) {
    return Preconditions.checkNotNull(instance.getOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
