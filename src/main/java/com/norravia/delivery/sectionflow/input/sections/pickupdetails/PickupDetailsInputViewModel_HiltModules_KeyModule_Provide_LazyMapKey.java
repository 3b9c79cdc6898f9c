package com.norravia.delivery.sectionflow.input.sections.pickupdetails;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key PickupDetailsInputViewModel for the lazy class-key map entry of
 * PickupDetailsInputViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class PickupDetailsInputViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PickupDetailsInputViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.sectionflow.input.sections.pickupdetails.PickupDetailsInputViewModel";
}
