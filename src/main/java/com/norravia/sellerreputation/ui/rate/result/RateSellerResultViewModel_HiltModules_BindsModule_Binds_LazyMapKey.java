package com.norravia.sellerreputation.ui.rate.result;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key RateSellerResultViewModel for the lazy class-key map entry of
 * RateSellerResultViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class RateSellerResultViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static RateSellerResultViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.sellerreputation.ui.rate.result.RateSellerResultViewModel";
}
