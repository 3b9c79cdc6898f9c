package pl.velvolin.features.safedeal.ui.config;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key DeliveryProviderConfigViewModel for the lazy class-key map entry of
 * DeliveryProviderConfigViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class DeliveryProviderConfigViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static DeliveryProviderConfigViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.features.safedeal.ui.config.DeliveryProviderConfigViewModel";
}
