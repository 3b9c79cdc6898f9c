package com.norravia.delivery.sectionflow.summary.sections.invoice;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key InvoiceSummaryViewModel for the lazy class-key map entry of
 * InvoiceSummaryViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class InvoiceSummaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static InvoiceSummaryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.sectionflow.summary.sections.invoice.InvoiceSummaryViewModel";
}
