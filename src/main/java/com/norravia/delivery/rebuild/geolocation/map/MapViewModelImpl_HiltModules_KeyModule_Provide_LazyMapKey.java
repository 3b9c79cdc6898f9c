package com.norravia.delivery.rebuild.geolocation.map;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key MapViewModelImpl for the lazy class-key map entry of
 * MapViewModelImpl_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class MapViewModelImpl_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static MapViewModelImpl keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.rebuild.geolocation.map.MapViewModelImpl";
}
