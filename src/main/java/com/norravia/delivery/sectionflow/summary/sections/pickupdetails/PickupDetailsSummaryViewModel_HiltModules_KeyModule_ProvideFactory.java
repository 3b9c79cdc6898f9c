/*
 * Lets Dagger obtain the pickup details key-set flag as a Factory of Boolean. Both get() and the
 * static provide() end in PickupDetailsSummaryViewModel_HiltModules.KeyModule.provide(), which
 * always returns true.
 */
package com.norravia.delivery.sectionflow.summary.sections.pickupdetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This is generated code. Do not modify. This originates from Hilt.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PickupDetailsSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PickupDetailsSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call, so no factory objects are created beyond the first.
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return PickupDetailsSummaryViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is initialized, and the JVM runs that step once even with
     * concurrent callers.
     */
    private static final PickupDetailsSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PickupDetailsSummaryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static PickupDetailsSummaryViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
