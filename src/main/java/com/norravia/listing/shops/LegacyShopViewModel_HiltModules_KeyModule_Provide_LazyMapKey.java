package com.norravia.listing.shops;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key LegacyShopViewModel for the lazy class-key map entry of
 * LegacyShopViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class LegacyShopViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static LegacyShopViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.listing.shops.LegacyShopViewModel";
}
