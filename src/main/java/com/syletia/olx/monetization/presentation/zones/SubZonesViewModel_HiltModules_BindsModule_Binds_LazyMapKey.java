package com.syletia.olx.monetization.presentation.zones;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key SubZonesViewModel for the lazy class-key map entry of
 * SubZonesViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class SubZonesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SubZonesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.olx.monetization.presentation.zones.SubZonesViewModel";
}
