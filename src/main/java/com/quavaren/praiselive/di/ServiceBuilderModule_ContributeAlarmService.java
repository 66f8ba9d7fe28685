/*
 * Registers the subcomponent that injects AlarmService instances. Its builder is bound as the
 * factory in the service injector map under AlarmService.class.
 */
package com.quavaren.praiselive.di;

import android.app.Service;

import com.quavaren.praiselive.Alarm.AlarmService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServiceBuilderModule_ContributeAlarmService.AlarmServiceSubcomponent.class)
public abstract class ServiceBuilderModule_ContributeAlarmService {
  private ServiceBuilderModule_ContributeAlarmService() {}

  @Binds
  @IntoMap
  @ServiceKey(AlarmService.class)
  abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(
      AlarmServiceSubcomponent.Builder builder);

  @Subcomponent
  public interface AlarmServiceSubcomponent extends AndroidInjector<AlarmService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AlarmService> {}
  }
}
