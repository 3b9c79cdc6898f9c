package com.norravia.listing.shops.ui.tabs;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ShopTabsViewModel for the lazy class-key map entry of
 * ShopTabsViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ShopTabsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ShopTabsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.listing.shops.ui.tabs.ShopTabsViewModel";
}
