/*
 * Registers a subcomponent that injects the platform MediaBrowserService class. Its builder is
 * bound into the service injector-factory map under MediaBrowserService.class.
 */
package com.quavaren.praiselive.di;

import android.app.Service;
import android.service.media.MediaBrowserService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServiceBuilderModule_ContributeMediaBrowserService.MediaBrowserServiceSubcomponent.class)
public abstract class ServiceBuilderModule_ContributeMediaBrowserService {
  private ServiceBuilderModule_ContributeMediaBrowserService() {}

  /**
   * The map key is the framework class itself, not a subclass from this app. The factory is stored
   * under exactly that key.
   */
  @Binds
  @IntoMap
  @ServiceKey(MediaBrowserService.class)
  abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(
      MediaBrowserServiceSubcomponent.Builder builder);

  @Subcomponent
  public interface MediaBrowserServiceSubcomponent extends AndroidInjector<MediaBrowserService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MediaBrowserService> {}
  }
}
