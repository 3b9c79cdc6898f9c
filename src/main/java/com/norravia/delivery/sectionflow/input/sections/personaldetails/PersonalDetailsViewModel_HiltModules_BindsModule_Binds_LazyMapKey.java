package com.norravia.delivery.sectionflow.input.sections.personaldetails;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key PersonalDetailsViewModel for the lazy class-key map entry of
 * PersonalDetailsViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class PersonalDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PersonalDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.sectionflow.input.sections.personaldetails.PersonalDetailsViewModel";
}
