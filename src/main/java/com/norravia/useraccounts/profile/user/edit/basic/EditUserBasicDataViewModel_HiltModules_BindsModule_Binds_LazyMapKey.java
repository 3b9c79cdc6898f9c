package com.norravia.useraccounts.profile.user.edit.basic;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key EditUserBasicDataViewModel for the lazy class-key map entry of
 * EditUserBasicDataViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class EditUserBasicDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static EditUserBasicDataViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.useraccounts.profile.user.edit.basic.EditUserBasicDataViewModel";
}
