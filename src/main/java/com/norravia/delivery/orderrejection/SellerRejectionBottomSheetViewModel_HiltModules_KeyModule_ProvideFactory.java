/*
 * Exposes the boolean from SellerRejectionBottomSheetViewModel_HiltModules.KeyModule.provide() as
 * a Dagger Factory, filed under the HiltViewModelMap.KeySet qualifier. The factory keeps no state,
 * so every caller of create() receives one shared instance held by InstanceHolder.
 */
package com.norravia.delivery.orderrejection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class SellerRejectionBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SellerRejectionBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.instance();
  }

  /**
   * get() delegates here, so the static form and the instance form always return the same value.
   */
  public static boolean provide() {
    return SellerRejectionBottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when this holder class is first loaded, which is on the first create() call.
   */
  public static final class InstanceHolder {
    private static final SellerRejectionBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SellerRejectionBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static SellerRejectionBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
