package com.norravia.delivery.kyc.impl.profile;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key KycProfileViewModel for the lazy class-key map entry of
 * KycProfileViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class KycProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static KycProfileViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.kyc.impl.profile.KycProfileViewModel";
}
