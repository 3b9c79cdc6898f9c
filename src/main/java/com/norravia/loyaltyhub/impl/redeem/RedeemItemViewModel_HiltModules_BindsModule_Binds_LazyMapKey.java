package com.norravia.loyaltyhub.impl.redeem;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key RedeemItemViewModel for the lazy class-key map entry of
 * RedeemItemViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class RedeemItemViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static RedeemItemViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.loyaltyhub.impl.redeem.RedeemItemViewModel";
}
