package com.norravia.delivery.pl.impl.ui.overview.details;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key DeliveryDetailsViewModel for the lazy class-key map entry of
 * DeliveryDetailsViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class DeliveryDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static DeliveryDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.pl.impl.ui.overview.details.DeliveryDetailsViewModel";
}
