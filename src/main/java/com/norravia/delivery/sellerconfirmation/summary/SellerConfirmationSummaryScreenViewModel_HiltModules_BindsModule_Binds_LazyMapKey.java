package com.norravia.delivery.sellerconfirmation.summary;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key SellerConfirmationSummaryScreenViewModel for the lazy class-key map entry of
 * SellerConfirmationSummaryScreenViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class SellerConfirmationSummaryScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SellerConfirmationSummaryScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.sellerconfirmation.summary.SellerConfirmationSummaryScreenViewModel";
}
