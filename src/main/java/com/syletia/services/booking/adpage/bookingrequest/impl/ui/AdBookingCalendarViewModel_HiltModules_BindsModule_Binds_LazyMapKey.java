package com.syletia.services.booking.adpage.bookingrequest.impl.ui;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key AdBookingCalendarViewModel for the lazy class-key map entry of
 * AdBookingCalendarViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class AdBookingCalendarViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static AdBookingCalendarViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.services.booking.adpage.bookingrequest.impl.ui.AdBookingCalendarViewModel";
}
