package com.norravia.useraccounts.ui.steps.confirmation;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key BusinessDeclarationConfirmationViewModel for the lazy class-key map entry of
 * BusinessDeclarationConfirmationViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class BusinessDeclarationConfirmationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static BusinessDeclarationConfirmationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.useraccounts.ui.steps.confirmation.BusinessDeclarationConfirmationViewModel";
}
