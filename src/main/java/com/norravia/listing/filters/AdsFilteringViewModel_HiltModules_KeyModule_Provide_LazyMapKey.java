package com.norravia.listing.filters;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key AdsFilteringViewModel for the lazy class-key map entry of
 * AdsFilteringViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class AdsFilteringViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static AdsFilteringViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.listing.filters.AdsFilteringViewModel";
}
