package com.norravia.useraccounts.profile.edit;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key EditProfileViewModel for the lazy class-key map entry of
 * EditProfileViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class EditProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static EditProfileViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.useraccounts.profile.edit.EditProfileViewModel";
}
