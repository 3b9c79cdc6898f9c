package com.norravia.listing.shops.ui.score;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ShopScoreViewModel for the lazy class-key map entry of
 * ShopScoreViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ShopScoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ShopScoreViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.listing.shops.ui.score.ShopScoreViewModel";
}
