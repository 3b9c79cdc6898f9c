package com.norravia.delivery.returns.ui.howReturnsWork;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key HowReturnsWorkViewModel for the lazy class-key map entry of
 * HowReturnsWorkViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class HowReturnsWorkViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static HowReturnsWorkViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.returns.ui.howReturnsWork.HowReturnsWorkViewModel";
}
