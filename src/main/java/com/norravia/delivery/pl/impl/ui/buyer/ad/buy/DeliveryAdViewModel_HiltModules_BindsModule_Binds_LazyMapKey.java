package com.norravia.delivery.pl.impl.ui.buyer.ad.buy;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key DeliveryAdViewModel for the lazy class-key map entry of
 * DeliveryAdViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class DeliveryAdViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static DeliveryAdViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.pl.impl.ui.buyer.ad.buy.DeliveryAdViewModel";
}
