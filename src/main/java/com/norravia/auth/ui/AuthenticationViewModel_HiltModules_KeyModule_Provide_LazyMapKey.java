package com.norravia.auth.ui;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key AuthenticationViewModel for the lazy class-key map entry of
 * AuthenticationViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class AuthenticationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static AuthenticationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.auth.ui.AuthenticationViewModel";
}
