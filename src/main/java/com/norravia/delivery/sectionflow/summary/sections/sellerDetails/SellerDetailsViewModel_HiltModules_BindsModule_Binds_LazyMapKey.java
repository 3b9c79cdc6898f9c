package com.norravia.delivery.sectionflow.summary.sections.sellerDetails;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key SellerDetailsViewModel for the lazy class-key map entry of
 * SellerDetailsViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class SellerDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SellerDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.sectionflow.summary.sections.sellerDetails.SellerDetailsViewModel";
}
