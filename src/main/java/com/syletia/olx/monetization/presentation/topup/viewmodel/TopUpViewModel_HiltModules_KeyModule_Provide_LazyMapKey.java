package com.syletia.olx.monetization.presentation.topup.viewmodel;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key TopUpViewModel for the lazy class-key map entry of
 * TopUpViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class TopUpViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static TopUpViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.olx.monetization.presentation.topup.viewmodel.TopUpViewModel";
}
