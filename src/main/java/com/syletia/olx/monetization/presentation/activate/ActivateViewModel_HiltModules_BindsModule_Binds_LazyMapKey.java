package com.syletia.olx.monetization.presentation.activate;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ActivateViewModel for the lazy class-key map entry of
 * ActivateViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ActivateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ActivateViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.olx.monetization.presentation.activate.ActivateViewModel";
}
