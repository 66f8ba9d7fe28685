/*
 * Fills the @Inject fields of GetInvolvedActivity. It holds one Provider per dependency, and
 * injectMembers calls get() on each of them. It first sets the support and framework fragment
 * injectors that the DaggerAppCompatActivity base class needs, then the view model factory and the
 * view model. The static inject methods write single fields directly, which is why those fields in
 * the activity are not private.
 */
package com.quavaren.praiselive.getinvolved;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class GetInvolvedActivity_MembersInjector implements MembersInjector<GetInvolvedActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<GetInvolvedViewModel> viewModelProvider;

  public GetInvolvedActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<GetInvolvedViewModel> viewModelProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Only stores the four providers. No dependency is resolved until injectMembers runs.
   */
  public static MembersInjector<GetInvolvedActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<GetInvolvedViewModel> viewModelProvider) {
    return new GetInvolvedActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, viewModelFactoryProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(GetInvolvedActivity instance) {
    // Base-class fields are set first. DaggerAppCompatActivity triggers this injection from its
    // onCreate before calling super, so all four fields are set by the time GetInvolvedActivity's
    // onCreate returns from super.onCreate.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Being public and static, this writer can set the field on any instance without an injector
   * object.
   */
  public static void injectViewModelFactory(GetInvolvedActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectViewModel(GetInvolvedActivity instance, GetInvolvedViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
