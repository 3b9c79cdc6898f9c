package com.norravia.useraccounts.profile.delete;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key DeleteAccountViewModel for the lazy class-key map entry of
 * DeleteAccountViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class DeleteAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static DeleteAccountViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.useraccounts.profile.delete.DeleteAccountViewModel";
}
