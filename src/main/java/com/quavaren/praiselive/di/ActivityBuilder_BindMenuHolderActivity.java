/*
 * Adds MenuHolderActivity to Dagger's activity injector map. The nested subcomponent builder
 * becomes the map value under the MenuHolderActivity.class key. When that activity asks for
 * injection, the builder builds a MenuHolderActivitySubcomponent, which injects it.
 */
package com.quavaren.praiselive.di;

import android.app.Activity;

import com.quavaren.praiselive.MenuHolderActivity.MenuHolderActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector subcomponent for {@link MenuHolderActivity}, which also installs
 * {@link FragmentBuildersModule}.
 */
@Module(subcomponents = ActivityBuilder_BindMenuHolderActivity.MenuHolderActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindMenuHolderActivity {
  /**
   * With an abstract class and a private constructor, no instance can exist; only the annotations
   * are read.
   */
  private ActivityBuilder_BindMenuHolderActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MenuHolderActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      MenuHolderActivitySubcomponent.Builder builder);

  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface MenuHolderActivitySubcomponent extends AndroidInjector<MenuHolderActivity> {
    /**
     * Dagger implements this abstract builder, which seeds the MenuHolderActivity instance into
     * the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MenuHolderActivity> {}
  }
}
