/*
 * Supplies GetCheckoutTrackingEventUsecase objects to Dagger with no dependencies. get() and
 * newInstance() each build a fresh use case, while create() hands out one shared factory held by
 * InstanceHolder.
 */
package com.norravia.delivery.checkout.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCheckoutTrackingEventUsecase_Factory implements Factory<GetCheckoutTrackingEventUsecase> {
  @Override
  public GetCheckoutTrackingEventUsecase get() {
    return newInstance();
  }

  public static GetCheckoutTrackingEventUsecase_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static GetCheckoutTrackingEventUsecase newInstance() {
    return new GetCheckoutTrackingEventUsecase();
  }

  /**
   * INSTANCE is built once, when create() first touches InstanceHolder, and Java class
   * initialization makes that single creation thread-safe.
   */
  public static final class InstanceHolder {
    private static final GetCheckoutTrackingEventUsecase_Factory INSTANCE = new GetCheckoutTrackingEventUsecase_Factory();

    private InstanceHolder() {
    }

    public static GetCheckoutTrackingEventUsecase_Factory getInstance() {
      return INSTANCE;
    }
  }
}
