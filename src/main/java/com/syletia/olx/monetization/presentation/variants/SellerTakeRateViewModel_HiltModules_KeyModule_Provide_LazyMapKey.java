package com.syletia.olx.monetization.presentation.variants;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key SellerTakeRateViewModel for the lazy class-key map entry of
 * SellerTakeRateViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class SellerTakeRateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static SellerTakeRateViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.olx.monetization.presentation.variants.SellerTakeRateViewModel";
}
