package pl.velvolin.features.safedeal.ui.seller.completed;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key TransactionCompletedViewModel for the lazy class-key map entry of
 * TransactionCompletedViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class TransactionCompletedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static TransactionCompletedViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.features.safedeal.ui.seller.completed.TransactionCompletedViewModel";
}
