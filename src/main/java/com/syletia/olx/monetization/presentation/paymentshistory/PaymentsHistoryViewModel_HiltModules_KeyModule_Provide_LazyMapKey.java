package com.syletia.olx.monetization.presentation.paymentshistory;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key PaymentsHistoryViewModel for the lazy class-key map entry of
 * PaymentsHistoryViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class PaymentsHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PaymentsHistoryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.olx.monetization.presentation.paymentshistory.PaymentsHistoryViewModel";
}
