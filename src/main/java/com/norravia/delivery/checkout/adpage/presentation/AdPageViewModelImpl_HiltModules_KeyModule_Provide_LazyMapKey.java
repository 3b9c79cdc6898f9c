package com.norravia.delivery.checkout.adpage.presentation;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key AdPageViewModelImpl for the lazy class-key map entry of
 * AdPageViewModelImpl_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class AdPageViewModelImpl_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static AdPageViewModelImpl keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.checkout.adpage.presentation.AdPageViewModelImpl";
}
