package com.norravia.useraccounts.profile.user.edit.business.viewmodel;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key EditUserBusinessContactDataViewModel for the lazy class-key map entry of
 * EditUserBusinessContactDataViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class EditUserBusinessContactDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static EditUserBusinessContactDataViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.useraccounts.profile.user.edit.business.viewmodel.EditUserBusinessContactDataViewModel";
}
