package pl.norravia.mapchooser;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key LocationSearchViewModel for the lazy class-key map entry of
 * LocationSearchViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class LocationSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static LocationSearchViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.norravia.mapchooser.LocationSearchViewModel";
}
