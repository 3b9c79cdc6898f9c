package com.norravia.useraccounts.ui.steps.contact;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key BusinessDeclarationContactDetailsViewModel for the lazy class-key map entry of
 * BusinessDeclarationContactDetailsViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class BusinessDeclarationContactDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static BusinessDeclarationContactDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.useraccounts.ui.steps.contact.BusinessDeclarationContactDetailsViewModel";
}
