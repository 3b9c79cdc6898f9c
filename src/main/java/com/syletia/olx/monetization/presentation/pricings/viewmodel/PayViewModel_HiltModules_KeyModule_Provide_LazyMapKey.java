package com.syletia.olx.monetization.presentation.pricings.viewmodel;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key PayViewModel for the lazy class-key map entry of
 * PayViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class PayViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PayViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.olx.monetization.presentation.pricings.viewmodel.PayViewModel";
}
