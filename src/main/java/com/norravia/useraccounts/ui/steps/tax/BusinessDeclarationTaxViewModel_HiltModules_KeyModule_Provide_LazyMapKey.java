package com.norravia.useraccounts.ui.steps.tax;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key BusinessDeclarationTaxViewModel for the lazy class-key map entry of
 * BusinessDeclarationTaxViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class BusinessDeclarationTaxViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static BusinessDeclarationTaxViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.useraccounts.ui.steps.tax.BusinessDeclarationTaxViewModel";
}
