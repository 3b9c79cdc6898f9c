package com.norravia.useraccounts.profile.user.overview.header;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key UserProfileHeaderViewModel for the lazy class-key map entry of
 * UserProfileHeaderViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class UserProfileHeaderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static UserProfileHeaderViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.useraccounts.profile.user.overview.header.UserProfileHeaderViewModel";
}
