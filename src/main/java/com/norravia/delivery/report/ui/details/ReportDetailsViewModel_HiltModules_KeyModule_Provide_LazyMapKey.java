package com.norravia.delivery.report.ui.details;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ReportDetailsViewModel for the lazy class-key map entry of
 * ReportDetailsViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ReportDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ReportDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.report.ui.details.ReportDetailsViewModel";
}
