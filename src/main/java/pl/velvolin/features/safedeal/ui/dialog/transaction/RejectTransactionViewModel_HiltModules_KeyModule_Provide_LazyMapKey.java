package pl.velvolin.features.safedeal.ui.dialog.transaction;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key RejectTransactionViewModel for the lazy class-key map entry of
 * RejectTransactionViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class RejectTransactionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static RejectTransactionViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.features.safedeal.ui.dialog.transaction.RejectTransactionViewModel";
}
