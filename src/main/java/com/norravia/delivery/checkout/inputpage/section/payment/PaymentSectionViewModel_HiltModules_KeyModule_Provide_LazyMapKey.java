package com.norravia.delivery.checkout.inputpage.section.payment;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key PaymentSectionViewModel for the lazy class-key map entry of
 * PaymentSectionViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class PaymentSectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PaymentSectionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.checkout.inputpage.section.payment.PaymentSectionViewModel";
}
