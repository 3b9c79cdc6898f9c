/*
 * Exposes KeyModule.provide() to Dagger as a Factory<Boolean>. create() returns one shared
 * instance held by InstanceHolder. get() boxes the result of the static provide(), which delegates
 * to KeyModule and returns true.
 */
package com.norravia.delivery.orderrejection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BuyerCancellationBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BuyerCancellationBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BuyerCancellationBottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This factory has no state, so one instance serves every caller. INSTANCE is created when
   * create() first reads it and InstanceHolder is initialised.
   */
  public static final class InstanceHolder {
    private static final BuyerCancellationBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuyerCancellationBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
