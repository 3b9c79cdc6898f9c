package com.norravia.homefeed.observedads;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ObservedAdsViewModel for the lazy class-key map entry of
 * ObservedAdsViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ObservedAdsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ObservedAdsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.homefeed.observedads.ObservedAdsViewModel";
}
