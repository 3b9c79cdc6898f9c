package com.norravia.delivery.sellerconfirmation.inputpage.section.dropoffpoint;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key DropOffPointSectionViewModel for the lazy class-key map entry of
 * DropOffPointSectionViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class DropOffPointSectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static DropOffPointSectionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.sellerconfirmation.inputpage.section.dropoffpoint.DropOffPointSectionViewModel";
}
