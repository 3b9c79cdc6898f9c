package com.norravia.blockreport.impl.report;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ReportUserViewModel for the lazy class-key map entry of
 * ReportUserViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ReportUserViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ReportUserViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.blockreport.impl.report.ReportUserViewModel";
}
