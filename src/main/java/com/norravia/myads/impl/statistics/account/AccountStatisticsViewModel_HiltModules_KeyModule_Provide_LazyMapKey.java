package com.norravia.myads.impl.statistics.account;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key AccountStatisticsViewModel for the lazy class-key map entry of
 * AccountStatisticsViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class AccountStatisticsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static AccountStatisticsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.myads.impl.statistics.account.AccountStatisticsViewModel";
}
