package com.syletia.jobs.employerprofile.joboffers.ui;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key EmployerJobOffersViewModel for the lazy class-key map entry of
 * EmployerJobOffersViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class EmployerJobOffersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static EmployerJobOffersViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.jobs.employerprofile.joboffers.ui.EmployerJobOffersViewModel";
}
