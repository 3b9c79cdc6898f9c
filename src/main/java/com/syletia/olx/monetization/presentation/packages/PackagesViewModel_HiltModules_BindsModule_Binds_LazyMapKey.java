package com.syletia.olx.monetization.presentation.packages;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key PackagesViewModel for the lazy class-key map entry of
 * PackagesViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class PackagesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PackagesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.olx.monetization.presentation.packages.PackagesViewModel";
}
