/*
 * Supplies PicassoBindingAdapter instances to Dagger. create always returns one shared factory.
 * get and newPicassoBindingAdapter each build a new adapter.
 */
package com.quavaren.praiselive.widget;

import dagger.internal.Factory;

public final class PicassoBindingAdapter_Factory implements Factory<PicassoBindingAdapter> {
  /**
   * The factory holds no state, so one instance can serve every caller.
   */
  private static final PicassoBindingAdapter_Factory INSTANCE = new PicassoBindingAdapter_Factory();

  @Override
  public PicassoBindingAdapter get() {
    return provideInstance();
  }

  public static PicassoBindingAdapter provideInstance() {
    return new PicassoBindingAdapter();
  }

  public static PicassoBindingAdapter_Factory create() {
    return INSTANCE;
  }

  public static PicassoBindingAdapter newPicassoBindingAdapter() {
    return new PicassoBindingAdapter();
  }
}
