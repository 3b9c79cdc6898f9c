/*
 * Supplies through Dagger the String from
 * SummaryPickupPointSectionViewModel_HiltModules.KeyModule.provide(), bound under Hilt's
 * HiltViewModelMap.KeySet qualifier. Both get() and the static provide() reach that call, and
 * create() returns one shared factory held by InstanceHolder.
 */
package com.norravia.delivery.checkout.summary.pickup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SummaryPickupPointSectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SummaryPickupPointSectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(SummaryPickupPointSectionViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Initialized on the first getInstance() call; class initialization guarantees that only this
     * one instance exists.
     */
    private static final SummaryPickupPointSectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SummaryPickupPointSectionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static SummaryPickupPointSectionViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
