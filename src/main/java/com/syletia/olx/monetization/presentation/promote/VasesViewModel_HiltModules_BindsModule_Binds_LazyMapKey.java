package com.syletia.olx.monetization.presentation.promote;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key VasesViewModel for the lazy class-key map entry of
 * VasesViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class VasesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static VasesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.olx.monetization.presentation.promote.VasesViewModel";
}
