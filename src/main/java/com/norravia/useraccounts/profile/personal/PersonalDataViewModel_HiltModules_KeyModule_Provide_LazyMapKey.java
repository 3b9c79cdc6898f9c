package com.norravia.useraccounts.profile.personal;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key PersonalDataViewModel for the lazy class-key map entry of
 * PersonalDataViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class PersonalDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PersonalDataViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.useraccounts.profile.personal.PersonalDataViewModel";
}
