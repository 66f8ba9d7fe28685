/*
 * Dagger module that links MainActivity to its own injector subcomponent.
 */
package com.quavaren.praiselive.di;

import android.app.Activity;

import com.quavaren.praiselive.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector subcomponent for {@link MainActivity}, which also installs
 * {@link FragmentBuildersModule} for the pager's fragments.
 */
@Module(subcomponents = ActivityBuilder_BindMainActivity.MainActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindMainActivity {
  /**
   * Holds bindings only and is never instantiated.
   */
  private ActivityBuilder_BindMainActivity() {}

  /**
   * Adds the subcomponent's builder to the activity injector map under MainActivity.class, where
   * lookup is by the activity's exact class.
   */
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Builder builder);

  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    /**
     * Dagger builds the subcomponent from this builder when a MainActivity is injected.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
