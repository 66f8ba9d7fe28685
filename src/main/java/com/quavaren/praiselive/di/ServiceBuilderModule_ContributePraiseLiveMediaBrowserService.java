/*
 * Registers the subcomponent that injects PraiseLiveMediaBrowserService instances. It adds that
 * subcomponent's builder to the map of service injector factories.
 */
package com.quavaren.praiselive.di;

import android.app.Service;

import com.quavaren.praiselive.auto.PraiseLiveMediaBrowserService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServiceBuilderModule_ContributePraiseLiveMediaBrowserService.PraiseLiveMediaBrowserServiceSubcomponent.class)
public abstract class ServiceBuilderModule_ContributePraiseLiveMediaBrowserService {
  private ServiceBuilderModule_ContributePraiseLiveMediaBrowserService() {}

  @Binds
  @IntoMap
  @ServiceKey(PraiseLiveMediaBrowserService.class)
  abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(
      PraiseLiveMediaBrowserServiceSubcomponent.Builder builder);

  @Subcomponent
  public interface PraiseLiveMediaBrowserServiceSubcomponent extends AndroidInjector<PraiseLiveMediaBrowserService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PraiseLiveMediaBrowserService> {}
  }
}
