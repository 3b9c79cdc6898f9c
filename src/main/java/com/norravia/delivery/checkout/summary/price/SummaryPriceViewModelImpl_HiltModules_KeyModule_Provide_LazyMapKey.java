package com.norravia.delivery.checkout.summary.price;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key SummaryPriceViewModelImpl for the lazy class-key map entry of
 * SummaryPriceViewModelImpl_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class SummaryPriceViewModelImpl_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static SummaryPriceViewModelImpl keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.checkout.summary.price.SummaryPriceViewModelImpl";
}
