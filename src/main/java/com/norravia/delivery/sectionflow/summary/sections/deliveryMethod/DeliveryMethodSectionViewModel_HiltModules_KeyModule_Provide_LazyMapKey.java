package com.norravia.delivery.sectionflow.summary.sections.deliveryMethod;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key DeliveryMethodSectionViewModel for the lazy class-key map entry of
 * DeliveryMethodSectionViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class DeliveryMethodSectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static DeliveryMethodSectionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.sectionflow.summary.sections.deliveryMethod.DeliveryMethodSectionViewModel";
}
