package pl.velvolin.features.safedeal.ui.transaction.details;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key TransactionChangeSellerCardViewModel for the lazy class-key map entry of
 * TransactionChangeSellerCardViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class TransactionChangeSellerCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static TransactionChangeSellerCardViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.features.safedeal.ui.transaction.details.TransactionChangeSellerCardViewModel";
}
