package com.norravia.useraccounts.dac7.profile.presentation;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key Dac7ProfileSectionViewModel for the lazy class-key map entry of
 * Dac7ProfileSectionViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class Dac7ProfileSectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static Dac7ProfileSectionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.useraccounts.dac7.profile.presentation.Dac7ProfileSectionViewModel";
}
