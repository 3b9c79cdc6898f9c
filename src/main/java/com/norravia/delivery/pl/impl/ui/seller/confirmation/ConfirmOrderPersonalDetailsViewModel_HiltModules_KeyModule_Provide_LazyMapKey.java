package com.norravia.delivery.pl.impl.ui.seller.confirmation;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ConfirmOrderPersonalDetailsViewModel for the lazy class-key map entry of
 * ConfirmOrderPersonalDetailsViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ConfirmOrderPersonalDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ConfirmOrderPersonalDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderPersonalDetailsViewModel";
}
