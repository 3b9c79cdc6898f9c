package com.syletia.olx.monetization.presentation.zones;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ZonesViewModel for the lazy class-key map entry of
 * ZonesViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ZonesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ZonesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.olx.monetization.presentation.zones.ZonesViewModel";
}
