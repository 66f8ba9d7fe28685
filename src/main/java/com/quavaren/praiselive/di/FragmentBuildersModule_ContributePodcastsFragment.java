/*
 * Registers the subcomponent that injects PodcastsFragment instances. Its builder is placed in the
 * fragment injector-factory map under PodcastsFragment.class.
 */
package com.quavaren.praiselive.di;

import androidx.fragment.app.Fragment;

import com.quavaren.praiselive.podcasts.PodcastsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributePodcastsFragment.PodcastsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributePodcastsFragment {
  private FragmentBuildersModule_ContributePodcastsFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(PodcastsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      PodcastsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface PodcastsFragmentSubcomponent extends AndroidInjector<PodcastsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PodcastsFragment> {}
  }
}
