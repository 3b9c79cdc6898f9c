package com.norravia.useraccounts.ui.steps.form;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key BusinessDeclarationFormViewModel for the lazy class-key map entry of
 * BusinessDeclarationFormViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class BusinessDeclarationFormViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static BusinessDeclarationFormViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.useraccounts.ui.steps.form.BusinessDeclarationFormViewModel";
}
