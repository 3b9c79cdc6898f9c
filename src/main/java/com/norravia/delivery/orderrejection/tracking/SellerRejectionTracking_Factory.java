/*
 * Supplies SellerRejectionTracking objects through Dagger's Factory interface: each get() calls
 * newInstance(), which constructs a new, argument-free SellerRejectionTracking, so no two calls
 * share a tracking object. create() instead hands back one shared factory from InstanceHolder.
 */
package com.norravia.delivery.orderrejection.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SellerRejectionTracking_Factory implements Factory<SellerRejectionTracking> {
  @Override
  public SellerRejectionTracking get() {
    return newInstance();
  }

  public static SellerRejectionTracking_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SellerRejectionTracking newInstance() {
    return new SellerRejectionTracking();
  }

  public static final class InstanceHolder {
    /**
     * Held in a nested class so that class initialization, triggered by the first create() call,
     * builds the factory once.
     */
    private static final SellerRejectionTracking_Factory INSTANCE = new SellerRejectionTracking_Factory();

    private InstanceHolder() {}
  }
}
