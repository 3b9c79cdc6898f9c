package com.norravia.listing.shops.ui.rating;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ShopRatingViewModel for the lazy class-key map entry of
 * ShopRatingViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ShopRatingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ShopRatingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.listing.shops.ui.rating.ShopRatingViewModel";
}
