package com.norravia.delivery.sectionflow.summary.sections.postingMethod;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key PostingMethodSummaryViewModel for the lazy class-key map entry of
 * PostingMethodSummaryViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class PostingMethodSummaryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PostingMethodSummaryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.sectionflow.summary.sections.postingMethod.PostingMethodSummaryViewModel";
}
