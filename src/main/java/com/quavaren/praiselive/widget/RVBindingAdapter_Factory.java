/*
 * Supplies RVBindingAdapter instances to Dagger. create returns one shared, stateless factory.
 * get, provideInstance and newRVBindingAdapter each build a new adapter.
 */
package com.quavaren.praiselive.widget;

import dagger.internal.Factory;

public final class RVBindingAdapter_Factory implements Factory<RVBindingAdapter> {
  private static final RVBindingAdapter_Factory INSTANCE = new RVBindingAdapter_Factory();

  @Override
  public RVBindingAdapter get() {
    return provideInstance();
  }

  public static RVBindingAdapter provideInstance() {
    return new RVBindingAdapter();
  }

  public static RVBindingAdapter_Factory create() {
    return INSTANCE;
  }

  public static RVBindingAdapter newRVBindingAdapter() {
    return new RVBindingAdapter();
  }
}
