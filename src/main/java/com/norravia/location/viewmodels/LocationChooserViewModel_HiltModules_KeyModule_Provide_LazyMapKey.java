package com.norravia.location.viewmodels;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key LocationChooserViewModel for the lazy class-key map entry of
 * LocationChooserViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class LocationChooserViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static LocationChooserViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.location.viewmodels.LocationChooserViewModel";
}
