package com.norravia.delivery.checkout.summary.donation;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key DonationSummaryViewModel for the lazy class-key map entry of
 * DonationSummaryViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class DonationSummaryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static DonationSummaryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.checkout.summary.donation.DonationSummaryViewModel";
}
