package com.norravia.listing.favorites.search;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ObservedSearchViewModel for the lazy class-key map entry of
 * ObservedSearchViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ObservedSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ObservedSearchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.listing.favorites.search.ObservedSearchViewModel";
}
