/*
 * Adds GetInvolvedActivity to Dagger's activity injector map. The subcomponent builder is bound as
 * the map entry keyed by GetInvolvedActivity.class. When that activity requests injection, the
 * builder creates a GetInvolvedActivitySubcomponent, which then injects the activity.
 */
package com.quavaren.praiselive.di;

import android.app.Activity;

import com.quavaren.praiselive.getinvolved.GetInvolvedActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector subcomponent for {@link GetInvolvedActivity}, which also installs
 * {@link FragmentBuildersModule}.
 */
@Module(subcomponents = ActivityBuilder_BindGetInvolvedActivity.GetInvolvedActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindGetInvolvedActivity {
  /**
   * The class is abstract and its constructor is private, so it is never instantiated; only its
   * annotations matter.
   */
  private ActivityBuilder_BindGetInvolvedActivity() {}

  @Binds
  @IntoMap
  @ClassKey(GetInvolvedActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      GetInvolvedActivitySubcomponent.Builder builder);

  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface GetInvolvedActivitySubcomponent extends AndroidInjector<GetInvolvedActivity> {
    /**
     * The builder is abstract so that Dagger supplies the implementation that receives the
     * activity instance.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GetInvolvedActivity> {}
  }
}
