package com.norravia.delivery.optin;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key DeliveryOptInViewModel for the lazy class-key map entry of
 * DeliveryOptInViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class DeliveryOptInViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static DeliveryOptInViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.optin.DeliveryOptInViewModel";
}
