package com.norravia.useraccounts.profile.password;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ChangePasswordViewModel for the lazy class-key map entry of
 * ChangePasswordViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ChangePasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.useraccounts.profile.password.ChangePasswordViewModel";
}
