/*
 * Supplies the key-set entry for RatingDetailsBottomSheetViewModel as a Factory<Boolean>. It is
 * qualified with HiltViewModelMap.KeySet, so it lands in that set and not in any plain Boolean
 * binding. get() boxes the value from KeyModule.provide(). create() returns one shared factory
 * held in InstanceHolder, since the factory keeps no state.
 */
package com.norravia.sellerreputation.ui.detail.bottomsheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RatingDetailsBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing turns the primitive true into the cached Boolean.TRUE on each call.
    return provide();
  }

  public static RatingDetailsBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return RatingDetailsBottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder on first use, so INSTANCE is built once, on the first create()
   * call.
   */
  public static final class InstanceHolder {
    private static final RatingDetailsBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RatingDetailsBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static RatingDetailsBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
