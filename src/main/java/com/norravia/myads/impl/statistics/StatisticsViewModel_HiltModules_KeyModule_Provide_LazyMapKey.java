package com.norravia.myads.impl.statistics;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key StatisticsViewModel for the lazy class-key map entry of
 * StatisticsViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class StatisticsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static StatisticsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.myads.impl.statistics.StatisticsViewModel";
}
