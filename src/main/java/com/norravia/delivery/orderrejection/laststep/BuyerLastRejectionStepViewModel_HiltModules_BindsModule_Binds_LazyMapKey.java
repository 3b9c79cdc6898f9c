package com.norravia.delivery.orderrejection.laststep;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key BuyerLastRejectionStepViewModel for the lazy class-key map entry of
 * BuyerLastRejectionStepViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class BuyerLastRejectionStepViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static BuyerLastRejectionStepViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.orderrejection.laststep.BuyerLastRejectionStepViewModel";
}
