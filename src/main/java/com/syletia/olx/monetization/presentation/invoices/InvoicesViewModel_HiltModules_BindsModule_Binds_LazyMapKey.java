package com.syletia.olx.monetization.presentation.invoices;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key InvoicesViewModel for the lazy class-key map entry of
 * InvoicesViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class InvoicesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static InvoicesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.olx.monetization.presentation.invoices.InvoicesViewModel";
}
