/*
 * Gives Dagger a way to obtain GetCheckoutTrackingParameterUsecase, which needs no constructor
 * arguments.
 */
package com.norravia.delivery.checkout.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCheckoutTrackingParameterUsecase_Factory implements Factory<GetCheckoutTrackingParameterUsecase> {
  @Override
  public GetCheckoutTrackingParameterUsecase get() {
    // Calls newInstance() on every request, so nothing is cached: two get() calls yield two
    // distinct use cases.
    return newInstance();
  }

  public static GetCheckoutTrackingParameterUsecase_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static GetCheckoutTrackingParameterUsecase newInstance() {
    return new GetCheckoutTrackingParameterUsecase();
  }

  /**
   * Holds the single factory object; since it takes no inputs, sharing it across all callers of
   * create() loses nothing.
   */
  public static final class InstanceHolder {
    private static final GetCheckoutTrackingParameterUsecase_Factory INSTANCE = new GetCheckoutTrackingParameterUsecase_Factory();

    private InstanceHolder() {
    }

    public static GetCheckoutTrackingParameterUsecase_Factory getInstance() {
      return INSTANCE;
    }
  }
}
