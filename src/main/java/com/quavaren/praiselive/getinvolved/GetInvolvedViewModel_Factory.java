/*
 * Supplies GetInvolvedViewModel instances to the injection graph. The factory itself is a
 * stateless singleton returned by create(). get(), provideInstance() and newGetInvolvedViewModel()
 * each build a new instance with the no-argument constructor.
 */
package com.quavaren.praiselive.getinvolved;

import dagger.internal.Factory;

public final class GetInvolvedViewModel_Factory implements Factory<GetInvolvedViewModel> {
  private static final GetInvolvedViewModel_Factory INSTANCE = new GetInvolvedViewModel_Factory();

  @Override
  public GetInvolvedViewModel get() {
    return provideInstance();
  }

  public static GetInvolvedViewModel provideInstance() {
    return new GetInvolvedViewModel();
  }

  public static GetInvolvedViewModel_Factory create() {
    return INSTANCE;
  }

  public static GetInvolvedViewModel newGetInvolvedViewModel() {
    return new GetInvolvedViewModel();
  }
}
