package com.syletia.olx.monetization.presentation.variants;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key VariantsViewModel for the lazy class-key map entry of
 * VariantsViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class VariantsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static VariantsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.olx.monetization.presentation.variants.VariantsViewModel";
}
