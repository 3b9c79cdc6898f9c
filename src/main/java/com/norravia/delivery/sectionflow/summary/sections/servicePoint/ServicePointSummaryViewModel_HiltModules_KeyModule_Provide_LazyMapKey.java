package com.norravia.delivery.sectionflow.summary.sections.servicePoint;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ServicePointSummaryViewModel for the lazy class-key map entry of
 * ServicePointSummaryViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ServicePointSummaryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ServicePointSummaryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.sectionflow.summary.sections.servicePoint.ServicePointSummaryViewModel";
}
