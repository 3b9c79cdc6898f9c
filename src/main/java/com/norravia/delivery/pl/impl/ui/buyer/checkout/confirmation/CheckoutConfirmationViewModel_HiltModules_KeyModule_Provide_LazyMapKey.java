package com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key CheckoutConfirmationViewModel for the lazy class-key map entry of
 * CheckoutConfirmationViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class CheckoutConfirmationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static CheckoutConfirmationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation.CheckoutConfirmationViewModel";
}
