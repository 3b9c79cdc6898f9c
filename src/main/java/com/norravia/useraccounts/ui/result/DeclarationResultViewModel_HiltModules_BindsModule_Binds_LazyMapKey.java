package com.norravia.useraccounts.ui.result;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key DeclarationResultViewModel for the lazy class-key map entry of
 * DeclarationResultViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class DeclarationResultViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static DeclarationResultViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.useraccounts.ui.result.DeclarationResultViewModel";
}
