/*
 * Supplies SportsService by delegating to AppModule.provideSportsservice with a Context and an
 * OkHttpClient. get hands its fields to provideInstance, which resolves the two providers in
 * parameter order and calls proxyProvideSportsservice. That proxy runs the module method and
 * rejects null. The factory caches nothing, so single-instance behaviour has to come from outside
 * this class.
 */
package com.quavaren.praiselive.di;

import android.content.Context;

import com.quavaren.praiselive.network.SportsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideSportsserviceFactory implements Factory<SportsService> {
  private final AppModule module;

  // Keeping providers lets lookups happen lazily, once per get call.
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideSportsserviceFactory(AppModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public SportsService get() {
    return provideInstance(module, contextProvider, okHttpClientProvider);
  }

  // Static path shared by get and by any caller that already holds the module and providers.
  public static SportsService provideInstance(AppModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return proxyProvideSportsservice(module, contextProvider.get(), okHttpClientProvider.get());
  }

  public static AppModule_ProvideSportsserviceFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    // Returns a new factory exactly as the constructor would.
    return new AppModule_ProvideSportsserviceFactory(module, contextProvider, okHttpClientProvider);
  }

  public static SportsService proxyProvideSportsservice(AppModule instance, Context context,
      OkHttpClient okHttpClient) {
    // If provideSportsservice returns null, a NullPointerException with the message is thrown
    // here, before any caller sees the value.
    return Preconditions.checkNotNull(instance.provideSportsservice(context, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
