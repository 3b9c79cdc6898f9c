package com.syletia.jobs.employerprofile.publicprofile.ui;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key EmployerProfileViewModel for the lazy class-key map entry of
 * EmployerProfileViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class EmployerProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static EmployerProfileViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.jobs.employerprofile.publicprofile.ui.EmployerProfileViewModel";
}
