package com.norravia.delivery.sellerconfirmation.inputpage.section.payout;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key PayoutSectionViewModel for the lazy class-key map entry of
 * PayoutSectionViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class PayoutSectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PayoutSectionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.sellerconfirmation.inputpage.section.payout.PayoutSectionViewModel";
}
