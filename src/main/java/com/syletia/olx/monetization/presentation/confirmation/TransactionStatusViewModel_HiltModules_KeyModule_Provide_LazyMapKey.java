package com.syletia.olx.monetization.presentation.confirmation;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key TransactionStatusViewModel for the lazy class-key map entry of
 * TransactionStatusViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class TransactionStatusViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static TransactionStatusViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.olx.monetization.presentation.confirmation.TransactionStatusViewModel";
}
