package com.norravia.ad.ui.widgets;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key AdDeliveryPricesViewModelImpl for the lazy class-key map entry of
 * AdDeliveryPricesViewModelImpl_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class AdDeliveryPricesViewModelImpl_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static AdDeliveryPricesViewModelImpl keepFieldType;

  public static String lazyClassKeyName = "com.norravia.ad.ui.widgets.AdDeliveryPricesViewModelImpl";
}
