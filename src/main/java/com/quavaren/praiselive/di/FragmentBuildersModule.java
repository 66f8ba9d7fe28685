/*
 * Declares the three fragment types that each get their own injector. Each abstract method marked
 * @ContributesAndroidInjector stands for one subcomponent, and that subcomponent fills the @Inject
 * members of that fragment type.
 */
package com.quavaren.praiselive.di;

import com.quavaren.praiselive.MusicTab.MusicFragment;
import com.quavaren.praiselive.notifications.NotificationsFragment;
import com.quavaren.praiselive.podcasts.PodcastsFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
abstract class FragmentBuildersModule {

    @ContributesAndroidInjector
    abstract PodcastsFragment contributePodcastsFragment();

    @ContributesAndroidInjector
    abstract MusicFragment contributeMusicFragment();

    @ContributesAndroidInjector
    abstract NotificationsFragment contributeNotificationsFragment();
}
