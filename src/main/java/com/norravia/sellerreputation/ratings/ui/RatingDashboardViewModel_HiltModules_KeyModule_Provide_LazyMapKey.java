package com.norravia.sellerreputation.ratings.ui;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key RatingDashboardViewModel for the lazy class-key map entry of
 * RatingDashboardViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class RatingDashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static RatingDashboardViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.sellerreputation.ratings.ui.RatingDashboardViewModel";
}
