package com.norravia.buyoptions;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key BuyOptionsScreenViewModelImpl for the lazy class-key map entry of
 * BuyOptionsScreenViewModelImpl_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class BuyOptionsScreenViewModelImpl_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static BuyOptionsScreenViewModelImpl keepFieldType;

  public static String lazyClassKeyName = "com.norravia.buyoptions.BuyOptionsScreenViewModelImpl";
}
