package pl.velvolin.features.safedeal.ui.transaction.transfer;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key TransactionChangeTransferViewModel for the lazy class-key map entry of
 * TransactionChangeTransferViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class TransactionChangeTransferViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static TransactionChangeTransferViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.features.safedeal.ui.transaction.transfer.TransactionChangeTransferViewModel";
}
