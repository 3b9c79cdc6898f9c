package com.norravia.delivery.pl.impl.ui.buyer.checkout;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key CheckoutViewModel for the lazy class-key map entry of
 * CheckoutViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class CheckoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static CheckoutViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutViewModel";
}
