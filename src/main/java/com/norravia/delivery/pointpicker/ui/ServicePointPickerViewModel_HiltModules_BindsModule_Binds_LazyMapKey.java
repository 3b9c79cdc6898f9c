package com.norravia.delivery.pointpicker.ui;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ServicePointPickerViewModel for the lazy class-key map entry of
 * ServicePointPickerViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ServicePointPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ServicePointPickerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.pointpicker.ui.ServicePointPickerViewModel";
}
