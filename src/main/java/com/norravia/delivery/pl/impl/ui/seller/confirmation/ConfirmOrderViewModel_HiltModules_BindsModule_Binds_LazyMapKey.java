package com.norravia.delivery.pl.impl.ui.seller.confirmation;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ConfirmOrderViewModel for the lazy class-key map entry of
 * ConfirmOrderViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ConfirmOrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ConfirmOrderViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderViewModel";
}
