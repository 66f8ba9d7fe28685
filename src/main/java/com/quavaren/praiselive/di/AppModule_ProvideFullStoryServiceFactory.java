/*
 * Builds FullStoryService through AppModule.provideFullStoryService, feeding it the Context and
 * OkHttpClient drawn from two providers. The path goes get, then provideInstance, then
 * proxyProvideFullStoryService. The providers are resolved in argument order, context first, and
 * then the module is called and a null result is rejected. Nothing is cached here, so every get
 * call builds a new Retrofit unless the caller keeps the result.
 */
package com.quavaren.praiselive.di;

import android.content.Context;

import com.quavaren.praiselive.network.FullStoryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideFullStoryServiceFactory implements Factory<FullStoryService> {
  private final AppModule module;

  // Holds providers rather than values, so the Context and client are looked up only when get
  // runs.
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideFullStoryServiceFactory(AppModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public FullStoryService get() {
    return provideInstance(module, contextProvider, okHttpClientProvider);
  }

  public static FullStoryService provideInstance(AppModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return proxyProvideFullStoryService(module, contextProvider.get(), okHttpClientProvider.get());
  }

  public static AppModule_ProvideFullStoryServiceFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    // create only calls the public constructor; the two ways produce identical factories.
    return new AppModule_ProvideFullStoryServiceFactory(module, contextProvider, okHttpClientProvider);
  }

  public static FullStoryService proxyProvideFullStoryService(AppModule instance, Context context,
      OkHttpClient okHttpClient) {
    // A null from the module method becomes a NullPointerException with this message, rather than
    // a null service reaching injection sites.
    return Preconditions.checkNotNull(instance.provideFullStoryService(context, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
