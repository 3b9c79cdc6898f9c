package com.norravia.useraccounts.profile.user.overview.basic;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key UserProfileBasicDataViewModel for the lazy class-key map entry of
 * UserProfileBasicDataViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class UserProfileBasicDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static UserProfileBasicDataViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.useraccounts.profile.user.overview.basic.UserProfileBasicDataViewModel";
}
