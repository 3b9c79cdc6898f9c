package com.norravia.delivery.rebuild.geolocation;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key PointPickerViewModelImpl for the lazy class-key map entry of
 * PointPickerViewModelImpl_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class PointPickerViewModelImpl_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PointPickerViewModelImpl keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.rebuild.geolocation.PointPickerViewModelImpl";
}
