package com.norravia.delivery.sellerconfirmation.success;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key SuccessViewModel for the lazy class-key map entry of
 * SuccessViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class SuccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static SuccessViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.sellerconfirmation.success.SuccessViewModel";
}
