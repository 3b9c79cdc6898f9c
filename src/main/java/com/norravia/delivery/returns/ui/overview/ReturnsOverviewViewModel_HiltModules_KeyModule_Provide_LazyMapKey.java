package com.norravia.delivery.returns.ui.overview;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ReturnsOverviewViewModel for the lazy class-key map entry of
 * ReturnsOverviewViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ReturnsOverviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ReturnsOverviewViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.returns.ui.overview.ReturnsOverviewViewModel";
}
