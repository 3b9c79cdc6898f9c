package com.norravia.location.viewmodels;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key CityChooserViewModel for the lazy class-key map entry of
 * CityChooserViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class CityChooserViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static CityChooserViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.location.viewmodels.CityChooserViewModel";
}
