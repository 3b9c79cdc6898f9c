package com.norravia.loyaltyhub.impl.hub.section.balance;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key BalanceViewModel for the lazy class-key map entry of
 * BalanceViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class BalanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static BalanceViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.loyaltyhub.impl.hub.section.balance.BalanceViewModel";
}
