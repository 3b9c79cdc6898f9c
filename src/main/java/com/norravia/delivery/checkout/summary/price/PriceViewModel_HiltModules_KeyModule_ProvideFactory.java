/*
 * Supplies through Dagger the String that PriceViewModel_HiltModules.KeyModule.provide() returns,
 * bound under Hilt's HiltViewModelMap.KeySet qualifier. Both get() and the static provide() reach
 * that call, and create() returns the one factory held by InstanceHolder.
 */
package com.norravia.delivery.checkout.summary.price;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PriceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PriceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(PriceViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final PriceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PriceViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static PriceViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
