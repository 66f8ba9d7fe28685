/*
 * Supplies UKService, the JSON-decoded service, by calling AppModule.provideWebservice with a
 * Context and an OkHttpClient. get forwards to provideInstance, which pulls one value from each
 * provider and passes them to proxyProvideWebservice. That proxy invokes the module and throws on
 * null. Because nothing is stored, each get call yields a new Retrofit proxy.
 */
package com.quavaren.praiselive.di;

import android.content.Context;

import com.quavaren.praiselive.network.UKService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideWebserviceFactory implements Factory<UKService> {
  private final AppModule module;

  // The context provider and client provider are resolved only at get time, not when the factory
  // is built.
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideWebserviceFactory(AppModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public UKService get() {
    return provideInstance(module, contextProvider, okHttpClientProvider);
  }

  // Static variant that reads the context provider first and then the client provider.
  public static UKService provideInstance(AppModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return proxyProvideWebservice(module, contextProvider.get(), okHttpClientProvider.get());
  }

  public static AppModule_ProvideWebserviceFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    // Static creation method that behaves the same as the constructor.
    return new AppModule_ProvideWebserviceFactory(module, contextProvider, okHttpClientProvider);
  }

  public static UKService proxyProvideWebservice(AppModule instance, Context context,
      OkHttpClient okHttpClient) {
    // A null from provideWebservice raises a NullPointerException with the message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideWebservice(context, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
