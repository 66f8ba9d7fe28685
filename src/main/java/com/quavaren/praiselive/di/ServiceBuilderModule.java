/*
 * Declares the three service types that get their own injector. Each @ContributesAndroidInjector
 * method yields one service subcomponent, and one of them is keyed on the platform
 * MediaBrowserService class itself.
 */
package com.quavaren.praiselive.di;

import android.service.media.MediaBrowserService;

import com.quavaren.praiselive.Alarm.AlarmService;
import com.quavaren.praiselive.auto.PraiseLiveMediaBrowserService;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ServiceBuilderModule {

    @ContributesAndroidInjector
    abstract MediaBrowserService contributeMediaBrowserService();

    @ContributesAndroidInjector
    abstract PraiseLiveMediaBrowserService contributePraiseLiveMediaBrowserService();

    @ContributesAndroidInjector
    abstract AlarmService contributeAlarmService();

}
