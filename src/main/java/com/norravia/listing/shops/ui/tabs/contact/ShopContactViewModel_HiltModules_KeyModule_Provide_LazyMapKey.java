package com.norravia.listing.shops.ui.tabs.contact;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ShopContactViewModel for the lazy class-key map entry of
 * ShopContactViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ShopContactViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ShopContactViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.listing.shops.ui.tabs.contact.ShopContactViewModel";
}
