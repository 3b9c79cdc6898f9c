package com.norravia.delivery.rebuild.text;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key PointPickerTextSearchViewModel for the lazy class-key map entry of
 * PointPickerTextSearchViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class PointPickerTextSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PointPickerTextSearchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.rebuild.text.PointPickerTextSearchViewModel";
}
