package com.norravia.delivery.sectionflow.input.sections.pickupdetails.dateTimePicker;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key DateTimePickerViewModel for the lazy class-key map entry of
 * DateTimePickerViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class DateTimePickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static DateTimePickerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.sectionflow.input.sections.pickupdetails.dateTimePicker.DateTimePickerViewModel";
}
