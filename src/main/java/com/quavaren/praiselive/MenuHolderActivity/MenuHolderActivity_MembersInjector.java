/*
 * Sets the activity's two injector fields from Dagger providers. The constructor, or create,
 * stores the providers, and injectMembers pulls one value from each provider and assigns it
 * through the static helpers. The static helpers also let a caller assign a ready value directly,
 * without a provider.
 */
package com.quavaren.praiselive.MenuHolderActivity;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MenuHolderActivity_MembersInjector implements MembersInjector<MenuHolderActivity> {

  /**
   * Held until injectMembers, so no get call happens at construction.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  public MenuHolderActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
  }

  public static MembersInjector<MenuHolderActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    return new MenuHolderActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(MenuHolderActivity instance) {
    // The support injector is assigned first, then the framework one. Each provider's get runs on
    // every injection, so the provider decides whether instances are shared.
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
  }

  public static void injectSupportFragmentInjector(
      MenuHolderActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    // Writes the field directly, which only works from the activity's own package.
    instance.supportFragmentInjector = supportFragmentInjector;
  }

  public static void injectFrameworkFragmentInjector(
      MenuHolderActivity instance,
      DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector) {
    instance.frameworkFragmentInjector = frameworkFragmentInjector;
  }
}
