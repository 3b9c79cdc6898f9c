package com.syletia.services.booking.adpage.bookingblock.impl.ui;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key AdBookingBlockViewModel for the lazy class-key map entry of
 * AdBookingBlockViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class AdBookingBlockViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static AdBookingBlockViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.services.booking.adpage.bookingblock.impl.ui.AdBookingBlockViewModel";
}
