package com.norravia.delivery.pl.impl.ui.overview.reject;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key RejectOrderViewModel for the lazy class-key map entry of
 * RejectOrderViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class RejectOrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static RejectOrderViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.pl.impl.ui.overview.reject.RejectOrderViewModel";
}
