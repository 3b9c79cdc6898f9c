package com.norravia.myads.impl.bulk.actions.filters;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key FiltersViewModel for the lazy class-key map entry of
 * FiltersViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class FiltersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static FiltersViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.myads.impl.bulk.actions.filters.FiltersViewModel";
}
