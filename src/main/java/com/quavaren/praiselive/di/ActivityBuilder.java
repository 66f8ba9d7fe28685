/*
 * Declares which activities receive Dagger android injectors. MainActivity gets one with no extra
 * modules, while GetInvolvedActivity and MenuHolderActivity each get one that also installs
 * FragmentBuildersModule.
 */
package com.quavaren.praiselive.di;

import com.quavaren.praiselive.MainActivity;
import com.quavaren.praiselive.MenuHolderActivity.MenuHolderActivity;
import com.quavaren.praiselive.getinvolved.GetInvolvedActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
abstract class ActivityBuilder {
    @ContributesAndroidInjector
    abstract MainActivity bindMainActivity();

    @ContributesAndroidInjector(modules = FragmentBuildersModule.class)
    abstract GetInvolvedActivity bindGetInvolvedActivity();

    @ContributesAndroidInjector(modules = FragmentBuildersModule.class)
    abstract MenuHolderActivity bindMenuHolderActivity();
}
