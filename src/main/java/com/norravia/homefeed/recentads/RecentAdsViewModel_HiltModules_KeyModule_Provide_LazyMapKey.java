package com.norravia.homefeed.recentads;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key RecentAdsViewModel for the lazy class-key map entry of
 * RecentAdsViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class RecentAdsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static RecentAdsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.homefeed.recentads.RecentAdsViewModel";
}
