package com.norravia.loyaltyhub.impl.optin;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key OptInViewModel for the lazy class-key map entry of
 * OptInViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class OptInViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static OptInViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.loyaltyhub.impl.optin.OptInViewModel";
}
