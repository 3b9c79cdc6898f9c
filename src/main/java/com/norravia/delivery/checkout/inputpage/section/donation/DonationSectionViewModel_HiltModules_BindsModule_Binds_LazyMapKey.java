package com.norravia.delivery.checkout.inputpage.section.donation;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key DonationSectionViewModel for the lazy class-key map entry of
 * DonationSectionViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class DonationSectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static DonationSectionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.checkout.inputpage.section.donation.DonationSectionViewModel";
}
