package com.norravia.location.viewmodels;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key RegionChooserViewModel for the lazy class-key map entry of
 * RegionChooserViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class RegionChooserViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static RegionChooserViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.location.viewmodels.RegionChooserViewModel";
}
