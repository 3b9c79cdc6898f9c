package com.norravia.delivery.pointpicker.ui.detail;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ServicePointDetailViewModel for the lazy class-key map entry of
 * ServicePointDetailViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ServicePointDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ServicePointDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.pointpicker.ui.detail.ServicePointDetailViewModel";
}
