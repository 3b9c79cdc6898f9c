package com.norravia.sellerreputation.ui.rate.form;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key RateSellerFormViewModel for the lazy class-key map entry of
 * RateSellerFormViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class RateSellerFormViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static RateSellerFormViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.sellerreputation.ui.rate.form.RateSellerFormViewModel";
}
