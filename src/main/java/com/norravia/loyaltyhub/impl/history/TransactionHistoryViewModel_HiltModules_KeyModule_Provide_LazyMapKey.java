package com.norravia.loyaltyhub.impl.history;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key TransactionHistoryViewModel for the lazy class-key map entry of
 * TransactionHistoryViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class TransactionHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static TransactionHistoryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.loyaltyhub.impl.history.TransactionHistoryViewModel";
}
