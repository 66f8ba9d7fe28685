/*
 * Registers a subcomponent that injects MusicFragment instances. Its builder is bound into a map
 * of injector factories keyed by fragment class, so the dispatching injector can find this factory
 * when a MusicFragment asks to be injected.
 */
package com.quavaren.praiselive.di;

import androidx.fragment.app.Fragment;

import com.quavaren.praiselive.MusicTab.MusicFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeMusicFragment.MusicFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeMusicFragment {
  /**
   * The private constructor keeps the module from being instantiated, since only its abstract
   * bindings are used.
   */
  private FragmentBuildersModule_ContributeMusicFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(MusicFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      MusicFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface MusicFragmentSubcomponent extends AndroidInjector<MusicFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MusicFragment> {}
  }
}
