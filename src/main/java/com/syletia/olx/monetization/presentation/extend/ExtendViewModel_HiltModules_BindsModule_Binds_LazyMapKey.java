package com.syletia.olx.monetization.presentation.extend;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ExtendViewModel for the lazy class-key map entry of
 * ExtendViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ExtendViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ExtendViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.olx.monetization.presentation.extend.ExtendViewModel";
}
