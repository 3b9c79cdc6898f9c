package com.norravia.adreport;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key AdReportViewModel for the lazy class-key map entry of
 * AdReportViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class AdReportViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static AdReportViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.adreport.AdReportViewModel";
}
