/*
 * Supplies the Jacapush binding with no dependency other than the module. get passes through
 * provideInstance to proxyProvidesJacapush, which calls AppModule.providesJacapush and throws on
 * null. Since that module method returns Jacapush.getInstance, repeated get calls yield whatever
 * that accessor returns.
 */
package com.quavaren.praiselive.di;

import com.quavaren.push.Jacapush;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesJacapushFactory implements Factory<Jacapush> {
  private final AppModule module;

  public AppModule_ProvidesJacapushFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Jacapush get() {
    return provideInstance(module);
  }

  public static Jacapush provideInstance(AppModule module) {
    return proxyProvidesJacapush(module);
  }

  public static AppModule_ProvidesJacapushFactory create(AppModule module) {
    return new AppModule_ProvidesJacapushFactory(module);
  }

  public static Jacapush proxyProvidesJacapush(AppModule instance) {
    // The value comes from an accessor outside the module, so a null result fails here with the
    // message rather than at an injection site.
    return Preconditions.checkNotNull(instance.providesJacapush(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
