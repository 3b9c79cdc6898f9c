package com.norravia.useraccounts.ui;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key BusinessDeclarationViewModel for the lazy class-key map entry of
 * BusinessDeclarationViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class BusinessDeclarationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static BusinessDeclarationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.useraccounts.ui.BusinessDeclarationViewModel";
}
