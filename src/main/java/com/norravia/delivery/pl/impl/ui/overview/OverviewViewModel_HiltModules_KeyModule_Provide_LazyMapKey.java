package com.norravia.delivery.pl.impl.ui.overview;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key OverviewViewModel for the lazy class-key map entry of
 * OverviewViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class OverviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static OverviewViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.pl.impl.ui.overview.OverviewViewModel";
}
