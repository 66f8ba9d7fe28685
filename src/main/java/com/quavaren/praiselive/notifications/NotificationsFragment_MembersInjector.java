/*
 * Fills in a NotificationsFragment's injected fields from providers: first the child fragment
 * injector that DaggerFragment needs, then the jacapush field. Each injectMembers call asks both
 * providers again, so whether fragments share one Jacapush depends on how the provider is scoped.
 */
package com.quavaren.praiselive.notifications;

import androidx.fragment.app.Fragment;

import com.quavaren.push.Jacapush;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<Jacapush> jacapushProvider;

  public NotificationsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Jacapush> jacapushProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.jacapushProvider = jacapushProvider;
  }

  /**
   * A static factory that does the same as the constructor.
   */
  public static MembersInjector<NotificationsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Jacapush> jacapushProvider) {
    return new NotificationsFragment_MembersInjector(childFragmentInjectorProvider, jacapushProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectJacapush(instance, jacapushProvider.get());
  }

  /**
   * The field is written directly, which works because jacapush is package-private and this class
   * is in the same package.
   */
  public static void injectJacapush(NotificationsFragment instance, Jacapush jacapush) {
    instance.jacapush = jacapush;
  }
}
