/*
 * Defines the root Dagger graph for the application, with @Singleton scope. It combines the
 * support injection module with AppModule, ActivityBuilder and ServiceBuilderModule and injects
 * PraiseLiveApplication. Its Builder takes the application instance, which is how AppModule
 * receives PraiseLiveApplication.
 */
package com.quavaren.praiselive.di;

import com.quavaren.praiselive.PraiseLiveApplication;

import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                AndroidSupportInjectionModule.class,
                AppModule.class,
                ActivityBuilder.class,
                ServiceBuilderModule.class
        }
)
public interface AppComponent extends AndroidInjector<PraiseLiveApplication> {
    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<PraiseLiveApplication>{}
}
