package com.norravia.useraccounts.ui.steps;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key BusinessDeclarationStepsViewModel for the lazy class-key map entry of
 * BusinessDeclarationStepsViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class BusinessDeclarationStepsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static BusinessDeclarationStepsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.useraccounts.ui.steps.BusinessDeclarationStepsViewModel";
}
