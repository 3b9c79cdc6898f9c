package com.norravia.delivery.report.ui.reportSuccess;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ReportSuccessViewModel for the lazy class-key map entry of
 * ReportSuccessViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ReportSuccessViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ReportSuccessViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.report.ui.reportSuccess.ReportSuccessViewModel";
}
