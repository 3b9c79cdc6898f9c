package com.norravia.delivery.returns.ui.confirmed;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ConfirmedViewModelImpl for the lazy class-key map entry of
 * ConfirmedViewModelImpl_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ConfirmedViewModelImpl_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ConfirmedViewModelImpl keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.returns.ui.confirmed.ConfirmedViewModelImpl";
}
