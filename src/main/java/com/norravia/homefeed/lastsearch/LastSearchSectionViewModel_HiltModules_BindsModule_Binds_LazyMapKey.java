package com.norravia.homefeed.lastsearch;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key LastSearchSectionViewModel for the lazy class-key map entry of
 * LastSearchSectionViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class LastSearchSectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static LastSearchSectionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.homefeed.lastsearch.LastSearchSectionViewModel";
}
