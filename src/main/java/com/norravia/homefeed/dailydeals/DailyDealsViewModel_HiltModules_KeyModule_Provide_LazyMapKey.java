package com.norravia.homefeed.dailydeals;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key DailyDealsViewModel for the lazy class-key map entry of
 * DailyDealsViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class DailyDealsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static DailyDealsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.homefeed.dailydeals.DailyDealsViewModel";
}
