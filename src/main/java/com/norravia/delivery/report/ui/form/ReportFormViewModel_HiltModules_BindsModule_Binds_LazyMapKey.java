package com.norravia.delivery.report.ui.form;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ReportFormViewModel for the lazy class-key map entry of
 * ReportFormViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ReportFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ReportFormViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.report.ui.form.ReportFormViewModel";
}
