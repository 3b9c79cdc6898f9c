/*
 * Supplies BuyerRejectionTracking objects through Dagger's Factory interface: get() defers to the
 * static newInstance(), which builds a new instance with no arguments on every call. create()
 * returns one shared factory kept in InstanceHolder.
 */
package com.norravia.delivery.orderrejection.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BuyerRejectionTracking_Factory implements Factory<BuyerRejectionTracking> {
  @Override
  public BuyerRejectionTracking get() {
    return newInstance();
  }

  public static BuyerRejectionTracking_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BuyerRejectionTracking newInstance() {
    return new BuyerRejectionTracking();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes the holder class only when create() first reads INSTANCE, so this one
     * factory is built lazily and exactly once; having no fields, it can serve every caller.
     */
    private static final BuyerRejectionTracking_Factory INSTANCE = new BuyerRejectionTracking_Factory();

    private InstanceHolder() {}
  }
}
