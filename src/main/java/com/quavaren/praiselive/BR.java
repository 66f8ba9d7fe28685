/*
 * Fixed integer ids for bindable names, matching the names DataBinderMapperImpl returns.
 */
package com.quavaren.praiselive;

public class BR {
  public static final int _all = 0;

  public static final int episode = 1;

  public static final int item = 2;

  public static final int topic = 3;

  public static final int viewModel = 4;
}
