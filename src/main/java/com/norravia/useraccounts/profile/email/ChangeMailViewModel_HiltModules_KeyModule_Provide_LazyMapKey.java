package com.norravia.useraccounts.profile.email;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ChangeMailViewModel for the lazy class-key map entry of
 * ChangeMailViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ChangeMailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ChangeMailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.useraccounts.profile.email.ChangeMailViewModel";
}
