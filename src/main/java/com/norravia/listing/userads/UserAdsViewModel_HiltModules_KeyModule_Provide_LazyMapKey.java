package com.norravia.listing.userads;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key UserAdsViewModel for the lazy class-key map entry of
 * UserAdsViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class UserAdsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static UserAdsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.listing.userads.UserAdsViewModel";
}
