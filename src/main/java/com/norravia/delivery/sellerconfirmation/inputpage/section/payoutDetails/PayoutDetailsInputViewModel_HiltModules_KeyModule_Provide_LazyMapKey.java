package com.norravia.delivery.sellerconfirmation.inputpage.section.payoutDetails;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key PayoutDetailsInputViewModel for the lazy class-key map entry of
 * PayoutDetailsInputViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class PayoutDetailsInputViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PayoutDetailsInputViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.sellerconfirmation.inputpage.section.payoutDetails.PayoutDetailsInputViewModel";
}
