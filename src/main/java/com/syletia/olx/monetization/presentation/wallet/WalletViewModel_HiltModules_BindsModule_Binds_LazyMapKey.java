package com.syletia.olx.monetization.presentation.wallet;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key WalletViewModel for the lazy class-key map entry of
 * WalletViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class WalletViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static WalletViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.olx.monetization.presentation.wallet.WalletViewModel";
}
