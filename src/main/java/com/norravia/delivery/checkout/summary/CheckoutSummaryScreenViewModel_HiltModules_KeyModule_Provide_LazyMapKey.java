package com.norravia.delivery.checkout.summary;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key CheckoutSummaryScreenViewModel for the lazy class-key map entry of
 * CheckoutSummaryScreenViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class CheckoutSummaryScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static CheckoutSummaryScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.checkout.summary.CheckoutSummaryScreenViewModel";
}
