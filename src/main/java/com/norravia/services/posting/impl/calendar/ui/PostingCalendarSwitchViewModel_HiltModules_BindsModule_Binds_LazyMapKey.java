package com.norravia.services.posting.impl.calendar.ui;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key PostingCalendarSwitchViewModel for the lazy class-key map entry of
 * PostingCalendarSwitchViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class PostingCalendarSwitchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PostingCalendarSwitchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.services.posting.impl.calendar.ui.PostingCalendarSwitchViewModel";
}
