package com.norravia.listing.shops.ui;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ShopViewModel for the lazy class-key map entry of
 * ShopViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ShopViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ShopViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.listing.shops.ui.ShopViewModel";
}
