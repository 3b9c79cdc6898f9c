package com.norravia.adreport.views.datacollection;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key AdReportDataCollectionViewModel for the lazy class-key map entry of
 * AdReportDataCollectionViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class AdReportDataCollectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static AdReportDataCollectionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.adreport.views.datacollection.AdReportDataCollectionViewModel";
}
