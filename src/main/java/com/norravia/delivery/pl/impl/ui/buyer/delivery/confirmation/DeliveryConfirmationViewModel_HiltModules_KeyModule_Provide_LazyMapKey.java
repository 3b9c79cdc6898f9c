package com.norravia.delivery.pl.impl.ui.buyer.delivery.confirmation;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key DeliveryConfirmationViewModel for the lazy class-key map entry of
 * DeliveryConfirmationViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class DeliveryConfirmationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static DeliveryConfirmationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.pl.impl.ui.buyer.delivery.confirmation.DeliveryConfirmationViewModel";
}
