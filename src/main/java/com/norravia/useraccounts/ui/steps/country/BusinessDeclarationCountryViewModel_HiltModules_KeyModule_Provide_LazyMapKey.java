package com.norravia.useraccounts.ui.steps.country;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key BusinessDeclarationCountryViewModel for the lazy class-key map entry of
 * BusinessDeclarationCountryViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class BusinessDeclarationCountryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static BusinessDeclarationCountryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.useraccounts.ui.steps.country.BusinessDeclarationCountryViewModel";
}
