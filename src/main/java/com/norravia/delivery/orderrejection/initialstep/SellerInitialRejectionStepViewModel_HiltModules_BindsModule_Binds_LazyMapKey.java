package com.norravia.delivery.orderrejection.initialstep;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key SellerInitialRejectionStepViewModel for the lazy class-key map entry of
 * SellerInitialRejectionStepViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class SellerInitialRejectionStepViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SellerInitialRejectionStepViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.orderrejection.initialstep.SellerInitialRejectionStepViewModel";
}
