package com.norravia.listing.shops.ui.tabs.adlist;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ShopAdListViewModel for the lazy class-key map entry of
 * ShopAdListViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ShopAdListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ShopAdListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.listing.shops.ui.tabs.adlist.ShopAdListViewModel";
}
