package com.norravia.delivery.report.ui.cancelReportSuccess;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key CancelReportSuccessViewModel for the lazy class-key map entry of
 * CancelReportSuccessViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class CancelReportSuccessViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static CancelReportSuccessViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.report.ui.cancelReportSuccess.CancelReportSuccessViewModel";
}
