package com.norravia.delivery.orderrejection.laststep;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key SellerLastRejectionStepViewModel for the lazy class-key map entry of
 * SellerLastRejectionStepViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class SellerLastRejectionStepViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SellerLastRejectionStepViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.orderrejection.laststep.SellerLastRejectionStepViewModel";
}
