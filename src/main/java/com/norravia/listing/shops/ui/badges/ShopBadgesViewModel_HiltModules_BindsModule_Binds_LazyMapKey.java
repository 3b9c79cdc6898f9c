package com.norravia.listing.shops.ui.badges;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ShopBadgesViewModel for the lazy class-key map entry of
 * ShopBadgesViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ShopBadgesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ShopBadgesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.listing.shops.ui.badges.ShopBadgesViewModel";
}
