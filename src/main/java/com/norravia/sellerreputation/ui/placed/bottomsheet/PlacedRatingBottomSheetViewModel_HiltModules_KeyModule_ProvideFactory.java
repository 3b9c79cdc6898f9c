/*
 * Dagger factory for the Boolean bound under the HiltViewModelMap.KeySet qualifier for the
 * placed-rating bottom sheet ViewModel. provide() forwards to KeyModule.provide(), get() boxes
 * that result, and create() returns a single shared factory instance.
 */
package com.norravia.sellerreputation.ui.placed.bottomsheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PlacedRatingBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlacedRatingBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  /**
   * Static so callers can read the value without a factory object; it returns exactly what
   * KeyModule.provide() gives.
   */
  public static boolean provide() {
    return PlacedRatingBottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates INSTANCE once, when this holder is first initialized, so every create() call
   * returns the same stateless factory.
   */
  public static final class InstanceHolder {
    private static final PlacedRatingBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlacedRatingBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static PlacedRatingBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
