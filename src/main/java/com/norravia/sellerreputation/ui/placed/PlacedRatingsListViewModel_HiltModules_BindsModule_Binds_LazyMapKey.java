package com.norravia.sellerreputation.ui.placed;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key PlacedRatingsListViewModel for the lazy class-key map entry of
 * PlacedRatingsListViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class PlacedRatingsListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PlacedRatingsListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.sellerreputation.ui.placed.PlacedRatingsListViewModel";
}
