package com.norravia.delivery.sellerconfirmation.summary.multipleOrder;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key MultipleOrderViewModel for the lazy class-key map entry of
 * MultipleOrderViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class MultipleOrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static MultipleOrderViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.sellerconfirmation.summary.multipleOrder.MultipleOrderViewModel";
}
