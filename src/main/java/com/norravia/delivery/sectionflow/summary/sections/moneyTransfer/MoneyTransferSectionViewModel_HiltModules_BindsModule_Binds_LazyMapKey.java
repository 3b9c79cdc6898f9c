package com.norravia.delivery.sectionflow.summary.sections.moneyTransfer;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key MoneyTransferSectionViewModel for the lazy class-key map entry of
 * MoneyTransferSectionViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class MoneyTransferSectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static MoneyTransferSectionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.sectionflow.summary.sections.moneyTransfer.MoneyTransferSectionViewModel";
}
