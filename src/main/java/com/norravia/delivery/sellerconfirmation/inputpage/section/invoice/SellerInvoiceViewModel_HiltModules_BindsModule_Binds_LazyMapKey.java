package com.norravia.delivery.sellerconfirmation.inputpage.section.invoice;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key SellerInvoiceViewModel for the lazy class-key map entry of
 * SellerInvoiceViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class SellerInvoiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SellerInvoiceViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.sellerconfirmation.inputpage.section.invoice.SellerInvoiceViewModel";
}
