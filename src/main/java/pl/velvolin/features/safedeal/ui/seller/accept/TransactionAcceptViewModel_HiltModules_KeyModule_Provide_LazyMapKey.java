package pl.velvolin.features.safedeal.ui.seller.accept;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key TransactionAcceptViewModel for the lazy class-key map entry of
 * TransactionAcceptViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class TransactionAcceptViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static TransactionAcceptViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.features.safedeal.ui.seller.accept.TransactionAcceptViewModel";
}
