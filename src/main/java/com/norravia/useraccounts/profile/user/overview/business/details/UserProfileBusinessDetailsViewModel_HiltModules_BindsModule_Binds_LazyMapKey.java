package com.norravia.useraccounts.profile.user.overview.business.details;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key UserProfileBusinessDetailsViewModel for the lazy class-key map entry of
 * UserProfileBusinessDetailsViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class UserProfileBusinessDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static UserProfileBusinessDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.useraccounts.profile.user.overview.business.details.UserProfileBusinessDetailsViewModel";
}
