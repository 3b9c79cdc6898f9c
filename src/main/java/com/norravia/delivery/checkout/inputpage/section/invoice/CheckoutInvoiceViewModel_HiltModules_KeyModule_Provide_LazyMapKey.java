package com.norravia.delivery.checkout.inputpage.section.invoice;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key CheckoutInvoiceViewModel for the lazy class-key map entry of
 * CheckoutInvoiceViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class CheckoutInvoiceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static CheckoutInvoiceViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.checkout.inputpage.section.invoice.CheckoutInvoiceViewModel";
}
