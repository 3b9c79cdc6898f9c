package com.norravia.delivery.pl.impl.ui.buyer.ad.ask;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key AskForDeliveryAdViewModel for the lazy class-key map entry of
 * AskForDeliveryAdViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class AskForDeliveryAdViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static AskForDeliveryAdViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.pl.impl.ui.buyer.ad.ask.AskForDeliveryAdViewModel";
}
