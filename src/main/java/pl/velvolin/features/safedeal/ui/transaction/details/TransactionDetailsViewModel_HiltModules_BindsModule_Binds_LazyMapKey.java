package pl.velvolin.features.safedeal.ui.transaction.details;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key TransactionDetailsViewModel for the lazy class-key map entry of
 * TransactionDetailsViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class TransactionDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static TransactionDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.features.safedeal.ui.transaction.details.TransactionDetailsViewModel";
}
