package com.norravia.useraccounts.ui.steps.address;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key BusinessDeclarationAddressViewModel for the lazy class-key map entry of
 * BusinessDeclarationAddressViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class BusinessDeclarationAddressViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static BusinessDeclarationAddressViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.useraccounts.ui.steps.address.BusinessDeclarationAddressViewModel";
}
